// Stand-in for Forge 1.20.1's FMLJavaModLoadingContext (net.minecraftforge.fml.javafmlmod): the mod being constructed and its bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext active;

	private final IEventBus modEventBus;

	private FMLJavaModLoadingContext(IEventBus modEventBus) {
		this.modEventBus = modEventBus;
	}

	public static FMLJavaModLoadingContext get() {
		if (active == null) throw new IllegalStateException("No mod is being loaded");
		return active;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}

	// Loader side: the mod whose construction runs now (null when none).
	public static void setActive(String modId, IEventBus modEventBus) {
		active = modId == null ? null : new FMLJavaModLoadingContext(modEventBus);
	}
}
