/*
 * A horizontally facing block with one property, FACING, and a TileEntityStationClock as its block
 * entity. m_7926_ declares FACING and the constructor sets its default to north. Placement then
 * sets it from the placing context, and the thin shape through the middle of the block turns with
 * it.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityStationClock;

import mtr.block.IBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-faced station clock; RenderStationClock draws its hands from the level's day time.
 */
public class BlockStationClock extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BlockStationClock(Properties properties) {
        super(properties);
        // North is only the starting value; m_5573_ sets FACING again when the block is placed.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // A 3-deep disc case centred in the block, turned by the facing.
        return IBlock.getVoxelShapeByDirection(0.0, 0.0, 6.5, 16.0, 16.0, 9.5, state.m_61143_(FACING));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Each placed clock gets its own TileEntityStationClock at its position.
        return new TileEntityStationClock(pos, state);
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // FACING is set from the placing context's direction passed through m_122424_, so the
        // clock turns with the way it was placed.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        // If FACING were not declared here, the m_61124_ calls that set it would find no such
        // property on the state.
        builder.m_61104_(FACING);
    }
}
