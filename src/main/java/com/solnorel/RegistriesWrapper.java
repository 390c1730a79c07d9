/*
 * Declares the registration calls that Main.init makes; each one takes an id and the object or
 * RegistryObject to register under it.
 */
package com.solnorel;

import mtr.CreativeModeTabs;
import mtr.RegistryObject;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * What Main.init hands each registration to; the loader's own class decides when they are made.
 */
public interface RegistriesWrapper {

	/**
	 * RegistriesWrapperImpl registers the block, and a plain BlockItem for it, under this same id,
	 * and it ignores the tab.
	 */
	void registerBlockAndItem(String id, RegistryObject<Block> block, CreativeModeTabs.Wrapper tab);

	void registerItem(String id, RegistryObject<Item> item, CreativeModeTabs.Wrapper tab);

	void registerBlockEntityType(String id, RegistryObject<? extends BlockEntityType<? extends BlockEntity>> blockEntityType);

	/**
	 * Unlike the other calls, this one takes the sound event itself rather than a RegistryObject.
	 */
	void registerSoundEvent(String id, SoundEvent soundEvent);

	void registerEntityType(String id, RegistryObject<? extends EntityType<? extends Entity>> entityType);
}
