/*
 * Defines a block with a horizontal FACING state whose shape depends only on which axis FACING
 * lies on. The constructor defaults FACING to NORTH and m_7926_ registers it. m_5573_ sets FACING
 * from ctx.m_8125_() through m_122424_(), and m_5940_ reduces it to one of two shapes.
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

public class BlockFluorescentLight extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Both shapes span 13 to 16 on the second axis and 6.25 to 9.75 across. They differ only in
     * which of the first and third axes runs the full 0 to 16, so opposite facings share a shape.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(6.25D, 13.0D, 0.0D, 9.75D, 16.0D, 16.0D);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(0.0D, 13.0D, 6.25D, 16.0D, 16.0D, 9.75D);

    public BlockFluorescentLight(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            // NORTH, SOUTH, EAST and WEST never reach this branch; it catches any other value and
            // gives it the north-south shape.
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Since m_5940_ groups opposite directions, reversing the direction here changes the
        // stored FACING but not the resulting shape.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
