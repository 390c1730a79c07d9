/*
 * Defines a block holding a horizontal FACING plus two EnumGradientType values, FRONT_TYPE and
 * BACK_TYPE, backed by a TileEntityGradientMarker. The constructor sets the defaults to NORTH, UP
 * and DOWN, and m_7926_ registers all three properties. On placement, m_5573_ sets only FACING.
 * m_5940_ returns one fixed shape whatever the state.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.data.EnumGradientType;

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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockGradientMarker extends HorizontalDirectionalBlock implements EntityBlock {

	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	/**
	 * The names "front_type" and "back_type" tell the two properties apart in the state; both draw
	 * on the same EnumGradientType value set.
	 */
	public static final EnumProperty<EnumGradientType> FRONT_TYPE = EnumProperty.m_61587_("front_type", EnumGradientType.class);
	public static final EnumProperty<EnumGradientType> BACK_TYPE = EnumProperty.m_61587_("back_type", EnumGradientType.class);

	/**
	 * A 2 by 2 column spanning 7 to 9 on the first and third axes and 13.5 high; it does not turn
	 * with FACING.
	 */
	private static final VoxelShape SHAPE = Block.m_49796_(7.0D, 0.0D, 7.0D, 9.0D, 13.5D, 9.0D);

	public BlockGradientMarker(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FRONT_TYPE, EnumGradientType.UP).m_61124_(BACK_TYPE, EnumGradientType.DOWN));
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new TileEntityGradientMarker(blockPos, blockState);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		// Only FACING is set here, using ctx.m_8125_() through m_122424_(). FRONT_TYPE and
		// BACK_TYPE keep whatever values m_49966_() carries.
		return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// The constructor calls m_61124_ on all three properties, so each one must be listed here
		// to be part of the state definition.
		builder.m_61104_(FACING, FRONT_TYPE, BACK_TYPE);
	}
}
