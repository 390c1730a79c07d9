// Stand-in for Minecraft 1.20.1's ResourceLocation (net.minecraft.resources).
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation implements Comparable<ResourceLocation> {
	public static final String f_179908_ = "minecraft"; // DEFAULT_NAMESPACE

	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		String ns = namespace == null || namespace.isEmpty() ? f_179908_ : namespace;
		if (!m_135843_(ns)) {
			throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + ns + ":" + path);
		}
		// A null path throws ResourceLocationException in this stub, while Minecraft's own path
		// check fails on it with a NullPointerException.
		if (path == null || !m_135841_(path)) {
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + ns + ":" + path);
		}
		this.namespace = ns;
		this.path = path;
	}

	public ResourceLocation(String id) {
		this(split(id, ':'));
	}

	private ResourceLocation(String[] parts) {
		this(parts[0], parts[1]);
	}

	private static String[] split(String id, char separator) {
		String[] parts = {f_179908_, id};
		int i = id.indexOf(separator);
		if (i >= 0) {
			parts[1] = id.substring(i + 1);
			if (i >= 1) parts[0] = id.substring(0, i);
		}
		return parts;
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	public static boolean m_135841_(String path) { // isValidPath
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (!(c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '/' || c == '.')) return false;
		}
		return true;
	}

	public static boolean m_135843_(String namespace) { // isValidNamespace
		for (int i = 0; i < namespace.length(); i++) {
			char c = namespace.charAt(i);
			if (!(c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '.')) return false;
		}
		return true;
	}

	public String m_135815_() { // getPath
		return path;
	}

	public String m_135827_() { // getNamespace
		return namespace;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ResourceLocation other)) return false;
		return namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
