/*
 * Keeps a speed limit sign's value as a string, so any text, not only digits, can be stored, and
 * the default is "0". The field is private, and outside code changes it through setLimitValue,
 * which stores the value and then runs updateBlockEntity, so each change is marked with m_6596_
 * and reported to f_58857_. The tag for saving and the tag for the client both come from
 * writeCompoundTag.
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
 * 速度制限標識のブロックエンティティ。
 * NBTで表示する制限値（キロ制限）を保存する。
 */
public class TileEntitySpeedLimitSign extends BlockEntityMapper {
    
    private String limitValue = "0";
    
    public TileEntitySpeedLimitSign(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SPEED_LIMIT_SIGN.get(), pos, state);
    }
    
    @Override
    public void writeCompoundTag(CompoundTag compoundTag) {
        super.writeCompoundTag(compoundTag);
        compoundTag.m_128359_("LimitValue", limitValue);
    }
    
    @Override
    public void readCompoundTag(CompoundTag compoundTag) {
        super.readCompoundTag(compoundTag);
        // Read with no key check, so a tag without LimitValue replaces "0" with whatever m_128461_
        // returns for the missing key.
        limitValue = compoundTag.m_128461_("LimitValue");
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
     */
    private void updateBlockEntity() {
        // Private, so only setLimitValue reaches it; the m_7260_ call is skipped when f_58857_ is
        // null.
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
    
    public String getLimitValue() {
        return limitValue;
    }

    // 制限値を設定し、ブロックエンティティを更新する。
    public void setLimitValue(String newValue) {
        this.limitValue = newValue;
        updateBlockEntity();
    }
}
