/*
 * Stores one message string for a signal plate, written and read under the single key Message so
 * the save and load stay in step. m_58483_ wraps this entity in a
 * ClientboundBlockEntityDataPacket, and m_5995_ supplies a tag holding Message.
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
 * 信号標のブロックエンティティ。表示するテキストをNBTに保存する。
 */
public class TileEntitySignalPlate extends BlockEntityMapper {

    public String message = "場内";

    public TileEntitySignalPlate(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SIGNAL_PLATE.get(), pos, state);
    }

    @Override
    public void writeCompoundTag(CompoundTag compoundTag) {
        super.writeCompoundTag(compoundTag);
        compoundTag.m_128359_("Message", message);
    }

    @Override
    public void readCompoundTag(CompoundTag compoundTag) {
        super.readCompoundTag(compoundTag);
        // The read has no key check, so a tag without Message still overwrites the default 場内.
        message = compoundTag.m_128461_("Message");
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * このブロックエンティティを同期 CompoundTag に変換する。
     * m_58483_() でパケットを生成する際に呼ばれる。
     */
    @Override
    public CompoundTag m_5995_() {
        // Unlike the other block entities in this package, this starts from super.m_5995_()
        // instead of an empty tag and then adds Message on top.
        final CompoundTag compoundTag = super.m_5995_();
        writeCompoundTag(compoundTag);
        return compoundTag;
    }
}
