/*
 * Defines a signal light block on the rail mod's signal light base, with a full-cube outline and
 * its own block entity. It passes two fixed integers, 3 and 16, to the base constructor.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityRepeatingSignal;

import mtr.block.BlockSignalLightBase;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlockRepeatingSignal extends BlockSignalLightBase {
    
    private static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public BlockRepeatingSignal(Properties properties) {
        super(properties, 3, 16);
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntityMapper createBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // A fresh block entity is created for each placed signal.
        return new TileEntityRepeatingSignal(pos, state);
    }
}
