/*
 * Adds a callback at the start of a method of the client-side Minecraft class; the callback
 * receives Mixin's CallbackInfo, and its body has no statements yet.
 */
package com.solnorel.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks this class as client-only, matching its target, the client Minecraft class.
 */
@OnlyIn(Dist.CLIENT)
@Mixin(Minecraft.class)
public class ExampleClientMixin {

	/**
	 * HEAD runs the callback before the target method's first instruction.
	 */
	@Inject(at = @At("HEAD"), method = "method_1514")
	private void init(CallbackInfo info) {
		// This code is injected into the start of the target method
	}
}
