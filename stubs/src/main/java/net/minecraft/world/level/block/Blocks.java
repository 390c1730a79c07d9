// Stand-in for Minecraft 1.20.1's Blocks (net.minecraft.world.level.block): the vanilla blocks this stand-in needs.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
	public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_().air())); // AIR
	/**
	 * Unlike the game's redstone block, no metal sound type is set here.
	 */
	public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60999_().m_60913_(5.0F, 6.0F).m_60924_((state, level, pos) -> false))); // REDSTONE_BLOCK

	private static Block register(String path, Block block) {
		return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", path), block);
	}
}
