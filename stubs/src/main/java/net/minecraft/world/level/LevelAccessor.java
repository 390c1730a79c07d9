// Stand-in for Minecraft 1.20.1's LevelAccessor (net.minecraft.world.level): a level that can be written and ticked.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface LevelAccessor extends LevelReader {
	boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

	boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft); // setBlock(…, recursionLeft)

	boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft); // destroyBlock(…, entity, recursionLeft)

	void m_186460_(BlockPos pos, Block block, int delay); // scheduleTick

	void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

	void m_6289_(BlockPos pos, Block block); // blockUpdated

	// neighborShapeChanged: the block at pos hears that its neighbour at neighborPos (in direction) became neighborState.
	void m_213683_(Direction direction, BlockState neighborState, BlockPos pos, BlockPos neighborPos, int flags, int recursionLeft);

	@Nullable
	MinecraftServer m_7654_(); // getServer
}
