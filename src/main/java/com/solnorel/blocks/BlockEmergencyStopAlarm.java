/*
 * Defines a block whose state holds a horizontal FACING value, with a shape that follows it. The
 * constructor makes NORTH the default FACING and m_7926_ adds FACING to the state definition. On
 * placement, m_5573_ takes FACING from ctx.m_8125_(), and m_5940_ maps that value to one of four
 * fixed shapes.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockEmergencyStopAlarm extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * The four shapes come in pairs. SOUTH is NORTH shifted by -0.75 on the third axis (4.75–12.0
     * becomes 4.0–11.25), and WEST and EAST are NORTH and SOUTH with the first and third ranges
     * swapped. Each one reaches from -0.5 to 16.5 on its wide axis.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(-0.5D, -0.5D, 4.75D, 16.5D, 16.25D, 12.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(-0.5D, -0.5D, 4.0D, 16.5D, 16.25D, 11.25D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(4.75D, -0.5D, -0.5D, 12.0D, 16.25D, 16.5D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(4.0D, -0.5D, -0.5D, 11.25D, 16.25D, 16.5D);

    public BlockEmergencyStopAlarm(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            case EAST -> SHAPE_EAST;
            // NORTH lands here, and so does any value the cases above do not list.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The direction from ctx.m_8125_() is stored as it is, with no m_122424_() call as in the
        // button, so FACING is the raw context value.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_());
    }
}
