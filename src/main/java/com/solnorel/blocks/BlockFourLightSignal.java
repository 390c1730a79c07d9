/*
 * Subclasses BlockSignalLightBase with one fixed shape and a TileEntityFourLightSignal as its
 * block entity. The constructor passes 4 and 16 to the base class, and no state properties are
 * declared here.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityFourLightSignal;

import mtr.block.BlockSignalLightBase;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockFourLightSignal extends BlockSignalLightBase {

    /**
     * Every state gets this same shape, which runs from -6 to 22 on the second axis, past the 0 to
     * 16 range.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0D, -6.0D, 2.0D, 14.0D, 22.0D, 14.0D);

    public BlockFourLightSignal(BlockBehaviour.Properties properties) {
        super(properties, 4, 16);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state) {
        // Each call builds a new instance from the given position and state.
        return new TileEntityFourLightSignal(pos, state);
    }
}
