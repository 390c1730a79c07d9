/*
 * Acts as the Forge entry point. The constructor attaches the creative tab listeners to the mod
 * event bus, runs Main.init against a shared RegistriesWrapperImpl and then calls
 * registerAllDeferred on it. It also subscribes this instance to the Forge bus and, on clients
 * only, adds the ClientProxy listeners. registerCreativeTab creates the general tab, and
 * onCreativeTabBuild fills it with every item in the addon namespace. onMissingMappings remaps
 * saved block and item ids in that namespace to currently registered entries with the same path.
 */
package com.solnorel.forge;

import com.solnorel.Main;
import com.solnorel.blocks.ModBlocks;
import com.solnorel.mappings.ForgeUtilities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.MissingMappingsEvent;
import net.minecraftforge.registries.RegisterEvent;

@Mod("mtr_east_japan_railway_addon")
public class MainForge {
	/**
	 * Static, so a single wrapper gathers whatever Main.init registers and is what
	 * registerAllDeferred runs on.
	 */
	private static final RegistriesWrapperImpl registries = new RegistriesWrapperImpl();
	public static CreativeModeTab FORGE_JR_TAB;

	public MainForge() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		ForgeUtilities.registerModEventBus("mtr-east-japan-railway-addon", modEventBus);

		modEventBus.addListener(this::registerCreativeTab);
		modEventBus.addListener(this::onCreativeTabBuild);

		Main.init(registries);

		registries.registerAllDeferred();

		// Needed so that the @SubscribeEvent method onMissingMappings receives Forge bus events.
		MinecraftForge.EVENT_BUS.register(this);

		// DistExecutor runs this body only on the client distribution, so the ClientProxy listener
		// classes are touched only there. The double lambda is the supplier shape it requires.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			modEventBus.register(ClientProxy.ModEventBusListener.class);
			MinecraftForge.EVENT_BUS.register(ClientProxy.ForgeEventBusListener.class);
		});
	}

	private void registerCreativeTab(RegisterEvent event) {
		// RegisterEvent fires for each registry, and this early return limits the tab to the one
		// keyed Registries.f_279569_.
		if (!event.getRegistryKey().equals(Registries.f_279569_)) return;

		event.register(
				Registries.f_279569_, // Registry type
				new ResourceLocation("mtr-east-japan-railway-addon", "general"), // Tab ID
				() -> {
					// The tab is built inside the supplier and also stored in FORGE_JR_TAB, which
					// stays null until this supplier runs.
					FORGE_JR_TAB = CreativeModeTab.builder()
							.m_257941_(Component.m_237115_("itemGroup.mtr-east-japan-railway-addon.general"))
							.m_257737_(() -> new ItemStack(ModBlocks.EAST_JAPAN_TICKET_IC_ONLY_BARRIER_ENTRANCE.get()))
							.m_257652_();
					return FORGE_JR_TAB;
				}
				);
	}

	private void onCreativeTabBuild(BuildCreativeModeTabContentsEvent event) {
		// Matches the id registered above on both namespace and path. A tab of another mod named
		// general is skipped.
		if (event.getTabKey().m_135782_().m_135827_().equals("mtr-east-japan-railway-addon") &&
				event.getTabKey().m_135782_().m_135815_().equals("general")) {

			// Walks every entry of the item registry, the same registry the items section below
			// reads as Item. It adds each entry whose id namespace is the addon's and skips all
			// others.
			BuiltInRegistries.f_257033_.m_6579_().forEach(entry -> {
				ResourceLocation id = entry.getKey().m_135782_();
				if (id.m_135827_().equals("mtr-east-japan-railway-addon")) {
					event.m_246326_(entry.getValue());
				}
			});
		}
	}
	@SubscribeEvent
	public void onMissingMappings(MissingMappingsEvent event) {
		// OLD_ID equals the namespace the new ids use, so a saved id is looked up again under the
		// same namespace and path.
		final String OLD_ID = "mtr-east-japan-railway-addon";

		// --- Blocks ---
		event.getMappings(Registries.f_256747_, OLD_ID).forEach(mapping -> {
			// Check if the old path exists in the new registry
			ResourceLocation newId = ResourceLocation.fromNamespaceAndPath("mtr-east-japan-railway-addon", mapping.getKey().m_135815_());
			Block newBlock = BuiltInRegistries.f_256975_.m_7745_(newId);
			// Only ids the registry holds are remapped (its lookup gives air for any other); any other mapping is left untouched.
			if (BuiltInRegistries.f_256975_.m_7804_(newId)) {
				mapping.remap(newBlock);
			}
		});

		// --- Items ---
		event.getMappings(Registries.f_256913_, OLD_ID).forEach(mapping -> {
			// For example, a saved item path is remapped only if an item with that path is
			// registered now. Otherwise the mapping is left as it was.
			ResourceLocation newId = ResourceLocation.fromNamespaceAndPath("mtr-east-japan-railway-addon", mapping.getKey().m_135815_());
			Item newItem = BuiltInRegistries.f_257033_.m_7745_(newId);
			if (BuiltInRegistries.f_257033_.m_7804_(newId)) {
				mapping.remap(newItem);
			}
		});
	}
}
