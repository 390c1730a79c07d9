// Stand-in for MTR's BlockSignalLightBase (mtr.block): a signal facing the oncoming driver, holding a block entity.
// Placed facing the player (its lamps are seen from the side the player stands on); the outline is a centred post
// of the given width and height in pixels.
package mtr.block;

import mtr.mappings.EntityBlockMapper;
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

public abstract class BlockSignalLightBase extends HorizontalDirectionalBlock implements EntityBlockMapper, IBlock {

	private final int shapeWidth;
	private final int shapeHeight;

	public BlockSignalLightBase(Properties properties, int shapeWidth, int shapeHeight) {
		super(properties);
		this.shapeWidth = shapeWidth;
		this.shapeHeight = shapeHeight;
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		final double half = shapeWidth / 2.0;
		return IBlock.getVoxelShapeByDirection(8 - half, 0, 8 - half, 8 + half, shapeHeight, 8 + half, IBlock.getStatePropertySafe(state, f_54117_));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_);
	}
}
