/*
 * Keeps one string value for a stopping position sign, saved and loaded under the key SignValue,
 * with an empty string as the default. setSignValue stores the value and then runs the same
 * m_6596_ and f_58857_ steps that other classes here wrap in updateBlockEntity, so each change is
 * reported at once. The client tag from m_5995_ is built only by writeCompoundTag.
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
 * 停止位置目標のブロックエンティティ。
 * 表示する値をNBTに保存する。
 */
public class TileEntityStoppingPositionSign extends BlockEntityMapper {
    
    // 表示する値
    private String signValue = "";
    
    public TileEntityStoppingPositionSign(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STOPPING_POSITION_SIGN.get(), pos, state);
    }
    
    @Override
    public void writeCompoundTag(CompoundTag compoundTag) {
        super.writeCompoundTag(compoundTag);
        compoundTag.m_128359_("SignValue", signValue);
    }
    
    @Override
    public void readCompoundTag(CompoundTag compoundTag) {
        super.readCompoundTag(compoundTag);
        // The read has no key check, so a tag without SignValue overwrites the current value.
        signValue = compoundTag.m_128461_("SignValue");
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
    
    public String getSignValue() {
        return signValue;
    }
    
    public void setSignValue(String value) {
        this.signValue = value;
        m_6596_();
        // The null check lets the setter run on an entity without f_58857_; then only m_6596_
        // takes effect.
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }
}
