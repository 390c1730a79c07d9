// Stand-in for Minecraft 1.20.1's SoundEvent (net.minecraft.sounds).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;
	private final float range;
	private final boolean newSystem;

	private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
		this.location = location;
		this.range = range;
		this.newSystem = newSystem;
	}

	public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
		return new SoundEvent(location, 16.0F, false);
	}

	public static SoundEvent m_262856_(ResourceLocation location, float range) { // createFixedRangeEvent
		return new SoundEvent(location, range, true);
	}

	public ResourceLocation m_11660_() { // getLocation
		return location;
	}

	public float m_215668_(float volume) { // getRange
		if (newSystem) return range;
		return volume > 1.0F ? 16.0F * volume : 16.0F;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + location + "]";
	}
}
