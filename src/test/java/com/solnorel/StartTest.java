/*
 * Checks what starting the addon through Host leaves in the game: registry entries under the
 * namespace, the creative tab and its contents, packet receivers, client renderers and render
 * layers, and the answers given for ids missing from a save. Each test begins with Host.start()
 * and then inspects state only through the game's registries, events and Host's lookups. The
 * figures tie together: 63 block items plus 7 plain items make the 70 items that the namespace,
 * and also the tab, must hold.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.solnorel.gui.SignalPlateEditScreen;
import com.solnorel.renderer.*;

import dev.architectury.networking.NetworkManager;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.MissingMappingsEvent;
import standin.Host;

class StartTest {
	/**
	 * Namespace for every id check below; Host.id with a bare path resolves into it, as the
	 * comparison with Host.id("seat_entity") shows.
	 */
	private static final String NS = "mtr-east-japan-railway-addon";

	/**
	 * Resolves each id the item registry lists under the namespace to its Item, giving the
	 * reference set the creative tab must match exactly.
	 */
	private static Set<Item> namespaceItems() {
		return Host.idsIn(BuiltInRegistries.f_257033_, NS).stream().map(BuiltInRegistries.f_257033_::m_7745_).collect(Collectors.toSet());
	}

	// Everything Main.init hands over is registered under the namespace; the packet receivers are in place.
	@Test
	void startRegistersEverythingUnderTheNamespace() {
		Host.start();
		List<ResourceLocation> blocks = Host.idsIn(BuiltInRegistries.f_256975_, NS);
		// 63 block ids are expected; the loop then demands an item of each same id.
		assertEquals(63, blocks.size());
		for (ResourceLocation id : blocks) {
			Item item = BuiltInRegistries.f_257033_.m_7745_(id);
			assertInstanceOf(BlockItem.class, item, id.toString());
			// assertSame, not assertEquals: the BlockItem must wrap the very block instance
			// registered under that id.
			assertSame(BuiltInRegistries.f_256975_.m_7745_(id), ((BlockItem) item).m_40614_(), id.toString());
		}
		// 63 block items plus the 7 plain items checked next leaves no room for any other item
		// under the namespace.
		assertEquals(63 + 7, Host.idsIn(BuiltInRegistries.f_257033_, NS).size());
		for (String item : List.of("catenary_spool", "catenary_remover", "control_terminal", "crossing_sign", "crossing_light_h", "crossing_light_v", "crossing_speaker")) {
			assertFalse(Host.item(item) instanceof BlockItem, item);
		}
		// 24 ids here; the renderer test finds renderers for 20 of them, so 4 get none.
		assertEquals(24, Host.idsIn(BuiltInRegistries.f_257049_, NS).size());
		// Only paths are compared, as a set, so order does not matter.
		assertEquals(Set.of("ping_pong", "electric_bird", "info_map", "restroom", "crossing_alarm"),
				Host.idsIn(BuiltInRegistries.f_256894_, NS).stream().map(ResourceLocation::m_135815_).collect(Collectors.toSet()));
		assertEquals(List.of(Host.id("seat_entity")), Host.idsIn(BuiltInRegistries.f_256780_, NS));

		// Each of the nine ids needs a client-to-server receiver; passing the id as the message
		// makes a failure name the packet.
		for (String packet : List.of("update_sign", "update_signal_plate", "update_guide_sign", "update_stopping_pos", "update_gradient_marker",
				"update_speed_limit", "update_jnr_sign", "update_crossing_gate", "update_guidance_bell")) {
			assertTrue(NetworkManager.hasReceiver(NetworkManager.Side.C2S, Host.id(packet)), packet);
		}
	}

	// The tab is registered with its title and icon, and holds exactly the namespace's items.
	@Test
	void creativeTabHoldsExactlyTheNamespacesItems() {
		Host.start();
		ResourceLocation tabId = Host.id("general");
		CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(tabId);
		assertNotNull(tab);
		// The title must be a translatable component, so its key can be read back.
		TranslatableContents title = assertInstanceOf(TranslatableContents.class, tab.m_40786_().m_214077_());
		// With NS this is "itemGroup.mtr-east-japan-railway-addon.general".
		assertEquals("itemGroup." + NS + ".general", title.m_237508_());
		// The icon's item must be the same instance as the registered barrier item.
		assertSame(Host.item("east_japan_ticket_barrier_ic_only_entrance"), tab.m_40787_().m_41720_());

		List<ItemStack> contents = Host.tabContents(tabId);
		Set<Item> items = contents.stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
		// 70 stacks whose items equal the 70-item namespace set means each item appears exactly
		// once, with no duplicates.
		assertEquals(70, contents.size());
		assertEquals(namespaceItems(), items);
	}

	// A save names ids of the namespace; those the registries hold are remapped, the others left alone.
	@Test
	void missingIdsAreRemappedOnlyWhenRegistered() {
		Host.start();
		List<ResourceLocation> ids = List.of(Host.id("station_clock"), Host.id("old_gate"));
		Map<String, MissingMappingsEvent.Mapping<?>> byId = new LinkedHashMap<>();
		for (MissingMappingsEvent.Mapping<?> m : Host.missingMappings(ids)) {
			// Keys read like "block station_clock" or "item station_clock": the registry key's
			// path, a space, the missing id's path.
			byId.put(m.getRegistryKey().m_135782_().m_135815_() + " " + m.getKey().m_135815_(), m);
		}
		// station_clock is registered, so both its block and item mapping point at the live
		// instances.
		assertEquals(MissingMappingsEvent.Action.REMAP, byId.get("block station_clock").getAction());
		assertSame(Host.block("station_clock"), byId.get("block station_clock").getTarget());
		assertEquals(MissingMappingsEvent.Action.REMAP, byId.get("item station_clock").getAction());
		assertSame(Host.item("station_clock"), byId.get("item station_clock").getTarget());
		// old_gate is not registered, so its mappings keep the DEFAULT action in both registries.
		assertEquals(MissingMappingsEvent.Action.DEFAULT, byId.get("block old_gate").getAction());
		assertEquals(MissingMappingsEvent.Action.DEFAULT, byId.get("item old_gate").getAction());
	}

	// Renderers, cutout layers, the seat's no-op renderer, and the brush opening the signal plate's screen.
	@Test
	void clientSetUpRegistersRenderersLayersAndBrushHandler() {
		// The returned host is kept for its client and world helpers, needed later in this test.
		Host host = Host.start();
		// 20 block entity paths mapped to the renderer class each must produce; map equality
		// ignores insertion order.
		Map<String, Class<?>> expected = new LinkedHashMap<>();
		expected.put("jr_east_vertical_sign", RenderJREastVerticalSign.class);
		expected.put("hanging_station_sign", RenderHangingStationSign.class);
		expected.put("signal_plate", RenderSignalPlate.class);
		expected.put("two_light_signal", RenderTwoLightSignal.class);
		expected.put("three_light_signal", RenderThreeLightSignal.class);
		expected.put("four_light_signal", RenderFourLightSignal.class);
		expected.put("switching_signal", RenderSwitchingSignal.class);
		expected.put("station_clock", RenderStationClock.class);
		expected.put("east_japan_pids", RenderEastJapanPIDS.class);
		expected.put("station_guide_sign", RenderStationGuideSign.class);
		expected.put("stopping_position_sign", RenderStoppingPositionSign.class);
		expected.put("speed_limit_sign", RenderSpeedLimitSign.class);
		expected.put("gradient_marker", RenderGradientMarker.class);
		expected.put("catenary_insulator", RenderCatenaryInsulator.class);
		expected.put("communication_insulator", RenderCommunicationInsulator.class);
		expected.put("movable_bracket", RenderMovableBracket.class);
		expected.put("jnr_station_sign", RenderJNRStationSign.class);
		expected.put("crossing_signmark", RenderCrossingSignmark.class);
		expected.put("crossing_pole", RenderCrossingPole.class);
		expected.put("crossing_gate", RenderCrossingGate.class);
		// As the game does on a resource reload: every provider makes its renderer.
		Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = BlockEntityRenderers.m_173598_(
				new BlockEntityRendererProvider.Context(host.minecraft.m_167982_(), host.minecraft.f_91062_));
		Map<String, Class<?>> made = new LinkedHashMap<>();
		renderers.forEach((type, renderer) -> {
			ResourceLocation id = BuiltInRegistries.f_257049_.m_7981_(type);
			// Skips types without an id and types of other namespaces, so only the addon's
			// renderers are compared.
			if (id != null && id.m_135827_().equals(NS)) made.put(id.m_135815_(), renderer.getClass());
		});
		assertEquals(expected, made);

		// 33 block paths; the set equality below fails on a missing block and on an extra one
		// alike.
		Set<String> cutout = new HashSet<>(List.of("guidance_block", "caution_block", "caution_block_row", "caution_block_with_guidance_block",
				"caution_block_enclosedline", "route_marker_yellow", "route_marker_white", "vertical_station_name_sign", "hanging_station_sign",
				"signal_plate", "two_light_signal", "three_light_signal", "four_light_signal", "switching_signal", "station_clock", "east_japan_pids",
				"station_guide_sign", "station_guide_sign_pole", "stopping_position_sign", "speed_limit_sign", "gradient_marker",
				"concrete_catenary_pole", "truss_catenary_pole", "steel_pipe_catenary_pole", "catenary_insulator", "communication_insulator",
				"catenary_structure", "steel_pipe_catenary_structure", "movable_bracket", "jnr_station_sign", "crossing_signmark",
				"crossing_pole", "crossing_gate"));
		Set<String> layered = new HashSet<>();
		// Every block with an assigned layer is visited; those in the namespace must all share the
		// same layer instance.
		for (Map.Entry<Block, RenderType> e : ItemBlockRenderTypes.renderLayers().entrySet()) {
			ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(e.getKey());
			if (id.m_135827_().equals(NS)) {
				assertSame(RenderType.m_110463_(), e.getValue(), id.toString());
				layered.add(id.m_135815_());
			}
		}
		assertEquals(cutout, layered);

		// The provider is looked up by the seat's entity type instance, not by id.
		EntityRendererProvider<?> seat = EntityRenderers.providers().get(BuiltInRegistries.f_256780_.m_7745_(Host.id("seat_entity")));
		assertNotNull(seat);
		// Building a renderer from the provider must yield a NoopRenderer.
		assertInstanceOf(NoopRenderer.class, seat.m_174009_(new EntityRendererProvider.Context(host.minecraft.f_91062_)));

		// host.place returns where the block landed; it is clicked on its south face below.
		BlockPos plate = host.place("signal_plate", new BlockPos(0, 0, 2), Direction.UP);
		// First click with an item other than the brush: no screen may open, so the screen depends
		// on the held item.
		host.hold(Items.f_42153_);
		host.rightClick(plate, Direction.SOUTH);
		assertNull(host.screen());
		host.hold("mtr:brush");
		Host.Click click = host.rightClick(plate, Direction.SOUTH);
		// With the brush the client side reports SUCCESS and the edit screen is open.
		assertEquals(InteractionResult.SUCCESS, click.client());
		assertInstanceOf(SignalPlateEditScreen.class, host.screen());
	}

	// The tab listener fills only the addon's own tab: another tab, even in the addon's namespace, gets nothing.
	@Test
	void otherTabsGetNoneOfTheAddonsItems() {
		Host.start();
		// Even though the brush is registered, it must not appear in the addon's own tab.
		assertTrue(Host.tabContents(Host.id("general")).stream().noneMatch(s -> s.m_41720_() == Host.item("mtr:brush")));
		// One vanilla tab key and one key in the namespace that is not "general".
		for (String other : List.of("minecraft:building_blocks", NS + ":other")) {
			ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, Host.id(other));
			// A fresh event per key is posted to all mods; any entry added to it fails the test.
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(CreativeModeTab.builder().m_257652_(), key, true);
			Host.loader().postToMods(event);
			assertTrue(event.getEntries().isEmpty(), other);
		}
	}

	// Only the namespace's ids count: the same path under another namespace, or an item-only id in the block registry, is left.
	@Test
	void missingIdsOutsideTheRegistryOrNamespaceAreLeft() {
		Host.start();
		List<MissingMappingsEvent.Mapping<?>> mappings = Host.missingMappings(
				List.of(Host.id("catenary_spool"), Host.id("othermod:station_clock")), List.of(Host.id("othermod:station_clock")));
		assertEquals(MissingMappingsEvent.Action.DEFAULT, mappings.get(0).getAction());
		assertEquals(MissingMappingsEvent.Action.DEFAULT, mappings.get(1).getAction());
		assertEquals(MissingMappingsEvent.Action.DEFAULT, mappings.get(2).getAction());
	}
}
