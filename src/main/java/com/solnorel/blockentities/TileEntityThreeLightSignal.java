/*
 * Ties the type ModBlockEntities.THREE_LIGHT_SIGNAL to a position and state; without fields, it
 * keeps all other behaviour from BlockEntityMapper.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 3灯式信号機のブロックエンティティ。
 * 本クラスは独自の状態変更ロジックを持たない。
 */
public class TileEntityThreeLightSignal extends BlockEntityMapper {

    public TileEntityThreeLightSignal(BlockPos pos, BlockState state) {
		super(ModBlockEntities.THREE_LIGHT_SIGNAL.get(), pos, state);
	}
}
