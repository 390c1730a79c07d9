// Stand-in for Minecraft 1.20.1's Item (net.minecraft.world.item).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;

/**
 * Ignores its Properties, stacksTo included, where the game's Item reads stack size and durability
 * from them.
 */
public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new HashMap<>(); // BY_BLOCK

	public Item(Item.Properties properties) {
	}

	public static Item m_41439_(Block block) { // byBlock
		Item item = f_41373_.get(block);
		return item == null ? Items.f_41852_ : item;
	}

	@Override
	public Item m_5456_() { // asItem
		return this;
	}

	public InteractionResult m_6225_(UseOnContext context) { // useOn
		return InteractionResult.PASS;
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
		return id == null ? getClass().getSimpleName() : id.m_135815_();
	}

	public static class Properties {
		public Properties m_41487_(int max) { // stacksTo
			return this;
		}
	}
}
