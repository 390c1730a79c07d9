// Stand-in for Minecraft 1.20.1's TranslatableContents (net.minecraft.network.chat.contents); no language is loaded, so a key reads as itself.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import java.util.Arrays;
import java.util.Objects;

public class TranslatableContents implements ComponentContents {
	private final String key;
	private final String fallback;
	private final Object[] args;

	public TranslatableContents(String key, String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String m_237508_() { // getKey
		return key;
	}

	@Override
	public String text() {
		String format = fallback != null ? fallback : key;
		if (args.length == 0) return format;
		StringBuilder b = new StringBuilder();
		int next = 0;
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			// Positional forms such as %1$s are copied as they stand here; the game fills them.
			if (c == '%' && i + 1 < format.length()) {
				char d = format.charAt(i + 1);
				if (d == 's' && next < args.length) {
					b.append(argText(args[next++]));
					i++;
					continue;
				}
				if (d == '%') {
					b.append('%');
					i++;
					continue;
				}
			}
			b.append(c);
		}
		return b.toString();
	}

	private static String argText(Object arg) {
		return arg instanceof Component c ? c.getString() : String.valueOf(arg);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
	}

	@Override
	public int hashCode() {
		return 31 * (31 * key.hashCode() + Objects.hashCode(fallback)) + Arrays.hashCode(args);
	}

	@Override
	public String toString() {
		// Leaves out the fallback, which the game's text includes when one is set.
		return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
	}
}
