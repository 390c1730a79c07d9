/*
 * Defines a thin vertical pole block that can face any of four horizontal directions. The facing
 * is stored in the block state, set at placement so the pole faces the player, and used to pick
 * one of four fixed outline boxes. The pole sits off-center toward one side of the cell rather
 * than in its middle.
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

public class BlockHangingStationSignPole extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Boxes are in pixels, 16 per block, and each is a 1x16x1 column. The south box mirrors the
     * north one across x (16 - 14 = 2, 16 - 13 = 3), and the east and west boxes mirror each other
     * the same way along z.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(13.0, 0.0, 7.5, 14.0, 16.0, 8.5);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(7.5, 0.0, 13.0, 8.5, 16.0, 14.0);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(2.0, 0.0, 7.5, 3.0, 16.0, 8.5);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(7.5, 0.0, 2.0, 8.5, 16.0, 3.0);

    public BlockHangingStationSignPole(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // Facing is the opposite of where the player looks, so a player looking north places a
        // pole facing south, toward them.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
