// Stand-in for Minecraft 1.20.1's Registries (net.minecraft.core.registries): the keys of the registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
	/**
	 * Only six registry keys are made here, while the game's Registries declares many more, such
	 * as fluids and biomes.
	 */
	public static final ResourceKey<Registry<Block>> f_256747_ = m_257401_("block"); // BLOCK
	public static final ResourceKey<Registry<Item>> f_256913_ = m_257401_("item"); // ITEM
	public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = m_257401_("block_entity_type"); // BLOCK_ENTITY_TYPE
	public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = m_257401_("entity_type"); // ENTITY_TYPE
	public static final ResourceKey<Registry<SoundEvent>> f_256840_ = m_257401_("sound_event"); // SOUND_EVENT
	public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = m_257401_("creative_mode_tab"); // CREATIVE_MODE_TAB

	private Registries() {
	}

	private static <T> ResourceKey<Registry<T>> m_257401_(String name) { // createRegistryKey
		return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
	}
}
