// Stand-in for MTR's BlockPIDSPole (mtr.block): the thin pole a display stands on. Placed against a display or another
// pole it takes that block's facing, otherwise it faces the player.
package mtr.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPIDSPole extends HorizontalDirectionalBlock implements IBlock {

	public BlockPIDSPole(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		final BlockState against = ctx.m_43725_().m_8055_(ctx.m_8083_().m_121945_(ctx.m_43719_().m_122424_()));
		final Block block = against.m_60734_();
		final Direction facing = block instanceof BlockPIDSBaseHorizontal || block instanceof BlockPIDSPole
				? IBlock.getStatePropertySafe(against, f_54117_) : ctx.m_8125_().m_122424_();
		return m_49966_().m_61124_(f_54117_, facing);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return IBlock.getVoxelShapeByDirection(7, 0, 7, 9, 16, 9, IBlock.getStatePropertySafe(state, f_54117_));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_);
	}
}
