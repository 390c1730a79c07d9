// Stand-in for Minecraft 1.20.1's SoundEvents (net.minecraft.sounds): the vanilla sounds the addon plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent f_12065_ = register("block.lantern.place"); // a vanilla sound, played when a part is fitted

	private SoundEvents() {
	}

	private static SoundEvent register(String path) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
	}
}
