// Stand-in for Minecraft 1.20.1's BlockGetter (net.minecraft.world.level): read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import java.util.Optional;

public interface BlockGetter {
	@Nullable
	BlockEntity m_7702_(BlockPos pos); // getBlockEntity

	BlockState m_8055_(BlockPos pos); // getBlockState

	@SuppressWarnings("unchecked")
	default <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) { // getBlockEntity(pos, type)
		BlockEntity be = m_7702_(pos);
		return be != null && be.m_58903_() == type ? Optional.of((T) be) : Optional.empty();
	}
}
