/*
 * Binds ModBlockEntities.STATION_CLOCK as the type for a station clock at a given position and
 * state; it holds no fields of its own.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 駅構内時計（Simple Station Clock）のblock entity(TileEntity)。
 */
public class TileEntityStationClock extends BlockEntityMapper {

	public TileEntityStationClock(BlockPos pos, BlockState state) {
		super(ModBlockEntities.STATION_CLOCK.get(), pos, state);
	}
}
