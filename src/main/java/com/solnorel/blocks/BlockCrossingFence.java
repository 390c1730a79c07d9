/*
 * Defines a thin fence panel with a horizontal facing. Placement stores the reverse of the
 * placement context's direction, and the shape is a 2-unit-thick panel on the edge opposite
 * FACING.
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

public class BlockCrossingFence extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Each box is 2 units thick and 18 high, so it rises above the block's top at 16. FACING NORTH
     * puts it on the south edge (z 14 to 16), EAST on the west edge, SOUTH on the north edge and
     * WEST on the east edge.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(0, 0, 14, 16, 18, 16);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0, 0, 0, 2, 18, 16);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0, 0, 0, 16, 18, 2);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(14, 0, 0, 16, 18, 16);

    public BlockCrossingFence(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        Direction direction = state.m_61143_(FACING);
        switch (direction) {
            case NORTH: return SHAPE_NORTH;
            case SOUTH: return SHAPE_SOUTH;
            case EAST: return SHAPE_EAST;
            case WEST: return SHAPE_WEST;
            // Any value not matched above falls back to the north box.
            default: return SHAPE_NORTH;
        }
    }

    @Override
	public BlockState m_5573_(BlockPlaceContext context) {
        // If the context direction is north, FACING becomes SOUTH and the panel sits on the north
        // edge, z 0 to 2.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be registered here for the constructor's NORTH default to be valid.
        builder.m_61104_(FACING);
    }
}
