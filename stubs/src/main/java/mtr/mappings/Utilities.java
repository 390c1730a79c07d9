// Stand-in for MTR's mappings.Utilities (mtr.mappings): version-independent helpers.
package mtr.mappings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public interface Utilities {

	// The block's tick runs after the given number of game ticks.
	static void scheduleBlockTick(Level level, BlockPos pos, Block block, int ticks) {
		level.m_186460_(pos, block, ticks);
	}
}
