// Stand-in for Minecraft 1.20.1's Entity (net.minecraft.world.entity).
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Entity {
	private static int nextId = 1;

	private final EntityType<?> type;
	private Level level;
	private final int id = nextId++;
	private UUID uuid = UUID.randomUUID();
	public boolean f_19794_; // noPhysics
	private double x;
	private double y;
	private double z;
	private float yRot;
	private boolean shiftKeyDown;
	private boolean removed;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.m_8097_();
	}

	protected abstract void m_8097_(); // defineSynchedData

	protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

	protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

	public abstract Packet<ClientGamePacketListener> m_5654_(); // getAddEntityPacket

	public EntityType<?> m_6095_() { // getType
		return type;
	}

	public Level m_9236_() { // level
		return level;
	}

	@Nullable
	public MinecraftServer m_20194_() { // getServer
		return level.m_7654_();
	}

	public UUID m_20148_() { // getUUID
		return uuid;
	}

	public void m_20084_(UUID uuid) { // setUUID
		this.uuid = uuid;
	}

	// ---- position and facing ----

	public void m_6034_(double x, double y, double z) { // setPos
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double m_20185_() { return x; } // getX

	public double m_20186_() { return y; } // getY

	public double m_20189_() { return z; } // getZ

	public double m_20275_(double x, double y, double z) { // distanceToSqr
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float m_146908_() { return yRot; } // getYRot

	public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot

	/**
	 * Pitch is dropped here; the game stores it.
	 */
	public void m_146926_(float xRot) { } // setXRot

	public Direction m_6350_() { // getDirection: the horizontal direction of the yaw
		return Direction.m_122364_(yRot);
	}

	public boolean m_6144_() { // isShiftKeyDown
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) { // setShiftKeyDown
		this.shiftKeyDown = shiftKeyDown;
	}

	// Plain helper, same as m_20260_.
	public void setShiftKeyDown(boolean shiftKeyDown) {
		m_20260_(shiftKeyDown);
	}

	public float m_20206_() { return type.m_20679_(); } // getBbHeight

	// ---- riding ----

	public boolean m_20329_(Entity vehicle) { // startRiding
		return m_7998_(vehicle, false);
	}

	public boolean m_7998_(Entity vehicle, boolean force) { // startRiding(entity, force)
		// force is ignored and no canRide or canAddPassenger check runs, unlike the game.
		if (vehicle == this.vehicle || vehicle == this) return false;
		for (Entity e = vehicle.vehicle; e != null; e = e.vehicle) if (e == this) return false;
		if (this.vehicle != null) m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_7332_(this);
		return true;
	}

	public void m_8127_() { // stopRiding
		if (vehicle != null) {
			Entity old = vehicle;
			vehicle = null;
			old.passengers.remove(this);
		}
	}

	@Nullable
	public Entity m_20202_() { // getVehicle
		return vehicle;
	}

	public double m_6048_() { // getPassengersRidingOffset
		return m_20206_() * 0.75D;
	}

	public double m_6049_() { // getMyRidingOffset
		return 0.0D;
	}

	public void m_7332_(Entity passenger) { // positionRider
		if (passengers.contains(passenger)) {
			passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
		}
	}

	// ---- life ----

	public void m_8119_() { // tick: carries the passengers along
		// Riders are positioned and ticked from here; in the game the level ticks each rider
		// through its own rideTick instead.
		for (Entity p : new ArrayList<>(passengers)) {
			m_7332_(p);
			p.m_8119_();
		}
	}

	public boolean m_213877_() { // isRemoved
		// Always false here, since nothing sets removed; the game marks an entity once it is
		// discarded or killed.
		return removed;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + "] at " + x + ", " + y + ", " + z;
	}
}
