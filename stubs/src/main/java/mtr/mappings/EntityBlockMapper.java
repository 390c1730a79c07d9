// Stand-in for MTR's mappings.EntityBlockMapper (mtr.mappings): an EntityBlock whose block entity comes from createBlockEntity.
package mtr.mappings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlockMapper extends EntityBlock {

	BlockEntityMapper createBlockEntity(BlockPos pos, BlockState state);

	@Override
	default BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return createBlockEntity(pos, state);
	}
}
