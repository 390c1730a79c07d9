// Stand-in for Minecraft 1.20.1's LocalPlayer (net.minecraft.client.player): the player on the client; made, it joins its level.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
		level.m_7967_(this);
	}
}
