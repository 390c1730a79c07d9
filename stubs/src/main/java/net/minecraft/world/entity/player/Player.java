// Stand-in for Minecraft 1.20.1's Player (net.minecraft.world.entity.player).
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Player extends LivingEntity {
	private boolean creative;
	private final List<Component> messages = new ArrayList<>();

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	public boolean m_7500_() { // isCreative
		return creative;
	}

	// Plain helper: switches creative mode.
	public void setCreative(boolean creative) {
		this.creative = creative;
	}

	// Plain helper: turns the player to face a direction (up and down tilt the head).
	public void setFacing(Direction direction) {
		if (direction.m_122434_().m_122479_()) {
			m_146922_(direction.m_122435_());
			m_146926_(0.0F);
		} else {
			m_146926_(direction == Direction.UP ? -90.0F : 90.0F);
		}
	}

	public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
		messages.add(message);
	}

	// Plain helper: every message shown to this player, oldest first.
	public List<Component> getMessages() {
		return Collections.unmodifiableList(messages);
	}

	public boolean m_36341_() { // isSecondaryUseActive
		return m_6144_();
	}

	@Override
	public double m_6049_() { // getMyRidingOffset
		return -0.35D;
	}
}
