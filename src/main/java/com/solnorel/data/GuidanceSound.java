/*
 * Pairs each guidance sound with a serialized name, a default repeat interval and a SoundEvent.
 * The SoundEvent comes from the ModSounds holders, whose get is called while these constants are
 * built, so the holders must answer by the time this enum first loads.
 */
package com.solnorel.data;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringRepresentable;

public enum GuidanceSound implements StringRepresentable {
    PING_PONG("ping_pong", 10, ModSounds.PING_PONG.get()),
    INFO_MAP("info_map", 13, ModSounds.INFO_MAP.get()),
    RESTROOM("restroom", 6, ModSounds.RESTROOM.get()),
    ELECTRONIC_BIRD("electronic_bird", 22, ModSounds.ELECTRONIC_BIRD.get());

    private final String name;
    private final int defaultIntervalTicks;
    private final SoundEvent soundEvent;

    GuidanceSound(String name, int defaultIntervalSeconds, SoundEvent soundEvent) {
        this.name = name;
        // The interval is stored in ticks at 20 per second, so INFO_MAP's 13 seconds becomes 260.
        this.defaultIntervalTicks = defaultIntervalSeconds * 20;
        this.soundEvent = soundEvent;
    }

    public SoundEvent getSound() { return soundEvent; }
    public int getDefaultInterval() { return defaultIntervalTicks; }

    @Override
    public String m_7912_() {
        return name;
    }
}
