/*
 * Defines a block with a horizontal facing and a thin shape: it defaults to north, takes its
 * facing from the placement context, and returns different shapes from its two shape overrides.
 */
package com.solnorel.blocks;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BrailleBlock extends HorizontalDirectionalBlock {

	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	/**
	 * Spans 16 by 1 by 16 in local units, covering the full base but only one unit of height.
	 */
	private static final VoxelShape OUTLINE_SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

	public BrailleBlock(BlockBehaviour.Properties settings) {
		super(settings);
		// Makes north the default FACING, so states built before placement already carry a
		// direction.
		this.m_49959_(this.f_49792_.m_61090_()
			.m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * Returns a shape from Shapes rather than OUTLINE_SHAPE, so this override and the next differ.
	 */
	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return OUTLINE_SHAPE;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		// Starts from the default state and replaces only FACING with the direction the context
		// supplies.
		return this.m_49966_()
			.m_61124_(FACING, ctx.m_8125_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers FACING in the state definition that the constructor and placement code set
		// values on.
		builder.m_61104_(FACING);
	}

}
