// Stand-in for Minecraft 1.20.1's Registry (net.minecraft.core): ids to values, in registration order.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> m_123023_(); // key

	T m_7745_(ResourceLocation id); // get: null when absent; the block and item registries give air instead, as in the game

	T m_6246_(ResourceKey<T> key); // get(ResourceKey)

	ResourceLocation m_7981_(T value); // getKey: null when not registered

	Optional<ResourceKey<T>> m_7854_(T value); // getResourceKey

	int m_7447_(T value); // getId: -1 when not registered

	T m_7942_(int id); // byId

	boolean m_7804_(ResourceLocation id); // containsKey

	Set<ResourceLocation> m_6566_(); // keySet

	Set<Map.Entry<ResourceKey<T>, T>> m_6579_(); // entrySet, in registration order

	int m_13562_(); // size

	default Optional<T> m_6612_(ResourceLocation id) { // getOptional
		return Optional.ofNullable(m_7745_(id));
	}

	default Stream<T> m_123024_() { // stream
		Stream.Builder<T> b = Stream.builder();
		forEach(b);
		return b.build();
	}

	// Plain helper for the Forge stand-in: adds value under id; a taken id throws.
	T register(ResourceLocation id, T value);

	// Plain helper: same as m_7981_.
	default ResourceLocation getKey(T value) {
		return m_7981_(value);
	}

	// register(registry, id, value)
	static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.register(id, value);
		return value;
	}

	// register(registry, key, value)
	static <V, T extends V> T m_194579_(Registry<V> registry, ResourceKey<V> key, T value) {
		registry.register(key.m_135782_(), value);
		return value;
	}
}
