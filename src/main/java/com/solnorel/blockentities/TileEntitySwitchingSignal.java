/*
 * Ties the type ModBlockEntities.SWITCHING_SIGNAL to a position and state; it has no fields and
 * inherits all else from BlockEntityMapper.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 場内進路表示機のブロックエンティティ。
 * 独自の状態変更ロジックは持たない。
 */
public class TileEntitySwitchingSignal extends BlockEntityMapper {

    public TileEntitySwitchingSignal(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SWITCHING_SIGNAL.get(), pos, state);
    }
}
