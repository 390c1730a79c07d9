/*
 * Plays a selectable guidance sound from the block at a repeating interval counted in ticks. The
 * static tick advances a private timer and plays soundType's sound whenever the timer reaches
 * interval. soundType is saved by name and interval as a number, and m_5995_ reuses
 * writeCompoundTag for updates. The timer itself is never saved, so the count restarts from zero
 * after loading.
 */
package com.solnorel.blockentities;

import com.solnorel.data.GuidanceSound;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityGuidanceBell extends BlockEntityMapper {

    // 出力する音の種類
    public GuidanceSound soundType = GuidanceSound.PING_PONG;

    // 鳴らす間隔（Tick単位）
    // GuidanceSoundのデフォルト値を基準とします
    public int interval = GuidanceSound.PING_PONG.getDefaultInterval();

    // 現在のカウントタイマー
    private int timer = 0;

    public TileEntityGuidanceBell(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GUIDANCE_BELL.get(), pos, state);
    }

    /**
     * TileEntityのTickループ
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TileEntityGuidanceBell entity) {
        if (level.m_5776_()) return;

        // With an interval of 40, the timer reaches 40 on the 40th tick, resets and plays, so the
        // sound repeats every 40 ticks. An interval of 1 plays on every tick.
        entity.timer++;

        // 指定されたインターバルに達したら音を鳴らす
        if (entity.timer >= entity.interval) {
            entity.timer = 0;

            // 音を鳴らす (ブロックの中心から流れる)
            // SoundSource.BLOCKS は、設定画面の「ブロック」音量スライダーの影響を受けます
            level.m_5594_(
                    null,
                    pos,
                    entity.soundType.getSound(),
                    SoundSource.BLOCKS,
                    1.25f,
                    1.0f
            );
        }
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        // The sound type is saved by constant name, so renaming a GuidanceSound constant makes old
        // data fall back to PING_PONG on load.
        nbt.m_128359_("SoundType", soundType.name());
        nbt.m_128405_("Interval", interval);
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        try {
            // A name that matches no GuidanceSound constant throws IllegalArgumentException, which
            // is caught below and falls back to PING_PONG.
            this.soundType = GuidanceSound.valueOf(nbt.m_128461_("SoundType"));
        } catch (IllegalArgumentException e) {
            this.soundType = GuidanceSound.PING_PONG;
        }
        // The fallback uses the default of the sound type that was just loaded, not PING_PONG's
        // default, so soundType has to be read first.
        this.interval = nbt.m_128451_("Interval");
        // 0以下ならデフォルト値に戻す
        if (this.interval <= 0) this.interval = this.soundType.getDefaultInterval();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        writeCompoundTag(tag);
        return tag;
    }
}
