/*
 * Collects each registration as an Entry that holds a registry key, an id and a supplier.
 * registerAllDeferred adds one listener to the mod's event bus. On every RegisterEvent that
 * listener walks all the entries and registers those whose key matches the event's registry, under
 * Main.MOD_ID. The list is read only when an event fires, so entries added after
 * registerAllDeferred but before their registry's event are still registered.
 */
package com.solnorel.forge;

import com.solnorel.Main;
import com.solnorel.RegistriesWrapper;
import com.solnorel.mappings.ForgeUtilities;

import mtr.CreativeModeTabs;
import mtr.RegistryObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Queues every registration until registerAllDeferred, then registers each one when Forge fires
 * RegisterEvent for its registry. The creative tab is filled by MainForge, so the tab is not kept.
 */
public class RegistriesWrapperImpl implements RegistriesWrapper {

	private final List<Entry<?>> entries = new ArrayList<>();

	@Override
	public void registerBlockAndItem(String id, RegistryObject<Block> block, CreativeModeTabs.Wrapper tab) {
		entries.add(new Entry<>(ForgeRegistries.Keys.BLOCKS, id, block::get));
		// The BlockItem is built, and block.get() is called, only when the items event runs this
		// supplier.
		entries.add(new Entry<>(ForgeRegistries.Keys.ITEMS, id, () -> new BlockItem(block.get(), new Item.Properties())));
	}

	@Override
	public void registerItem(String id, RegistryObject<Item> item, CreativeModeTabs.Wrapper tab) {
		entries.add(new Entry<>(ForgeRegistries.Keys.ITEMS, id, item::get));
	}

	@Override
	public void registerBlockEntityType(String id, RegistryObject<? extends BlockEntityType<? extends BlockEntity>> blockEntityType) {
		// The explicit type fixes T as BlockEntityType<?>, so that the wildcard RegistryObject's
		// get fits Supplier<T>.
		entries.add(new Entry<BlockEntityType<?>>(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, id, blockEntityType::get));
	}

	@Override
	public void registerSoundEvent(String id, SoundEvent soundEvent) {
		entries.add(new Entry<>(ForgeRegistries.Keys.SOUND_EVENTS, id, () -> soundEvent));
	}

	@Override
	public void registerEntityType(String id, RegistryObject<? extends EntityType<? extends Entity>> entityType) {
		entries.add(new Entry<EntityType<?>>(ForgeRegistries.Keys.ENTITY_TYPES, id, entityType::get));
	}

	public void registerAllDeferred() {
		// ForgeUtilities must already hold a bus for Main.MOD_ID, because HashMap.get returns null
		// for an unknown id and addListener would then throw.
		ForgeUtilities.getModEventBus(Main.MOD_ID).addListener((RegisterEvent event) -> entries.forEach(entry -> entry.register(event)));
	}

	private record Entry<T>(ResourceKey<? extends Registry<T>> registry, String id, Supplier<T> supplier) {
		private void register(RegisterEvent event) {
			// Each event belongs to one registry, so entries for other registries are skipped here
			// and handled when their own event fires.
			if (event.getRegistryKey().equals(registry)) {
				event.register(registry, new ResourceLocation(Main.MOD_ID, id), supplier);
			}
		}
	}
}
