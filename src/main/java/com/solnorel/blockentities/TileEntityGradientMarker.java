/*
 * Stores the two faces of a gradient marker, each with an integer type and a text value, and saves
 * them under four tag keys. Every setter calls updateBlockEntity. Because m_5995_ builds its tag
 * from writeCompoundTag, the update tag carries the same four fields as the saved data.
 */
package com.solnorel.blockentities;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityGradientMarker extends BlockEntityMapper {
    /**
     * The defaults are front type 0 and back type 1. Both values start as the string "10"; because
     * the values are strings, any text is stored as given.
     */
    private int typeFront = 0;
    private int typeBack  = 1;
    private String valueFront = "10";
    private String valueBack  = "10";

    public TileEntityGradientMarker(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRADIENT_MARKER.get(), pos, state);
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        nbt.m_128405_("TypeFront",  typeFront);
        nbt.m_128405_("TypeBack",   typeBack);
        nbt.m_128359_("ValueFront", valueFront);
        nbt.m_128359_("ValueBack",  valueBack);
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        // All four keys are read without presence checks, and each read replaces the field's
        // current value.
        typeFront  = nbt.m_128451_("TypeFront");
        typeBack   = nbt.m_128451_("TypeBack");
        valueFront = nbt.m_128461_("ValueFront");
        valueBack  = nbt.m_128461_("ValueBack");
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

    /**
     * Calls m_6596_, then, only when f_58857_ is not null, calls m_7260_ with the current state as
     * both state arguments and flag 3.
     */
    public void updateBlockEntity() {
        m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getTypeFront()  { return typeFront; }
    public void setTypeFront(int type) { this.typeFront = type; updateBlockEntity(); }

    public int getTypeBack()   { return typeBack; }
    public void setTypeBack(int type) { this.typeBack = type; updateBlockEntity(); }

    public String getValueFront() { return valueFront; }
    public void setValueFront(String value) { this.valueFront = value; updateBlockEntity(); }

    public String getValueBack() { return valueBack; }
    public void setValueBack(String value) { this.valueBack = value; updateBlockEntity(); }
}
