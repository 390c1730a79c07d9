package com.solnorel;

import com.solnorel.blocks.ModBlocks;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class ModItemGroup {
    /**
     * The icon is passed as a supplier, so the block's stack is built when the group asks for it
     * rather than when this class loads.
     */
    public static final class_1761 JR_ADDON_GROUP = FabricItemGroupBuilder.build(
            new class_2960("mtr-east-japan-railway-addon","general"),
            () -> new class_1799(ModBlocks.EAST_JAPAN_TICKET_IC_ONLY_BARRIER_ENTRANCE));
}
