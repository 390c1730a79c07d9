/*
 * Holds an optional link from a crossing sensor to a control panel position, and registers the
 * sensor with that panel when the link is set. The link is saved as three integer coordinates plus
 * a HasLink flag. m_5995_ reuses writeCompoundTag, so updates carry the same data. setLinkedPanel
 * stores the position and pushes an update. It then looks up the block entity at that position and
 * gives it this sensor's position and its IS_ENTER value.
 */
package com.solnorel.blockentities;

import com.solnorel.blocks.BlockCrossingSensor;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityCrossingSensor extends BlockEntityMapper {
    /**
     * A null value means that no panel is linked.
     */
    private BlockPos linkedPanel = null;

    public TileEntityCrossingSensor(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CROSSING_SENSOR.get(), pos, state);
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        // Coordinates are read only when HasLink is true; otherwise any earlier link is cleared.
        if (nbt.m_128471_("HasLink")) {
            this.linkedPanel = new BlockPos(nbt.m_128451_("LinkX"), nbt.m_128451_("LinkY"), nbt.m_128451_("LinkZ"));
        } else {
            this.linkedPanel = null;
        }
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        // A null link writes HasLink false and no coordinates, and readCompoundTag turns that back
        // into null.
        if (this.linkedPanel != null) {
            nbt.m_128379_("HasLink", true);
            nbt.m_128405_("LinkX", this.linkedPanel.m_123341_());
            nbt.m_128405_("LinkY", this.linkedPanel.m_123342_());
            nbt.m_128405_("LinkZ", this.linkedPanel.m_123343_());
        } else {
            nbt.m_128379_("HasLink", false);
        }
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag nbt = new CompoundTag();
        writeCompoundTag(nbt);
        return nbt;
    }

    private void updateBlockEntity() {
        m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public void setLinkedPanel(BlockPos panelPos) {
        this.linkedPanel = panelPos;
        updateBlockEntity();

        Level currentLevel = this.f_58857_;
        // Registration needs a non-null f_58857_ and a non-null position, so passing null clears
        // the stored link without notifying any panel. If the block entity at panelPos is not a
        // TileEntityCrossingControlPanel, the link is still stored but no registration happens.
        if (currentLevel != null && panelPos != null) {
            BlockEntity blockEntity = currentLevel.m_7702_(panelPos);
            if (blockEntity instanceof TileEntityCrossingControlPanel panel) {
                // The IS_ENTER value of this sensor's current state is passed to registerSensor
                // together with its own position.
                boolean isEnter = m_58900_().m_61143_(BlockCrossingSensor.IS_ENTER);
                panel.registerSensor(this.f_58858_, isEnter);
            }
        }
    }

    public void triggerLinkedPanel() {
    }
}
