// Stand-in for Minecraft 1.20.1's SoundManager (net.minecraft.client.sounds): takes the sounds played, which no device here plays.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public void m_120367_(SoundInstance sound) {
	}
}
