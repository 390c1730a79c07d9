/*
 * Reuses the horizontal PIDS block entity from the base library under its own EAST_JAPAN_PIDS
 * type. The only change is that getMaxArrivals returns 2.
 */
package com.solnorel.blockentities;

import mtr.block.BlockPIDSBaseHorizontal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// 本家のTileEntityBlockPIDSBaseHorizontalを継承する
public class TileEntityEastJapanPIDS extends BlockPIDSBaseHorizontal.TileEntityBlockPIDSBaseHorizontal {

    public TileEntityEastJapanPIDS(BlockPos pos, BlockState state) {
        // 割り当て済みのBlockEntityTypeを指定する
        super(ModBlockEntities.EAST_JAPAN_PIDS.get(), pos, state);
    }

    // 1画面に最大何列表示するか指定
    public int getMaxArrivals() {
        return 2;
    }
}
