/*
 * Keeps every behaviour of BlockTicketBarrier except the shape, which is a slab from 12 to 16
 * along x, full in height and depth, turned by the state's direction value.
 */
package com.solnorel.blocks;

import mtr.block.BlockTicketBarrier;
import mtr.block.IBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A ticket barrier that overrides only the shape: the gate cabinet along one side.
 */
public class BlockEastJapanTicketBarrier extends BlockTicketBarrier {

    public BlockEastJapanTicketBarrier(boolean isEntrance) {
        // isEntrance goes unchanged to BlockTicketBarrier.
        super(isEntrance);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return IBlock.getVoxelShapeByDirection(12, 0, 0, 16, 16, 16, IBlock.getStatePropertySafe(state, f_54117_));
    }
}
