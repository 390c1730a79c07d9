// Stand-in for Minecraft 1.20.1's DefaultedMappedRegistry (net.minecraft.core): a registry whose get gives its default (air for blocks and items) for an id it lacks.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
	private final ResourceLocation defaultKey;

	public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
		super(key);
		this.defaultKey = new ResourceLocation(defaultKey);
	}

	@Override
	public T m_7745_(ResourceLocation id) { // get: the default value when absent
		T value = super.m_7745_(id);
		return value == null ? super.m_7745_(defaultKey) : value;
	}
}
