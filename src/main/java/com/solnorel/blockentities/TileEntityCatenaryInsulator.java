/*
 * Block entity that keeps a set of other block positions linked to this one and saves it under
 * "Connections". Its client update tag is built from the same write. addConnection and
 * removeConnection change the set and then call updateBlockEntity, which marks the entity changed
 * and sends a block update at its position. readCompoundTag rebuilds the set from a tag.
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class TileEntityCatenaryInsulator extends BlockEntityMapper {
    /**
     * A HashSet, so adding a position already present changes nothing, and iteration order, and
     * with it the saved list order, is unspecified.
     */
    public final Set<BlockPos> connections = new HashSet<>();

    public TileEntityCatenaryInsulator(BlockPos pos, BlockState blockState) {
        this(ModBlockEntities.CATENARY_INSULATOR.get(), pos, blockState);
    }

    /**
     * The two-argument form delegates here with CATENARY_INSULATOR; any other type passed in is
     * used as given.
     */
    public TileEntityCatenaryInsulator(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    /**
     * A link to its own position is dropped without an update. A duplicate still triggers
     * updateBlockEntity even though the set is unchanged.
     */
    public void addConnection(BlockPos pos) {
        if (pos.equals(this.f_58858_)) {
            return;
        }
        this.connections.add(pos);
        updateBlockEntity();
    }

    /**
     * Removing a position that is not present is allowed and still sends an update.
     */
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
        // Cleared first so the set matches the tag exactly instead of merging with old positions.
        // A tag without the key leaves the set empty.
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

    /**
     * With no level yet, only the changed mark is set.
     */
    public void updateBlockEntity() {
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * A one-block box grown by 255 on every side, 1 + 2×255 = 511 blocks across, centred on this
     * block.
     */
    public AABB getRenderBoundingBox() {
        return new AABB(this.f_58858_).m_82400_(255.0D);
    }
}
