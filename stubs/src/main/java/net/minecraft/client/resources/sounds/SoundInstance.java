// Stand-in for Minecraft 1.20.1's SoundInstance (net.minecraft.client.resources.sounds): a sound the client plays.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
	ResourceLocation m_7904_();

	float m_7769_();

	float m_7783_();
}
