/*
 * Defines a station-name sign built on the rail mod's station-name base class, adding its own
 * facing-based outline and its own block entity type. The state carries facing plus the metal
 * property borrowed from the tall base class, and placement turns the sign toward the player.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.ModBlockEntities;

import mtr.block.BlockStationNameBase;
import mtr.block.BlockStationNameTallBase;
import mtr.block.IBlock;
import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlockJREastVerticalSign extends BlockStationNameBase {

    public BlockJREastVerticalSign(Properties properties) {
        super(properties);
        // Only facing is set here, so the metal property keeps whatever value the state
        // definition's base state gives it.
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, BlockStationNameTallBase.METAL);
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // The box spans y from -2 to 18, two pixels past the cell below and above, and z from 15
        // to 16. It is passed together with the current facing.
        return IBlock.getVoxelShapeByDirection(5.0, -2.0, 15.0, 11.0, 18.0, 16.0, state.m_61143_(f_54117_));
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public BlockEntityMapper createBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new TileEntityJREastVerticalSign(pos, state);
    }

    public static class TileEntityJREastVerticalSign extends BlockStationNameBase.TileEntityStationNameBase {

        public TileEntityJREastVerticalSign(BlockPos pos, BlockState state) {
            super(ModBlockEntities.JR_EAST_VERTICAL_SIGN.get(), pos, state, 0.0F, 0.0F, false);
        }

        @Override
        public int getColor(@NotNull BlockState blockState) {
            // Returns the same color value, 0, for every state.
            return 0;
        }
    }
}
