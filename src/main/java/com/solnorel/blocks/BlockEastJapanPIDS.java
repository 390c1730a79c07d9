/*
 * Platform display block built on the MTR horizontal display base, with a thin centred shape and
 * its own display block entity.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityEastJapanPIDS;

import mtr.block.BlockPIDSBaseHorizontal;
import mtr.block.IBlock;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockEastJapanPIDS extends BlockPIDSBaseHorizontal {

    public BlockEastJapanPIDS(BlockBehaviour.Properties properties) {
    }

    /**
     * Returns a 5-pixel slab from 5.5 to 10.5 across the middle, full height and full length,
     * rotated to the horizontal facing that is read through getStatePropertySafe.
     */
    @Override
    public VoxelShape m_5940_(final BlockState state, final BlockGetter world, final BlockPos pos, final CollisionContext context) {
        return IBlock.getVoxelShapeByDirection(5.5, 0, 0, 10.5, 16, 16, IBlock.getStatePropertySafe(state, HorizontalDirectionalBlock.f_54117_));
    }

    // 独自のブロックエンティティを生成する
    @Override
    public BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state) {
        return new TileEntityEastJapanPIDS(pos, state);
    }
}
