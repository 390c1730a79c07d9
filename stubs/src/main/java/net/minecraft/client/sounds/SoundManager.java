// Stand-in for Minecraft 1.20.1's SoundManager (net.minecraft.client.sounds): records the sounds played.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	private final List<SoundInstance> played = new ArrayList<>();

	public void m_120367_(SoundInstance sound) {
		played.add(sound);
	}

	public void m_120399_(SoundInstance sound) {
		played.remove(sound);
	}

	/** Plain helper: the sounds played, in order. */
	public List<SoundInstance> playedSounds() {
		return Collections.unmodifiableList(played);
	}

	/** Plain helper: forget the played sounds. */
	public void clearPlayed() {
		played.clear();
	}
}
