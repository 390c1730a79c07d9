// Stand-in for Minecraft 1.20.1's Items (net.minecraft.world.item): the vanilla items this stand-in needs.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item f_41852_ = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
	public static final Item f_42153_ = register("redstone_block", new BlockItem(Blocks.f_50330_, new Item.Properties())); // REDSTONE_BLOCK

	private static Item register(String path, Item item) {
		return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", path), item);
	}
}
