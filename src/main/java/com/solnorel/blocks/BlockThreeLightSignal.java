/*
 * Defines a signal block that passes 3 and 16 to BlockSignalLightBase. It returns one fixed
 * outline shape for every state and creates a TileEntityThreeLightSignal from each placed block's
 * position and state.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityThreeLightSignal;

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
 * A three-light signal block.
 */
public class BlockThreeLightSignal extends BlockSignalLightBase {

	public BlockThreeLightSignal(BlockBehaviour.Properties properties) {
		super(properties, 3, 16);
	}

	/**
	 * Spans -6 to 22 vertically, past the 0 to 16 block range used by the pole's hitboxes, so the
	 * outline reaches above and below the block's own cell.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(2, -6, 2, 14, 22, 14);

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state) {
		return new TileEntityThreeLightSignal(pos, state);
	}
}
