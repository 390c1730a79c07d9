// Stand-in for MTR's BlockStationNameBase (mtr.block): a facing sign that shows the name of the station around it,
// with its block entity TileEntityStationNameBase.
package mtr.block;

import mtr.mappings.BlockEntityMapper;
import mtr.mappings.EntityBlockMapper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStationNameBase extends HorizontalDirectionalBlock implements EntityBlockMapper, IBlock {

	protected BlockStationNameBase(Properties properties) {
		super(properties);
	}

	public abstract static class TileEntityStationNameBase extends BlockEntityMapper {

		public TileEntityStationNameBase(BlockEntityType<?> type, BlockPos pos, BlockState state, float yOffset, float zOffset, boolean isDoubleSided) {
			super(type, pos, state);
		}

		// The colour the name is drawn in for this state.
		public abstract int getColor(BlockState state);
	}
}
