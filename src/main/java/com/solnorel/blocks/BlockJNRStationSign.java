/*
 * Defines a large two-block-tall sign block with a horizontal facing and a block entity created
 * for each placed sign. The facing, chosen at placement to face the player, decides which of two
 * outline boxes is used, and opposite facings share one box.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityJNRStationSign;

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

public class BlockJNRStationSign extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * The sign is 36 pixels wide (-10 to 26) and centered on the cell's middle at 8, so it
     * overhangs 10 pixels into each side neighbor. It is 32 pixels tall, reaching one block above,
     * and 2 pixels thick.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(-10.0, 0.0, 7.0, 26.0, 32.0, 9.0);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(7.0, 0.0, -10.0, 9.0, 32.0, 26.0);

    public BlockJNRStationSign(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            // Reached only if facing held a vertical value, which the horizontal facing property
            // does not allow.
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Every call returns a new block entity bound to this position and state.
        return new TileEntityJNRStationSign(pos, state);
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
