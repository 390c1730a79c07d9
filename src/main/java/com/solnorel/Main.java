/*
 * Runs common setup in a fixed order: blocks, items, block entities, client-to-server packets, the
 * server packet handler, sounds and then entities. The registries wrapper goes to each call that
 * takes it, and one line is logged at the end.
 */
package com.solnorel;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blocks.ModBlocks;
import com.solnorel.data.ModSounds;
import com.solnorel.entity.ModEntities;
import com.solnorel.items.ModItems;
import com.solnorel.network.ModPackets;
import com.solnorel.packet.PacketHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
	// This logger is used to write text to the console and the log file.
	public static final String MOD_ID = "mtr-east-japan-railway-addon";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static void init(RegistriesWrapper registries) {
		ModBlocks.registerModBlocks(registries);
		ModItems.registerModItems(registries);
		ModBlockEntities.registerBlockEntities(registries);
		// These two packet calls take no registries and run between the block entity and sound
		// registrations.
		ModPackets.registerC2SPackets();
		PacketHandler.registerServer();
		ModSounds.register(registries);
		ModEntities.register(registries);

		LOGGER.info("Hello Fabric world!");
	}
}
