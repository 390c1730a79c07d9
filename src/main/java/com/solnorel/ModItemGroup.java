/*
 * Defines the addon's creative tab as an MTR CreativeModeTabs.Wrapper with the id
 * mtr-east-japan-railway-addon:general.
 */
package com.solnorel;

import com.solnorel.blocks.ModBlocks;

import mtr.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.resources.ResourceLocation;

public class ModItemGroup {
    /**
     * The icon is given as a lambda, so the barrier entrance holder's get() runs only when the
     * wrapper invokes it, not when this field is set.
     */
    public static final CreativeModeTabs.Wrapper JR_ADDON_GROUP = new CreativeModeTabs.Wrapper(
            new ResourceLocation("mtr-east-japan-railway-addon","general"),
            () -> new ItemStack(ModBlocks.EAST_JAPAN_TICKET_IC_ONLY_BARRIER_ENTRANCE.get()));
}
