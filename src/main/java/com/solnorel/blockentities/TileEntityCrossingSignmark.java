/*
 * Binds the CROSSING_SIGNMARK block entity type to a position and state, and adds no fields,
 * ticking or saved data of its own.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCrossingSignmark extends BlockEntityMapper {
    public TileEntityCrossingSignmark(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CROSSING_SIGNMARK.get(), pos, state);
    }
}
