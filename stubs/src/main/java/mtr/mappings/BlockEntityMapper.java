// Stand-in for MTR's mappings.BlockEntityMapper (mtr.mappings): a block entity saved and loaded through writeCompoundTag / readCompoundTag.
package mtr.mappings;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityMapper extends BlockEntity {

	public BlockEntityMapper(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void m_142466_(CompoundTag compoundTag) {
		super.m_142466_(compoundTag);
		readCompoundTag(compoundTag);
	}

	@Override
	protected void m_183515_(CompoundTag compoundTag) {
		super.m_183515_(compoundTag);
		writeCompoundTag(compoundTag);
	}

	public void readCompoundTag(CompoundTag compoundTag) {
	}

	public void writeCompoundTag(CompoundTag compoundTag) {
	}
}
