/*
 * Moves a crossing gate arm between 90 and 0 degrees in response to a flag in the block state, and
 * waits a delay before lowering it. The static tick reads the flag f_61448_ on each tick. It
 * compares the flag with lastPowered to find a change, starts or clears the delay countdown, and
 * then steps currentAngle toward its target by SPEED. All five fields are written to and read from
 * the tag, and m_5995_ reuses writeCompoundTag, so the update tag carries the same fields.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

public class TileEntityCrossingGate extends BlockEntityMapper {
    private int gateLength = 6;
    private int delayTicks = 80;
    private int currentDelay = 0;
    private float currentAngle = 90.0F;
    private boolean lastPowered = false;

    private static final float SPEED = 1.5F;

    public TileEntityCrossingGate(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CROSSING_GATE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TileEntityCrossingGate entity) {
        // A state without the f_61448_ property leaves the gate untouched, so the value below is
        // read only when the state has it.
        if (!state.m_61138_(BlockStateProperties.f_61448_)) return;

        boolean powered = state.m_61143_(BlockStateProperties.f_61448_);
        // When the flag turns on, the countdown starts at delayTicks. When it turns off, the
        // countdown is cleared so the arm starts moving back on this same tick. updateBlockEntity
        // is skipped when m_5776_ returns true.
        if (powered != entity.lastPowered) {
            if (powered) {
                entity.currentDelay = entity.delayTicks;
            } else {
                entity.currentDelay = 0;
            }
            entity.lastPowered = powered;
            if (!level.m_5776_()) entity.updateBlockEntity();
        }

        // The tick that sees the change already spends one count. With delayTicks 80, ticks 1 to
        // 80 only count down, and the arm first moves on tick 81.
        if (entity.currentDelay > 0) {
            entity.currentDelay--;
            return;
        }

        // Powered lowers the arm to 0 and unpowered raises it to 90. Math.min and Math.max clamp
        // the last step so the angle never passes the target. From 90 at 1.5 per tick, a full
        // swing takes 60 ticks.
        float targetAngle = powered ? 0.0F : 90.0F;
        if (entity.currentAngle != targetAngle) {
            if (entity.currentAngle < targetAngle) entity.currentAngle = Math.min(entity.currentAngle + SPEED, targetAngle);
            else entity.currentAngle = Math.max(entity.currentAngle - SPEED, targetAngle);
        }
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        nbt.m_128405_("GateLength", gateLength);
        nbt.m_128405_("DelayTicks", delayTicks);
        nbt.m_128405_("CurrentDelay", currentDelay);
        nbt.m_128379_("LastPowered", lastPowered);
        nbt.m_128350_("CurrentAngle", currentAngle);
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        gateLength = nbt.m_128451_("GateLength");
        delayTicks = nbt.m_128451_("DelayTicks");
        currentDelay = nbt.m_128451_("CurrentDelay");
        lastPowered = nbt.m_128471_("LastPowered");
        currentAngle = nbt.m_128457_("CurrentAngle");
    }

    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    @Override public CompoundTag m_5995_() { CompoundTag nbt = new CompoundTag(); writeCompoundTag(nbt); return nbt; }
    /**
     * Calls m_6596_, then, only when f_58857_ is not null, calls m_7260_ with the current state as
     * both state arguments and flag 3.
     */
    public void updateBlockEntity() { m_6596_(); if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3); }

    public float getCurrentAngle() { return currentAngle; }
    public int getGateLength() { return gateLength; }
    public void setGateLength(int length) { this.gateLength = length; updateBlockEntity(); }
    public int getDelayTicks() { return delayTicks; }
    public void setDelayTicks(int ticks) { this.delayTicks = ticks; updateBlockEntity(); }

    public net.minecraft.world.phys.AABB getRenderBoundingBox() {
        return new net.minecraft.world.phys.AABB(f_58858_).m_82400_(255.0);
    }
}
