/*
 * Plays the crossing alarm in a fixed rhythm while the pole is powered and has a speaker
 * attachment on at least one of its four sides. The only state kept is soundTimer, which the
 * static tick counts up and which is saved under SoundTimer.
 */
package com.solnorel.blockentities;

import com.solnorel.blocks.BlockCrossingPole;
import com.solnorel.data.EnumCrossingAttachment;
import com.solnorel.data.ModSounds;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCrossingPole extends BlockEntityMapper {
    private int soundTimer = 0;

    public TileEntityCrossingPole(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CROSSING_POLE.get(), pos, state);
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        this.soundTimer = nbt.m_128451_("SoundTimer");
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        nbt.m_128405_("SoundTimer", this.soundTimer);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TileEntityCrossingPole blockEntity) {
        // Everything below runs only when level.m_5776_() returns false.
        if (level.m_5776_()) return;

        // Losing power resets the count, so the next powered period starts a full cycle.
        if (!state.m_61143_(BlockCrossingPole.POWERED)) {
            blockEntity.soundTimer = 0;
            return;
        }

        boolean hasSpeaker = state.m_61143_(BlockCrossingPole.NORTH) == EnumCrossingAttachment.SPEAKER ||
                state.m_61143_(BlockCrossingPole.EAST) == EnumCrossingAttachment.SPEAKER ||
                state.m_61143_(BlockCrossingPole.SOUTH) == EnumCrossingAttachment.SPEAKER ||
                state.m_61143_(BlockCrossingPole.WEST) == EnumCrossingAttachment.SPEAKER;

        if (hasSpeaker) {
            blockEntity.soundTimer++;
            // The count runs from 1 to 9 and then resets, so the alarm plays on every ninth
            // powered tick, starting with the ninth tick after power arrives. m_6596_ follows each
            // reset.
            if (blockEntity.soundTimer >= 9) {
                SoundEvent sound = ModSounds.CROSSING_ALARM.get();
                level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.5f, 1.0f);
                blockEntity.soundTimer = 0;
                blockEntity.m_6596_();
            }
        } else {
            // Power without a speaker also resets the count, so a speaker added later starts from
            // zero.
            blockEntity.soundTimer = 0;
        }
    }
}
