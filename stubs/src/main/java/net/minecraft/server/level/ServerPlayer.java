// Stand-in for Minecraft 1.20.1's ServerPlayer (net.minecraft.server.level): a player on the server; made, it joins its level.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		level.m_7967_(this);
	}
}
