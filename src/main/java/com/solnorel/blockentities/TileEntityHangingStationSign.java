/*
 * Holds the text, colours and arrow settings of a hanging station sign, and saves them to and
 * restores them from the block entity tag. Station names, readings, neighbouring stations and
 * numbering are plain strings, and the two colours are integers. The front and back arrows are
 * separate ArrowType values saved as ordinals. readCompoundTag accepts both the current per-side
 * arrow keys and an older single ArrowType key, and m_5995_ adds these fields on top of the
 * superclass's update tag.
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

public class TileEntityHangingStationSign extends BlockEntityMapper {
    /**
     * Arrow choices for one face of the sign. They are saved by ordinal, so reordering or
     * inserting constants changes what stored numbers mean.
     */
    public enum ArrowType {
        NONE, LEFT, RIGHT, BOTH;
        /**
         * Cycles in declaration order and wraps around: NONE, LEFT, RIGHT, BOTH, then back to
         * NONE, because (3 + 1) % 4 is 0.
         */
        public ArrowType next() {
            return values()[(ordinal() + 1) % values().length];
        }
    }

    public String stationName = "新  宿";
    public String stationHiragana = "しんじゅく";
    public String stationRomaji = "Shinjuku";
    public String nextStation = "中野";
    public String nextStationRomaji = "Nakano";
    public String prevStation = "四ツ谷";
    public String prevStationRomaji = "Yotsuya";
    public String stationNumber = "05";
    public String stationNumberPrefix = "JC";

    public int lineColor = 0xCB00; // 緑色
    public int stationColor = 0xFE5000; // 橙色

    // 前後で矢印を個別に設定する
    public ArrowType arrowTypeFront = ArrowType.NONE;
    public ArrowType arrowTypeBack = ArrowType.NONE;

    public TileEntityHangingStationSign(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HANGING_STATION_SIGN.get(), pos, state);
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        nbt.m_128359_("StationName", stationName);
        nbt.m_128359_("StationHiragana", stationHiragana);
        nbt.m_128359_("StationRomaji", stationRomaji);
        nbt.m_128359_("NextStation", nextStation);
        nbt.m_128359_("NextStationRomaji", nextStationRomaji);
        nbt.m_128359_("PrevStation", prevStation);
        nbt.m_128359_("PrevStationRomaji", prevStationRomaji);
        nbt.m_128359_("StationNumber", stationNumber);
        nbt.m_128359_("StationNumberPrefix", stationNumberPrefix);
        nbt.m_128405_("LineColor", lineColor);
        nbt.m_128405_("StationColor", stationColor);
        // Each face is written as its ordinal, which the read side uses as an index into values().
        nbt.m_128405_("ArrowTypeFront", arrowTypeFront.ordinal());
        nbt.m_128405_("ArrowTypeBack", arrowTypeBack.ordinal());
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        // The strings are read without presence checks, while the colours below keep their current
        // values when their keys are absent.
        stationName = nbt.m_128461_("StationName");
        stationHiragana = nbt.m_128461_("StationHiragana");
        stationRomaji = nbt.m_128461_("StationRomaji");
        nextStation = nbt.m_128461_("NextStation");
        nextStationRomaji = nbt.m_128461_("NextStationRomaji");
        prevStation = nbt.m_128461_("PrevStation");
        prevStationRomaji = nbt.m_128461_("PrevStationRomaji");
        stationNumber = nbt.m_128461_("StationNumber");
        stationNumberPrefix = nbt.m_128461_("StationNumberPrefix");

        if (nbt.m_128441_("LineColor")) lineColor = nbt.m_128451_("LineColor");
        if (nbt.m_128441_("StationColor")) stationColor = nbt.m_128451_("StationColor");

        // 古いワールドデータ（単一の ArrowType を保持しているもの）との互換性を保つ処理
        if (nbt.m_128441_("ArrowTypeFront")) {
            // Once ArrowTypeFront exists, both per-side ordinals are read, and ArrowTypeBack is
            // read without a check of its own.
            arrowTypeFront = ArrowType.values()[nbt.m_128451_("ArrowTypeFront")];
            arrowTypeBack = ArrowType.values()[nbt.m_128451_("ArrowTypeBack")];
        } else if (nbt.m_128441_("ArrowType")) {
            // Older data stored one ordinal, which is applied to both faces. When neither key is
            // present, the arrows keep their current values.
            ArrowType oldType = ArrowType.values()[nbt.m_128451_("ArrowType")];
            arrowTypeFront = oldType;
            arrowTypeBack = oldType;
        }
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Unlike the other block entities here, this starts from the superclass's update tag and
        // writes the sign fields on top of it.
        CompoundTag nbt = super.m_5995_();
        writeCompoundTag(nbt);
        return nbt;
    }

    /**
     * Nothing in this class calls this method, and assigning the public fields directly does not
     * run it. It calls m_6596_, then, when f_58857_ is not null, calls m_7260_ with the same state
     * twice and flag 3.
     */
    public void updateBlockEntity() {
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
}
