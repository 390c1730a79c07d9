/*
 * Declares a switching signal light built on the shared signal light base, with a fixed tall
 * outline and a TileEntitySwitchingSignal block entity.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntitySwitchingSignal;

import mtr.block.BlockSignalLightBase;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockSwitchingSignal extends BlockSignalLightBase {

    /**
     * Spans 12 by 12 units and reaches 6 units below and 6 above the block, so it overhangs the
     * blocks above and below.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2,-6, 2, 14, 22, 14);

    public BlockSwitchingSignal(BlockBehaviour.Properties properties) {
        super(properties, 2, 16);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state) {
        return new TileEntitySwitchingSignal(pos, state);
    }
}
