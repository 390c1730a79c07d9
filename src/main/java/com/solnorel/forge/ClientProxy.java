/*
 * Passes client setup and block right-clicks on to MTREastJapanRailwayAddonClient, each through a
 * static listener class.
 */
package com.solnorel.forge;

import com.solnorel.MTREastJapanRailwayAddonClient;

import net.minecraft.world.InteractionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client side's listeners; MainForge registers them only on the client.
 */
public class ClientProxy {

	public static class ModEventBusListener {

		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {
			// Client setup runs the add-on's client initialisation.
			MTREastJapanRailwayAddonClient.onInitializeClient();
		}
	}

	public static class ForgeEventBusListener {

		@SubscribeEvent
		public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
			final InteractionResult result = MTREastJapanRailwayAddonClient.onUseBlock(event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
			// Any result other than PASS cancels the event and sets that result, so the add-on's
			// outcome replaces normal handling; PASS leaves the event untouched.
			if (result != InteractionResult.PASS) {
				event.setCanceled(true);
				event.setCancellationResult(result);
			}
		}
	}
}
