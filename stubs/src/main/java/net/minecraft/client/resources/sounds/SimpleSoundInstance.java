// Stand-in for Minecraft 1.20.1's SimpleSoundInstance (net.minecraft.client.resources.sounds).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;

	public SimpleSoundInstance(ResourceLocation location, float volume, float pitch) {
		this.location = location;
	}

	/** forUI: a quiet sound with the given pitch, as the GUI plays it. */
	public static SimpleSoundInstance forUI(ResourceLocation location, float pitch) {
		return new SimpleSoundInstance(location, 0.25F, pitch);
	}

	@Override
	public String toString() {
		return "Sound[" + location + "]";
	}
}
