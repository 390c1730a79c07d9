// Stand-in for Minecraft 1.20.1's Registry (net.minecraft.core): ids to values, in registration order.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Map;
import java.util.Set;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> m_123023_(); // key

	T m_7745_(ResourceLocation id); // get: null when absent; the block and item registries give air instead, as in the game

	ResourceLocation m_7981_(T value); // getKey: null when not registered

	boolean m_7804_(ResourceLocation id); // containsKey

	Set<ResourceLocation> m_6566_(); // keySet

	Set<Map.Entry<ResourceKey<T>, T>> m_6579_(); // entrySet, in registration order

	int m_13562_(); // size

	// Plain helper for the Forge stand-in: adds value under id; a taken id throws.
	T register(ResourceLocation id, T value);
}
