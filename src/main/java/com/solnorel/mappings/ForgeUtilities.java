package com.solnorel.mappings;

import net.minecraftforge.eventbus.api.IEventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each mod's event bus, so registration can reach it after the mod's constructor has run.
 */
public class ForgeUtilities {

	private static final Map<String, IEventBus> MOD_EVENT_BUSES = new HashMap<>();

	public static void registerModEventBus(String modId, IEventBus eventBus) {
		MOD_EVENT_BUSES.put(modId, eventBus);
	}

	public static IEventBus getModEventBus(String modId) {
		return MOD_EVENT_BUSES.get(modId);
	}
}
