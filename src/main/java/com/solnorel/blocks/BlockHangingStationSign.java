/*
 * Defines a block backed by a TileEntityHangingStationSign, whose horizontal FACING only chooses
 * between two flat shapes by axis. The constructor defaults FACING to NORTH and m_7926_ registers
 * it. m_5573_ copies ctx.m_8125_() directly, and m_5940_ maps NORTH or SOUTH to one shape and EAST
 * or WEST to the other.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityHangingStationSign;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockHangingStationSign extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Both shapes run from -14 to 30 along their long axis, 44 in all and well past 0 to 16. They
     * are 1.5 thick (7.25 to 8.75) and span 0 to 16 on the second axis. The east-west shape is the
     * north-south one with the first and third ranges swapped.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(-14.0D, 0.0D, 7.25D, 30.0D, 16.0D, 8.75D);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(7.25D, 0.0D, -14.0D, 8.75D, 16.0D, 30.0D);

    public BlockHangingStationSign(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each call returns a fresh TileEntityHangingStationSign for the block's position and
        // state.
        return new TileEntityHangingStationSign(blockPos, blockState);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            // Only a value outside the four listed directions reaches this branch.
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The context direction is stored without m_122424_(). Because opposite directions share a
        // shape in m_5940_, reversing it would change FACING but not the shape.
        return m_49966_().m_61124_(FACING, ctx.m_8125_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
