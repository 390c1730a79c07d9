// Stand-in for Minecraft 1.20.1's ClientLevel (net.minecraft.client.multiplayer): the client's copy of a server level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel server) {
		super(true);
	}

	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { // sendBlockUpdated: only redraws in the game
	}

	@Override
	public void m_6289_(BlockPos pos, Block block) { // blockUpdated: the server does the neighbour updates
	}

	public void m_104746_(long time) { // setDayTime
		this.dayTime = time;
	}

	// Plain helper: one client tick (time, entities, block-entity tickers).
	public void tick() {
		tickOnce();
	}

	@Override
	public String toString() {
		return "ClientLevel";
	}
}
