/*
 * Defines a signal block that passes 2 and 16 to BlockSignalLightBase. It returns the same fixed
 * outline for every state and creates a TileEntityTwoLightSignal from each placed block's position
 * and state.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityTwoLightSignal;

import mtr.block.BlockSignalLightBase;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-light signal block.
 */
public class BlockTwoLightSignal extends BlockSignalLightBase {

	public BlockTwoLightSignal(BlockBehaviour.Properties properties) {
		super(properties, 2, 16);
	}

	/**
	 * Same box as the three-light signal: it runs from -6 to 22 vertically, beyond the 0 to 16
	 * block range, so the outline extends above and below this block's cell.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2, -6, 2, 14, 22, 14);

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state) {
		return new TileEntityTwoLightSignal(pos, state);
	}
}
