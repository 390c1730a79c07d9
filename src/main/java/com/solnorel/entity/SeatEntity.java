/*
 * A bare entity that keeps no synced data and writes nothing to or reads nothing from its tag. It
 * reaches clients through the standard add-entity packet.
 */
package com.solnorel.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SeatEntity extends Entity {
    public SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Takes its type from ModEntities.SEAT_ENTITY, so ModEntities.register must have run first. It
     * then passes x, y and z to m_6034_.
     */
    public SeatEntity(Level level, double x, double y, double z) {
        this(ModEntities.SEAT_ENTITY.get(), level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {

    }

    /**
     * Empty, so any values in the tag are ignored.
     */
    @Override
    protected void m_7378_(CompoundTag compoundTag) {

    }

    /**
     * Empty, so nothing of this entity is put into the tag.
     */
    @Override
    protected void m_7380_(CompoundTag compoundTag) {

    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
    
    @Override
    public double m_6048_() { return -0.1; }
}
