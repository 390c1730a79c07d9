// Stand-in for Minecraft 1.20.1's BuiltInRegistries (net.minecraft.core.registries).
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuiltInRegistries {
	private static final List<Registry<?>> ALL = new ArrayList<>();

	/**
	 * Only these six registries exist in this stub, while the game's BuiltInRegistries holds many
	 * more, such as fluids and mob effects.
	 */
	public static final Registry<Block> f_256975_ = add(new DefaultedMappedRegistry<>("minecraft:air", Registries.f_256747_)); // BLOCK
	public static final Registry<Item> f_257033_ = add(new DefaultedMappedRegistry<>("minecraft:air", Registries.f_256913_)); // ITEM
	public static final Registry<BlockEntityType<?>> f_257049_ = make(Registries.f_256922_); // BLOCK_ENTITY_TYPE
	public static final Registry<EntityType<?>> f_256780_ = make(Registries.f_256939_); // ENTITY_TYPE
	public static final Registry<SoundEvent> f_256894_ = make(Registries.f_256840_); // SOUND_EVENT
	public static final Registry<CreativeModeTab> f_279662_ = make(Registries.f_279569_); // CREATIVE_MODE_TAB

	private BuiltInRegistries() {
	}

	private static <T> Registry<T> make(ResourceKey<Registry<T>> key) {
		return add(new MappedRegistry<>(key));
	}

	private static <T> Registry<T> add(Registry<T> registry) {
		ALL.add(registry);
		return registry;
	}

	// Plain helper: every registry, in the order Forge fires RegisterEvent for them.
	public static List<Registry<?>> all() {
		return Collections.unmodifiableList(ALL);
	}
}
