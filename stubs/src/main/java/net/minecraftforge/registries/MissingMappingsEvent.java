// Stand-in for Forge 1.20.1's MissingMappingsEvent (net.minecraftforge.registries): a save names ids the registries no longer hold.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
	public enum Action {
		DEFAULT,
		REMAP
	}

	private final Map<ResourceKey<? extends Registry<?>>, List<Mapping<?>>> missing = new LinkedHashMap<>();

	// Loader side: each registry key with the ids the save names and the registry lacks.
	public MissingMappingsEvent(Map<? extends ResourceKey<? extends Registry<?>>, List<ResourceLocation>> missingIds) {
		missingIds.forEach((key, ids) -> {
			List<Mapping<?>> list = new ArrayList<>();
			for (int i = 0; i < ids.size(); i++) {
				list.add(new Mapping<>(key, ids.get(i), i));
			}
			missing.put(key, list);
		});
	}

	// The registry's missing ids under the given namespace.
	@SuppressWarnings("unchecked")
	public <T> List<Mapping<T>> getMappings(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		List<Mapping<T>> result = new ArrayList<>();
		for (Mapping<?> m : missing.getOrDefault(registryKey, List.of())) {
			if (m.getKey().m_135827_().equals(namespace)) result.add((Mapping<T>) m);
		}
		return Collections.unmodifiableList(result);
	}

	// Loader side: every mapping, in the order the save named them.
	public List<Mapping<?>> allMappings() {
		List<Mapping<?>> all = new ArrayList<>();
		missing.values().forEach(all::addAll);
		return all;
	}

	public static class Mapping<T> {
		private final ResourceKey<? extends Registry<?>> registry;
		private final ResourceLocation key;
		private Action action = Action.DEFAULT;
		private T target;

		public Mapping(ResourceKey<? extends Registry<?>> registry, ResourceLocation key, int id) {
			this.registry = registry;
			this.key = key;
		}

		public ResourceLocation getKey() {
			return key;
		}

		public ResourceKey<? extends Registry<?>> getRegistryKey() {
			return registry;
		}

		public void remap(T target) {
			if (target == null) throw new NullPointerException("Remapping target can not be null");
			action = Action.REMAP;
			this.target = target;
		}

		public Action getAction() {
			return action;
		}

		public T getTarget() {
			return target;
		}

		@Override
		public String toString() {
			return key + " -> " + action + (target != null ? " " + target : "");
		}
	}
}
