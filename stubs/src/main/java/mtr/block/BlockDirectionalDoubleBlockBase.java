// Stand-in for MTR's BlockDirectionalDoubleBlockBase (mtr.block): a facing block two blocks tall (HALF lower / upper).
// Placed as the lower half facing the player's way when the block above is free; the upper half is set when placed;
// either half goes when the other goes. Scheduled ticks reach tick(state, level, pos).
package mtr.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public abstract class BlockDirectionalDoubleBlockBase extends HorizontalDirectionalBlock implements IBlock {

	public BlockDirectionalDoubleBlockBase(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		final BlockPos above = ctx.m_8083_().m_7494_();
		if (!ctx.m_43725_().m_8055_(above).m_60795_()) {
			return null;
		}
		return m_49966_().m_61124_(f_54117_, ctx.m_8125_()).m_61124_(HALF, DoubleBlockHalf.LOWER);
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		if (!level.m_5776_()) {
			level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
		}
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		final boolean lower = state.m_61143_(HALF) == DoubleBlockHalf.LOWER;
		if (direction == (lower ? Direction.UP : Direction.DOWN)) {
			final boolean otherHalfHere = neighborState.m_60713_(this) && neighborState.m_61143_(HALF) != state.m_61143_(HALF);
			if (!otherHalfHere) {
				return Blocks.f_50016_.m_49966_();
			}
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		tick(state, level, pos);
	}

	public void tick(BlockState state, ServerLevel level, BlockPos pos) {
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_, HALF);
	}
}
