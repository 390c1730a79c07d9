// Stand-in for Minecraft 1.20.1's SimpleSoundInstance (net.minecraft.client.resources.sounds).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final float volume;
	private final float pitch;

	public SimpleSoundInstance(ResourceLocation location, float volume, float pitch) {
		this.location = location;
		this.volume = volume;
		this.pitch = pitch;
	}

	/** forUI: a quiet sound with the given pitch, as the GUI plays it. */
	public static SimpleSoundInstance forUI(ResourceLocation location, float pitch) {
		return new SimpleSoundInstance(location, 0.25F, pitch);
	}

	@Override
	public ResourceLocation m_7904_() {
		return location;
	}

	@Override
	public float m_7769_() {
		return volume;
	}

	@Override
	public float m_7783_() {
		return pitch;
	}

	@Override
	public String toString() {
		return "Sound[" + location + "]";
	}
}
