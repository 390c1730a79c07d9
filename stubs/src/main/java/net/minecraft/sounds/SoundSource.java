// Stand-in for Minecraft 1.20.1's SoundSource (net.minecraft.sounds).
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
