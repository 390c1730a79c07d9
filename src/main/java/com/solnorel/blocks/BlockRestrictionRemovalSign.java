/*
 * Defines a flat upright sign block whose facing, set at placement to face the player, selects one
 * of two outline boxes. North and south share one box, and east and west share the other.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlockRestrictionRemovalSign extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * A full-height panel 11 pixels wide (2.5 to 13.5) and 1 pixel thick, centered in the cell
     * (7.5 to 8.5), turned 90 degrees for east and west.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(2.5, 0.0, 7.5, 13.5, 16.0, 8.5);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(7.5, 0.0, 2.5, 8.5, 16.0, 13.5);

    public BlockRestrictionRemovalSign(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            // Unreachable in use, since the horizontal facing property never holds up or down.
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // For example, a player looking south places the sign facing north.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
