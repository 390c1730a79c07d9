// Stand-in for Minecraft 1.20.1's LevelReader (net.minecraft.world.level).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
	boolean m_5776_(); // isClientSide

	boolean m_46805_(BlockPos pos); // hasChunkAt (isLoaded)
}
