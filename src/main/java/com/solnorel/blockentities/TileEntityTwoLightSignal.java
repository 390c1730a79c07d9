/*
 * Ties the type ModBlockEntities.TWO_LIGHT_SIGNAL to a position and state, with no fields and no
 * logic beyond BlockEntityMapper.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 2灯式信号機のブロックエンティティ。
 * 本クラスは独自の状態変更ロジックを持たない。
 */
public class TileEntityTwoLightSignal extends BlockEntityMapper {

    public TileEntityTwoLightSignal(BlockPos pos, BlockState state) {
		super(ModBlockEntities.TWO_LIGHT_SIGNAL.get(), pos, state);
	}
}
