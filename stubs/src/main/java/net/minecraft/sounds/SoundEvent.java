// Stand-in for Minecraft 1.20.1's SoundEvent (net.minecraft.sounds).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
		// Range and newSystem are dropped here; the game keeps both.
		this.location = location;
	}

	public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
		return new SoundEvent(location, 16.0F, false);
	}

	public ResourceLocation m_11660_() { // getLocation
		return location;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + location + "]";
	}
}
