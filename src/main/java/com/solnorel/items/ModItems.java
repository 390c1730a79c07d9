/*
 * Declares this mod's items as RegistryObject wrappers and registers all of them under the
 * JR_ADDON_GROUP tab when registerModItems runs. The three tools stack to one, and the four
 * crossing parts are plain items stacking to 64.
 */
package com.solnorel.items;

import com.solnorel.Main;
import com.solnorel.ModItemGroup;
import com.solnorel.RegistriesWrapper;

import mtr.CreativeModeTabs;
import mtr.RegistryObject;

import net.minecraft.world.item.Item;

public class ModItems {
    
    public static final String MOD_ID = "mtr-east-japan-railway-addon";
    
    /**
     * Returns a fresh Properties on each call, so the stack-size setter used for one item never
     * affects another.
     */
    public static Item.Properties createSettings() {
        return new Item.Properties();
    }

    // --- アイテム定義 ---
    
    // 1. 架線設置/伝送線設置用アイテム
    public static final RegistryObject<Item> CATENARY_SPOOL = new RegistryObject<>(() -> 
            new ItemCatenarySpool(createSettings().m_41487_(1)));
    /**
     * Each item is constructed inside a lambda handed to RegistryObject rather than when this
     * class loads.
     */
    public static final RegistryObject<Item> CATENARY_REMOVER = new RegistryObject<>(() -> 
    	new ItemCatenaryRemover(createSettings().m_41487_(1)));
    
    // 2. 制御端末 (踏切センサーと制御盤を紐付ける用)
    public static final RegistryObject<Item> CONTROL_TERMINAL = new RegistryObject<>(() -> 
            new ItemControlTerminal(createSettings().m_41487_(1)));

    // 3. 踏切セット部品 (ブロックではなく、ただのアイテム)
    public static final RegistryObject<Item> CROSSING_SIGN = new RegistryObject<>(() -> new Item(createSettings().m_41487_(64)));
    public static final RegistryObject<Item> CROSSING_LIGHT_H = new RegistryObject<>(() -> new Item(createSettings().m_41487_(64)));
    public static final RegistryObject<Item> CROSSING_LIGHT_V = new RegistryObject<>(() -> new Item(createSettings().m_41487_(64)));
    public static final RegistryObject<Item> CROSSING_SPEAKER = new RegistryObject<>(() -> new Item(createSettings().m_41487_(64)));

    /**
     * Each call passes a registry name, one of the wrappers above and the same tab, and every
     * field declared above is registered exactly once.
     */
    public static void registerModItems(RegistriesWrapper registries) {
        Main.LOGGER.info("Registering ModItems for mtr-east-japan-railway-addon");
        CreativeModeTabs.Wrapper tab = ModItemGroup.JR_ADDON_GROUP;

        // --- 登録 ---
        registries.registerItem("catenary_spool", CATENARY_SPOOL, tab);
        registries.registerItem("catenary_remover", CATENARY_REMOVER, tab);
        registries.registerItem("control_terminal", CONTROL_TERMINAL, tab);
        registries.registerItem("crossing_sign", CROSSING_SIGN, tab);
        registries.registerItem("crossing_light_h", CROSSING_LIGHT_H, tab);
        registries.registerItem("crossing_light_v", CROSSING_LIGHT_V, tab);
        registries.registerItem("crossing_speaker", CROSSING_SPEAKER, tab);
    }
}
