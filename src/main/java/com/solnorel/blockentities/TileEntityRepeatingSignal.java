/*
 * Binds the type ModBlockEntities.REPEATING_SIGNAL to a position and state and keeps every other
 * behaviour from BlockEntityMapper.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 中継信号機のブロックエンティティ。
 * 本クラスは独自の状態変更ロジックを持たない。
 */
public class TileEntityRepeatingSignal extends BlockEntityMapper {

    public TileEntityRepeatingSignal(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REPEATING_SIGNAL.get(), pos, state);
    }
}
