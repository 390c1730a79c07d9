/*
 * Ticket machine that keeps the MTR ticket machine's behaviour and overrides only its shape, which
 * turns with the block's facing.
 */
package com.solnorel.blocks;

import mtr.block.BlockTicketMachine;
import mtr.block.IBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockEastJapanTicketMachine extends BlockTicketMachine {

    public BlockEastJapanTicketMachine(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // 当たり判定を上書き
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = IBlock.getStatePropertySafe(state, f_54117_);
        boolean upper = IBlock.getStatePropertySafe(state, BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER;

        // 上下どちらの半分でも高さは同じ
        double zMax  = upper ? 16 : 16;
        // Returns a box 16 wide and 16 high but only 12.5 of 16 deep, which leaves a 3.5-pixel
        // gap, turned to match the machine's facing.
        return IBlock.getVoxelShapeByDirection(0, 0, 0, 16, zMax, 12.5, facing);
    }
}
