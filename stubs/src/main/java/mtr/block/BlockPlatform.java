// Stand-in for MTR's BlockPlatform (mtr.block): a platform edge block facing the track in front of the player who places it.
// An indented platform leaves a notch along the top of its track-side edge.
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPlatform extends HorizontalDirectionalBlock implements IBlock {

	public final boolean isIndented;

	public BlockPlatform(Properties properties, boolean isIndented) {
		super(properties);
		this.isIndented = isIndented;
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return m_49966_().m_61124_(f_54117_, ctx.m_8125_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		if (!isIndented) {
			return Block.m_49796_(0, 0, 0, 16, 16, 16);
		}
		final Direction facing = IBlock.getStatePropertySafe(state, f_54117_);
		return Shapes.m_83110_(IBlock.getVoxelShapeByDirection(0, 0, 1, 16, 16, 16, facing), IBlock.getVoxelShapeByDirection(0, 0, 0, 16, 13, 1, facing));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_);
	}
}
