/*
 * Carries a station name sign's eight text fields between the block entity and a CompoundTag.
 * writeCompoundTag and readCompoundTag use the same eight keys, so a new field must be added to
 * both or it will not survive a save and load. m_5995_ builds its tag from writeCompoundTag alone,
 * and m_58483_ passes this entity to ClientboundBlockEntityDataPacket, so the client receives the
 * same field set. After changing the public fields, callers run updateBlockEntity to apply m_6596_
 * and notify f_58857_.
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

/**
 * JNR駅名標のブロックエンティティ。
 * 駅名標のテキストはmtr.mappings.BlockEntityMapperのNBT機能を介して保存する。
 */
public class TileEntityJNRStationSign extends BlockEntityMapper {
	
	// 駅名標のテキストデータ
	// Text data for the station sign
	public String stationHiragana = "えきめい";
	public String stationKanji = "駅名";
    public String stationEnglish = "STATION NAME";
	public String location = "(所在地)";
	
	// 前駅・次駅データ (Previous station / Next station data)
	public String prevStationHiragana = "まえのえき";
	public String prevStationEnglish = "PREV ST.";
	public String nextStationHiragana = "つぎのえき";
	public String nextStationEnglish = "NEXT ST.";

	/**
	 * Takes its type from ModBlockEntities.JNR_STATION_SIGN, not from a constructor argument, so
	 * every instance shares that one type.
	 */
	public TileEntityJNRStationSign(BlockPos pos, BlockState state) {
		super(ModBlockEntities.JNR_STATION_SIGN.get(), pos, state);
	}
	
	@Override
	public void writeCompoundTag(CompoundTag compoundTag) {
		super.writeCompoundTag(compoundTag);
		// Text data
		compoundTag.m_128359_("StationHiragana", stationHiragana);
		compoundTag.m_128359_("StationKanji", stationKanji);
        compoundTag.m_128359_("StationEnglish", stationEnglish);
		compoundTag.m_128359_("Location", location);

		// Previous / Next station data
		compoundTag.m_128359_("PrevStationHiragana", prevStationHiragana);
		compoundTag.m_128359_("PrevStationEnglish", prevStationEnglish);
		compoundTag.m_128359_("NextStationHiragana", nextStationHiragana);
		compoundTag.m_128359_("NextStationEnglish", nextStationEnglish);
	}
	
	@Override
	public void readCompoundTag(CompoundTag compoundTag) {
		super.readCompoundTag(compoundTag);
		// Text data
		stationHiragana = compoundTag.m_128461_("StationHiragana");
		stationKanji = compoundTag.m_128461_("StationKanji");
        stationEnglish = compoundTag.m_128461_("StationEnglish");
		location = compoundTag.m_128461_("Location");

		// Previous / Next station data
		prevStationHiragana = compoundTag.m_128461_("PrevStationHiragana");
		prevStationEnglish = compoundTag.m_128461_("PrevStationEnglish");
		nextStationHiragana = compoundTag.m_128461_("NextStationHiragana");
		nextStationEnglish = compoundTag.m_128461_("NextStationEnglish");
	}
	
	@Nullable
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}
	
	/**
	 * このブロックエンティティを同期 CompoundTag に変換する。
	 * writeCompoundTag を呼び出して NBT を生成する。
	 */
	@Override
	public CompoundTag m_5995_() {
		final CompoundTag compoundTag = new CompoundTag();
		writeCompoundTag(compoundTag);
		return compoundTag;
	}
	
	/**
	 * クライアントへの同期パケットを送信してブロック状態を強制更新する。
	 * NBT 変更後にクライアントへ反映させるために m_6596_ と
	 * m_7260_ の両方を呼び出す。
	 */
	public void updateBlockEntity() {
		m_6596_();
		// Without f_58857_ only m_6596_ runs; m_7260_ gets the current m_58900_() as both of its
		// state arguments.
		if (f_58857_ != null) {
			f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
		}
	}
}
