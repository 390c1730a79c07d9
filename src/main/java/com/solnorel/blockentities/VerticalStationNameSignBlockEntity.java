/*
 * Stores a vertical station name sign's name, English name and colour. It extends BlockEntity
 * directly instead of BlockEntityMapper, so it overrides m_142466_ and m_183515_ itself to read
 * and write those three values. m_5995_ fills a fresh tag through m_183515_ for the client.
 * setStationData replaces all three values together and then runs m_6596_ and notifies f_58857_.
 */
package com.solnorel.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VerticalStationNameSignBlockEntity extends BlockEntity {
    private String stationName = "\u6fe1\u7460";
    private String stationNameEn = "Null";
    private int stationColor = 0xFF8800;

    public VerticalStationNameSignBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JR_EAST_VERTICAL_SIGN.get(), pos, state);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Both names are read with no key check, but StationColor is read only when present, so a
        // tag without it keeps the 0xFF8800 default or the last colour set.
        this.stationName = nbt.m_128461_("StationName");
        this.stationNameEn = nbt.m_128461_("StationNameEn");
        if (nbt.m_128441_("StationColor")) {
            this.stationColor = nbt.m_128451_("StationColor");
        }
    }

    // データ保存時に変数の中身を書き込む
    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128359_("StationName", this.stationName);
        nbt.m_128359_("StationNameEn", this.stationNameEn);
        nbt.m_128405_("StationColor", this.stationColor);
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

	/**
	 * このブロックエンティティを同期 CompoundTag に変換する。
	 */
    public CompoundTag m_5995_() {
        CompoundTag nbt = new CompoundTag();
        this.m_183515_(nbt);
        return nbt;
    }

    public String getStationName() { return stationName; }
    public String getStationNameEn() { return stationNameEn; }
    public int getStationColor() { return stationColor; }

    /**
     * 駅名・色をまとめて更新し、クライアントへ変更を通知する。
     */
    public void setStationData(String name, String nameEn, int color) {
        // All three fields change before a single notification, so one call triggers one update
        // instead of three.
        this.stationName = name;
        this.stationNameEn = nameEn;
        this.stationColor = color;
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
}
