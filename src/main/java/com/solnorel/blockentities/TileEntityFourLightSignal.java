/*
 * Binds the FOUR_LIGHT_SIGNAL block entity type to a position and state, with no fields, ticking
 * or saved data of its own.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityFourLightSignal extends BlockEntityMapper {
    public TileEntityFourLightSignal(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FOUR_LIGHT_SIGNAL.get(), pos, state);
    }
}
