// Stand-in for Forge's mod loader (FML): finds each mods.toml, constructs the @Mod class of each mod id with its own bus, and posts the loading events.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.MissingMappingsEvent;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
	// One loaded mod: its id from mods.toml, its @Mod class and its bus.
	public record LoadedMod(String modId, String displayName, Class<?> modClass, EventBus bus) {
	}

	private static final String MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

	private final List<LoadedMod> mods = new ArrayList<>();
	private final Map<ResourceLocation, List<ItemStack>> tabContents = new LinkedHashMap<>();

	public List<LoadedMod> mods() {
		return mods;
	}

	// The contents each creative tab got from BuildCreativeModeTabContentsEvent, by tab id.
	public Map<ResourceLocation, List<ItemStack>> tabContents() {
		return tabContents;
	}

	// Finds every META-INF/mods.toml on the class path and constructs its mods, as FML's construct stage does.
	public void construct() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL url = tomls.nextElement();
				List<Map<String, String>> declared = readModsToml(url);
				if (declared.isEmpty()) continue;
				List<String> classNames = scanClasses(url, MOD_DESCRIPTOR);
				List<String> subscribers = scanClasses(url, SUBSCRIBER_DESCRIPTOR);
				for (Map<String, String> entry : declared) {
					String modId = entry.get("modId");
					Class<?> modClass = findModClass(loader, classNames, modId);
					if (modClass == null) {
						throw new IllegalStateException("mods.toml at " + url + " names mod '" + modId + "' but no class is marked @Mod(\"" + modId + "\")");
					}
					EventBus bus = new EventBus(modId, IModBusEvent.class);
					constructMod(modId, modClass, bus);
					mods.add(new LoadedMod(modId, entry.getOrDefault("displayName", modId), modClass, bus));
					injectSubscribers(loader, subscribers, modId, bus);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void constructMod(String modId, Class<?> modClass, EventBus bus) {
		FMLJavaModLoadingContext.setActive(modId, bus);
		try {
			Constructor<?> constructor = modClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			constructor.newInstance();
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException r) throw r;
			if (cause instanceof Error err) throw err;
			throw new RuntimeException("Constructing mod " + modId + " failed", cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Mod " + modId + " class " + modClass.getName() + " cannot be constructed", e);
		} finally {
			FMLJavaModLoadingContext.setActive(null, null);
		}
	}

	// @Mod.EventBusSubscriber classes of this mod go on their bus when their side is this side.
	private static void injectSubscribers(ClassLoader loader, List<String> classNames, String modId, EventBus modBus) {
		for (String name : classNames) {
			Class<?> c = load(loader, name);
			Mod.EventBusSubscriber sub = c == null ? null : c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null) continue;
			if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
			boolean thisSide = false;
			for (Dist d : sub.value()) thisSide |= d == FMLEnvironment.dist;
			if (!thisSide) continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
	}

	private static Class<?> findModClass(ClassLoader loader, List<String> classNames, String modId) {
		for (String name : classNames) {
			Class<?> c = load(loader, name);
			Mod mod = c == null ? null : c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) return c;
		}
		return null;
	}

	private static Class<?> load(ClassLoader loader, String name) {
		try {
			return Class.forName(name, false, loader);
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	// The [[mods]] tables of a mods.toml, each as its key = "value" lines.
	static List<Map<String, String>> readModsToml(URL url) throws IOException {
		List<Map<String, String>> mods = new ArrayList<>();
		Map<String, String> current = null;
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8)) {
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine().trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (line.startsWith("[")) {
					current = line.equals("[[mods]]") ? new LinkedHashMap<>() : null;
					if (current != null) mods.add(current);
					continue;
				}
				int eq = line.indexOf('=');
				if (current == null || eq < 0) continue;
				String value = line.substring(eq + 1).trim();
				if (value.startsWith("\"") && value.lastIndexOf('"') > 0) value = value.substring(1, value.lastIndexOf('"'));
				current.put(line.substring(0, eq).trim(), value);
			}
		}
		mods.removeIf(m -> !m.containsKey("modId"));
		return mods;
	}

	// Class names in the mod file holding this mods.toml (a directory or a jar) whose bytes name the annotation.
	static List<String> scanClasses(URL tomlUrl, String annotationDescriptor) throws IOException {
		byte[] needle = annotationDescriptor.getBytes(StandardCharsets.UTF_8);
		List<String> found = new ArrayList<>();
		if (tomlUrl.getProtocol().equals("file")) {
			Path root;
			try {
				root = Paths.get(tomlUrl.toURI()).getParent().getParent();
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					if (contains(Files.readAllBytes(p), needle)) found.add(className(root.relativize(p).toString().replace('\\', '/')));
				}
			}
		} else if (tomlUrl.getProtocol().equals("jar")) {
			String spec = tomlUrl.getPath();
			String jarPath = URLDecoder.decode(spec.substring("file:".length(), spec.indexOf("!/")), StandardCharsets.UTF_8);
			try (JarFile jar = new JarFile(jarPath)) {
				Enumeration<JarEntry> entries = jar.entries();
				while (entries.hasMoreElements()) {
					JarEntry e = entries.nextElement();
					if (!e.getName().endsWith(".class")) continue;
					try (InputStream in = jar.getInputStream(e)) {
						if (contains(in.readAllBytes(), needle)) found.add(className(e.getName()));
					}
				}
			}
		}
		return found;
	}

	private static String className(String relativePath) {
		return relativePath.substring(0, relativePath.length() - ".class".length()).replace('/', '.');
	}

	private static boolean contains(byte[] haystack, byte[] needle) {
		outer:
		for (int i = 0; i + needle.length <= haystack.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (haystack[i + j] != needle[j]) continue outer;
			}
			return true;
		}
		return false;
	}

	// Posts the event on every mod bus in load order.
	public void postToMods(Event event) {
		for (LoadedMod mod : mods) {
			mod.bus().post(event);
		}
	}

	// RegisterEvent once per registry (blocks first, then items, then the rest), each on every mod bus.
	public void register() {
		for (Registry<?> registry : BuiltInRegistries.all()) {
			postToMods(new RegisterEvent(registry.m_123023_(), registry));
		}
	}

	// The client set-up.
	public void setup() {
		// Only FMLClientSetupEvent is posted here; FML also posts FMLCommonSetupEvent before the
		// sided set-up, and FMLDedicatedServerSetupEvent on a server, neither of which this stub
		// sends.
		if (FMLEnvironment.dist == Dist.CLIENT) postToMods(new FMLClientSetupEvent());
	}

	// Builds every registered tab's contents, as the creative inventory does when it opens.
	public void buildCreativeTabs() {
		tabContents.clear();
		for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : BuiltInRegistries.f_279662_.m_6579_()) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(entry.getValue(), entry.getKey(), true);
			postToMods(event);
			tabContents.put(entry.getKey().m_135782_(), List.copyOf(event.getEntries()));
		}
	}

	// A save names these ids; posts MissingMappingsEvent on the game bus and gives back each mapping with what it was set to.
	public List<MissingMappingsEvent.Mapping<?>> missingMappings(Map<? extends ResourceKey<? extends Registry<?>>, List<ResourceLocation>> ids) {
		MissingMappingsEvent event = new MissingMappingsEvent(ids);
		MinecraftForge.EVENT_BUS.post(event);
		return event.allMappings();
	}
}
