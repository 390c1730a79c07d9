// Stand-in for Minecraft 1.20.1's ClientboundAddEntityPacket (net.minecraft.network.protocol.game): an entity for the client to add.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
	private final Entity entity;

	public ClientboundAddEntityPacket(Entity entity) {
		this.entity = entity;
	}

	// Plain helpers: the entity handed over in memory (null when read from bytes) and what the packet carries.
	public Entity getEntity() {
		return entity;
	}
}
