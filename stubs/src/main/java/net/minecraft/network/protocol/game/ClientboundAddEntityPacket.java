// Stand-in for Minecraft 1.20.1's ClientboundAddEntityPacket (net.minecraft.network.protocol.game): an entity for the client to add.
package net.minecraft.network.protocol.game;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.UUID;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
	private final Entity entity;
	private final int id;
	private final UUID uuid;
	private final EntityType<?> type;
	private final double x;
	private final double y;
	private final double z;
	private final float xRot;
	private final float yRot;

	public ClientboundAddEntityPacket(Entity entity) {
		this.entity = entity;
		this.id = entity.m_19879_();
		this.uuid = entity.m_20148_();
		this.type = entity.m_6095_();
		this.x = entity.m_20185_();
		this.y = entity.m_20186_();
		this.z = entity.m_20189_();
		this.xRot = entity.m_146909_();
		this.yRot = entity.m_146908_();
	}

	public ClientboundAddEntityPacket(FriendlyByteBuf buf) {
		this.entity = null;
		this.id = buf.m_130242_();
		this.uuid = buf.m_130259_();
		this.type = BuiltInRegistries.f_256780_.m_7942_(buf.m_130242_());
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.xRot = buf.readFloat();
		this.yRot = buf.readFloat();
	}

	@Override
	public void m_5779_(FriendlyByteBuf buf) {
		buf.m_130130_(id);
		buf.m_130077_(uuid);
		buf.m_130130_(BuiltInRegistries.f_256780_.m_7447_(type));
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeFloat(xRot);
		buf.writeFloat(yRot);
	}

	@Override
	public void m_5797_(ClientGamePacketListener listener) {
		listener.m_6771_(this);
	}

	// Plain helpers: the entity handed over in memory (null when read from bytes) and what the packet carries.
	public Entity getEntity() {
		return entity;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public EntityType<?> getType() {
		return type;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}
}
