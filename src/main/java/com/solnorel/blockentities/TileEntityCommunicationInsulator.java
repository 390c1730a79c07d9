/*
 * Holds the positions linked to this insulator, saves them under "Connections", and builds its
 * client update tag from the same write. Its type is shared by the communication insulator and
 * both catenary structure blocks, so entities of all three blocks behave identically. Each change
 * to the set goes through updateBlockEntity, which marks the entity changed and sends a block
 * update at its position.
 */
package com.solnorel.blockentities;

import java.util.HashSet;
import java.util.Set;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class TileEntityCommunicationInsulator extends BlockEntityMapper {
    public final Set<BlockPos> connections = new HashSet<>();

    /**
     * The only constructor, and the type is always COMMUNICATION_INSULATOR. That type is read when
     * the entity is created, so registration must already have run.
     */
    public TileEntityCommunicationInsulator(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.COMMUNICATION_INSULATOR.get(), pos, blockState);
    }

    /**
     * Self-links are ignored. Adding an existing position leaves the set unchanged but still sends
     * an update.
     */
    public void addConnection(BlockPos pos) {
        if (pos.equals(this.f_58858_)) {
            return;
        }
        this.connections.add(pos);
        updateBlockEntity();
    }

    public void removeConnection(BlockPos pos) {
        this.connections.remove(pos);
        updateBlockEntity();
    }

    @Override
    public void writeCompoundTag(CompoundTag nbtCompound) {
        super.writeCompoundTag(nbtCompound);
        ListTag connectionsList = new ListTag();
        for (BlockPos pos : this.connections) {
            connectionsList.add(NbtUtils.m_129224_(pos));
        }
        nbtCompound.m_128365_("Connections", connectionsList);
    }

    @Override
    public void readCompoundTag(CompoundTag nbtCompound) {
        super.readCompoundTag(nbtCompound);
        // Cleared before reading so the result matches the tag exactly rather than keeping stale
        // positions; a missing key yields an empty set.
        this.connections.clear();
        if (nbtCompound.m_128441_("Connections")) {
            ListTag connectionsList = nbtCompound.m_128437_("Connections", 10);
            for (int i = 0; i < connectionsList.size(); ++i) {
                this.connections.add(NbtUtils.m_129239_(connectionsList.m_128728_(i)));
            }
        }
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbtCompound = new CompoundTag();
        this.writeCompoundTag(nbtCompound);
        return nbtCompound;
    }

    public void updateBlockEntity() {
        this.m_6596_();
        // A block entity has no level before it is placed in a world; in that case only the
        // changed mark is set.
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * Grown by 255 each way from this block, so the box spans 511 blocks on each axis.
     */
    public AABB getRenderBoundingBox() {
        return new AABB(this.f_58858_).m_82400_(255.0D);
    }
}
