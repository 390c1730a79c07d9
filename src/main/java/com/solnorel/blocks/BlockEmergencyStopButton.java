/*
 * Gives a block a horizontal FACING state and a thin, tall shape at one edge of the 0 to 16 range,
 * chosen by FACING. The constructor makes NORTH the default and m_7926_ registers FACING.
 * Placement stores ctx.m_8125_() passed through m_122424_(), and m_5940_ reads the stored value
 * back to pick the shape.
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

public class BlockEmergencyStopButton extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Each shape is 6 wide (5 to 11) and 3.5 deep, sitting at 12.5–16 or 0–3.5 on the axis FACING
     * selects. NORTH and WEST take the high end, SOUTH and EAST the low end. The height of 23 goes
     * past 16.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(5.0D, 0.0D, 12.5D, 11.0D, 23.0D, 16.0D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0.0D, 0.0D, 5.0D, 3.5D, 23.0D, 11.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(5.0D, 0.0D, 0.0D, 11.0D, 23.0D, 3.5D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(12.5D, 0.0D, 5.0D, 16.0D, 23.0D, 11.0D);

    public BlockEmergencyStopButton(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            // NORTH reaches this branch, and so does any value the cases above do not list.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The placement direction goes through m_122424_() before it is stored, so FACING is not
        // ctx.m_8125_() itself. The shape table above is keyed on this stored value.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
