/*
 * Drives the speed-limit sign, gradient marker, guidance bell and crossing gate edit screens the
 * way a player would, through the Host harness. Each test places a block, opens its screen with
 * the brush, clicks buttons and retypes fields, then closes the screen with Escape or a save
 * button. The checks then read the server and client block entities and block states, the texts
 * drawn in the current frame, or the sounds the level played. The later tests pin the rules
 * underneath: input filters, fallbacks for bad or empty input, a reach limit on saves, which level
 * a save lands in, and how out-of-range values in a packet are handled.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.solnorel.blockentities.TileEntityCrossingGate;
import com.solnorel.blockentities.TileEntityGradientMarker;
import com.solnorel.blockentities.TileEntityGuidanceBell;
import com.solnorel.blockentities.TileEntityHangingStationSign;
import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.blocks.BlockGradientMarker;
import com.solnorel.blocks.BlockSpeedLimitSign;
import com.solnorel.data.EnumGradientType;
import com.solnorel.data.EnumSpeedLimitType;
import com.solnorel.data.GuidanceSound;
import com.solnorel.gui.GuidanceBellEditScreen;
import com.solnorel.gui.ScreenCrossingGate;
import com.solnorel.gui.ScreenGradientMarker;
import com.solnorel.gui.ScreenSpeedLimitSign;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;
import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import standin.Host;

/** The speed-limit sign, gradient marker, guidance bell and crossing gate edit screens, played as a player. */
class EditScreensMoreTest {
	/**
	 * GLFW key codes as the screen's key handler receives them: 259 deletes the character before
	 * the cursor, and 256 closes the screen, which in these tests also sends the edits to the
	 * server.
	 */
	private static final int BACKSPACE = 259, ESCAPE = 256;

	// Places the block on the spot, takes the brush and right-clicks the block's south face: the edit screen opens.
	private static Screen openWithBrush(Host host, String blockId, BlockPos pos) {
		// Facing north before placing fixes the block's orientation, so every test clicks the same
		// south face of the same kind of block.
		host.face(Direction.NORTH);
		// place returns where the block ended up; checking that position and the block found there
		// keeps a test from editing nothing without noticing.
		assertEquals(pos, host.place(blockId, pos, Direction.UP));
		assertEquals(Host.block(blockId), host.blockAt(pos).m_60734_());
		host.hold("mtr:brush");
		// Only the client-side result is checked: SUCCESS means the brush was accepted, and an
		// edit screen must then be open.
		assertEquals(InteractionResult.SUCCESS, host.rightClick(pos, Direction.SOUTH).client());
		assertNotNull(host.screen(), "the brush opens an edit screen");
		return host.screen();
	}

	/**
	 * Looks a widget up by its exact visible label; on failure the message lists every label on
	 * the screen, which helps after a cycling button has relabelled itself.
	 */
	private static AbstractWidget button(Screen screen, String label) {
		AbstractWidget widget = screen.findWidget(label);
		assertNotNull(widget, "button " + label + " in " + screen.widgets().stream().map(w -> w.m_6035_().getString()).toList());
		return widget;
	}

	/**
	 * Edit boxes in the screen's widget order, so index 0 is the first field the screen added.
	 */
	private static List<EditBox> fields(Screen screen) {
		return screen.widgets().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
	}

	// Clicks into the field, wipes what it shows with backspace, then types the text.
	private static void retype(Screen screen, EditBox field, String text) {
		screen.click(field);
		// One backspace per character the field shows, so a field holding 6 gets a single press;
		// the new text then goes through the field's own filter, just like a player's keys.
		for (int i = field.m_94155_().length(); i > 0; i--) screen.pressKey(BACKSPACE);
		screen.type(text);
	}

	private static List<String> drawnTexts(Host host) {
		// Every string drawn in the host's current frame, in draw order; the tests only check
		// whether a text is present.
		return host.frame().texts().stream().map(Font.DrawnText::text).toList();
	}

	private static long soundsOf(Level level, GuidanceSound sound, BlockPos pos) {
		// Counts only sounds played at exactly this position with this enum's sound event, so
		// another bell or another sound does not add to the count.
		return level.getSoundsPlayed().stream().filter(s -> s.sound() == sound.getSound() && s.pos().equals(pos)).count();
	}

	// ---- the screens ----

	@Test
	void speedLimitSignValueAndTypeReachStateAndAreDrawn() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "speed_limit_sign", pos);
		assertInstanceOf(ScreenSpeedLimitSign.class, screen);

		// The type button relabels itself on each click: Normal becomes Branch Left, which the
		// block state later holds as LEFT.
		screen.click(button(screen, "Type: Normal (通常)"));
		assertNotNull(screen.findWidget("Type: Branch Left (左分岐)"));
		retype(screen, fields(screen).get(0), "80");
		// Escape both closes the screen and sends the edits: the value reaches the server and
		// client entities, and the type reaches the block state on both sides.
		screen.pressKey(ESCAPE);
		assertNull(host.screen());

		TileEntitySpeedLimitSign server = host.blockEntity(pos), client = host.clientBlockEntity(pos);
		assertEquals("80", server.getLimitValue());
		assertEquals("80", client.getLimitValue());
		assertEquals(EnumSpeedLimitType.LEFT, host.blockAt(pos).m_61143_(BlockSpeedLimitSign.TYPE));
		assertEquals(EnumSpeedLimitType.LEFT, host.clientBlockAt(pos).m_61143_(BlockSpeedLimitSign.TYPE));
		assertTrue(drawnTexts(host).contains("80"));
	}

	@Test
	void gradientMarkerBothFacesReachStateAndAreDrawn() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "gradient_marker", pos);
		assertInstanceOf(ScreenGradientMarker.class, screen);
		EditBox value = fields(screen).get(0);

		// Front: UP -> DOWN, value 25.
		screen.click(button(screen, "Type: UP (上り)"));
		retype(screen, value, "25");
		// Back: DOWN -> LEVEL -> UP, value 5.
		screen.click(button(screen, "Editing: FRONT (表面)"));
		assertEquals("10", value.m_94155_(), "the back's own value is shown");
		screen.click(button(screen, "Type: DOWN (下り)"));
		screen.click(button(screen, "Type: LEVEL (水平)"));
		retype(screen, value, "5");
		screen.pressKey(ESCAPE);

		// The entity stores the types as ordinals, DOWN as 1 and UP as 0, while the block state
		// carries the same types as enum properties.
		for (TileEntityGradientMarker marker : List.<TileEntityGradientMarker>of(host.blockEntity(pos), host.clientBlockEntity(pos))) {
			assertEquals(1, marker.getTypeFront());
			assertEquals("25", marker.getValueFront());
			assertEquals(0, marker.getTypeBack());
			assertEquals("5", marker.getValueBack());
		}
		for (var state : List.of(host.blockAt(pos), host.clientBlockAt(pos))) {
			assertEquals(EnumGradientType.DOWN, state.m_61143_(BlockGradientMarker.FRONT_TYPE));
			assertEquals(EnumGradientType.UP, state.m_61143_(BlockGradientMarker.BACK_TYPE));
		}
		List<String> texts = drawnTexts(host);
		assertTrue(texts.contains("25") && texts.contains("5"), texts.toString());
	}

	@Test
	void guidanceBellChosenSoundEveryIntervalTimes20Ticks() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "guidance_bell", pos);
		assertInstanceOf(GuidanceBellEditScreen.class, screen);

		// The chosen sound's button is disabled to mark it; the current screen is then fetched
		// again and used for the rest of the test.
		screen.click(button(screen, "RESTROOM"));
		screen = host.screen();
		assertFalse(button(screen, "RESTROOM").f_93623_, "the chosen sound's button is shown as chosen");
		// As the player sees it: one interval field, showing the sound's default (6 s).
		assertEquals(1, fields(screen).size());
		EditBox interval = fields(screen).get(0);
		assertEquals("6", interval.m_94155_());
		// The interval is typed in seconds and stored in ticks: 2 s × 20 = 40.
		retype(screen, interval, "2");
		screen.click(button(screen, "Save & Close"));
		assertNull(host.screen());

		TileEntityGuidanceBell server = host.blockEntity(pos), client = host.clientBlockEntity(pos);
		assertEquals(GuidanceSound.RESTROOM, server.soundType);
		assertEquals(40, server.interval);
		assertEquals(GuidanceSound.RESTROOM, client.soundType);
		assertEquals(40, client.interval);

		// The first ring comes on the 40th tick after saving: 39 ticks give none, one more gives
		// the first, and 40 more give the second, so the bell repeats every interval ticks.
		host.tick(39);
		assertEquals(0, soundsOf(host.level, GuidanceSound.RESTROOM, pos));
		host.tick(1);
		assertEquals(1, soundsOf(host.level, GuidanceSound.RESTROOM, pos));
		host.tick(40);
		assertEquals(2, soundsOf(host.level, GuidanceSound.RESTROOM, pos));
		// Only the chosen sound plays; the default PING_PONG does not play alongside it.
		assertEquals(0, soundsOf(host.level, GuidanceSound.PING_PONG, pos));
	}

	@Test
	void crossingGateScreenLengthAndDelayInTicks() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "crossing_gate", pos);
		assertInstanceOf(ScreenCrossingGate.class, screen);
		List<EditBox> fields = fields(screen);
		// A fresh gate shows length 6 and a delay of 4.0 in the second field.
		assertEquals("6", fields.get(0).m_94155_());
		assertEquals("4.0", fields.get(1).m_94155_());

		retype(screen, fields.get(0), "4");
		// The delay is typed in seconds and may have decimals: 2.5 s × 20 = 50 ticks.
		retype(screen, fields.get(1), "2.5");
		screen.click(button(screen, "Save"));
		assertNull(host.screen());

		TileEntityCrossingGate server = host.blockEntity(pos), client = host.clientBlockEntity(pos);
		assertEquals(4, server.getGateLength());
		assertEquals(50, server.getDelayTicks());
		assertEquals(4, client.getGateLength());
		assertEquals(50, client.getDelayTicks());
	}

	// ---- the rules they rest on ----

	@Test
	void guidanceBell_emptyIntervalFallsBackToFiveSeconds() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "guidance_bell", pos);
		// The interval field takes digits only, so typing x leaves it empty; saving an empty
		// interval gives 5 s, i.e. 100 ticks, with the default PING_PONG sound.
		retype(screen, fields(screen).get(0), "x");
		assertEquals("", fields(screen).get(0).m_94155_(), "non-digits are dropped");
		screen.click(button(screen, "Save & Close"));

		TileEntityGuidanceBell bell = host.blockEntity(pos);
		assertEquals(GuidanceSound.PING_PONG, bell.soundType);
		assertEquals(100, bell.interval);
		// The first ring lands on tick 100 exactly.
		host.tick(100);
		assertEquals(1, soundsOf(host.level, GuidanceSound.PING_PONG, pos));
	}

	@Test
	void crossingGate_badTextKeepsThreeAndForty() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "crossing_gate", pos);
		// Text that does not parse gives length 3 and a delay of 40 ticks, which are not the 6 and
		// 4.0 that a fresh screen shows.
		retype(screen, fields(screen).get(0), "ab");
		retype(screen, fields(screen).get(1), "soon");
		screen.click(button(screen, "Save"));

		// Read from the client entity, so these fallback values are also what the client receives.
		TileEntityCrossingGate gate = host.clientBlockEntity(pos);
		assertEquals(3, gate.getGateLength());
		assertEquals(40, gate.getDelayTicks());
	}

	@Test
	void speedLimitSign_fieldKeepsOnlyThreeDigitsAndTypeWraps() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "speed_limit_sign", pos);
		// The field drops non-digits and stops at three characters: 1a2b34 keeps 1, 2 and 3, and
		// the 4 is refused.
		retype(screen, fields(screen).get(0), "1a2b34");
		assertEquals("123", fields(screen).get(0).m_94155_());
		// Three clicks go Normal, Branch Left, Branch Right and back to Normal, so the type list
		// wraps around.
		screen.click(button(screen, "Type: Normal (通常)"));
		screen.click(button(screen, "Type: Branch Left (左分岐)"));
		screen.click(button(screen, "Type: Branch Right (右分岐)"));
		screen.pressKey(ESCAPE);

		assertEquals("123", host.<TileEntitySpeedLimitSign>clientBlockEntity(pos).getLimitValue());
		assertEquals(EnumSpeedLimitType.NORMAL, host.clientBlockAt(pos).m_61143_(BlockSpeedLimitSign.TYPE));
	}

	@Test
	void gradientMarker_levelLocksTheValueAndDrawsL() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		Screen screen = openWithBrush(host, "gradient_marker", pos);
		EditBox value = fields(screen).get(0);
		// Two clicks go UP, DOWN, LEVEL; with LEVEL chosen the field refuses the typed 7 and keeps
		// 10, and the marker draws L instead of a number.
		screen.click(button(screen, "Type: UP (上り)"));
		screen.click(button(screen, "Type: DOWN (下り)"));
		retype(screen, value, "7");
		assertEquals("10", value.m_94155_(), "LEVEL takes no value");
		screen.pressKey(ESCAPE);

		assertEquals(EnumGradientType.LEVEL, host.clientBlockAt(pos).m_61143_(BlockGradientMarker.FRONT_TYPE));
		List<String> texts = drawnTexts(host);
		assertTrue(texts.contains("L") && !texts.contains("7"), texts.toString());
	}

	@Test
	void editsSavedBeyondReachChangeNothing() {
		Host host = Host.start();
		BlockPos sign = new BlockPos(0, 1, 3), marker = new BlockPos(2, 1, 3), gate = new BlockPos(4, 1, 3), bell = new BlockPos(6, 1, 3);
		// Each screen is opened beside its block and saved after the player has gone 20 blocks away.
		Screen screen = openWithBrush(host, "hanging_station_sign", sign);
		// With the block at z 3 and the player at z 23.5, the save arrives from about 20 blocks
		// away and is ignored, so the sign keeps its default name.
		host.moveTo(0.5, 0, 23.5);
		retype(screen, fields(screen).get(0), "東京");
		screen.click(button(screen, "Save"));
		assertEquals("新  宿", host.<TileEntityHangingStationSign>blockEntity(sign).stationName);

		// Each screen is opened from the start spot, where the brush reaches; only the save is
		// sent from far away.
		host.moveTo(0.5, 0, 0.5);
		screen = openWithBrush(host, "gradient_marker", marker);
		host.moveTo(0.5, 0, 23.5);
		screen.click(button(screen, "Type: UP (上り)"));
		screen.pressKey(ESCAPE);
		// Neither the entity's ordinal nor the block state changes: the UP click is never applied.
		assertEquals(0, host.<TileEntityGradientMarker>blockEntity(marker).getTypeFront());
		assertEquals(EnumGradientType.UP, host.blockAt(marker).m_61143_(BlockGradientMarker.FRONT_TYPE));

		host.moveTo(0.5, 0, 0.5);
		screen = openWithBrush(host, "crossing_gate", gate);
		host.moveTo(0.5, 0, 23.5);
		retype(screen, fields(screen).get(0), "4");
		screen.click(button(screen, "Save"));
		assertEquals(6, host.<TileEntityCrossingGate>blockEntity(gate).getGateLength());

		host.moveTo(0.5, 0, 0.5);
		screen = openWithBrush(host, "guidance_bell", bell);
		host.moveTo(0.5, 0, 23.5);
		screen.click(button(screen, "RESTROOM"));
		screen.click(button(screen, "Save & Close"));
		assertEquals(GuidanceSound.PING_PONG, host.<TileEntityGuidanceBell>blockEntity(bell).soundType);
	}

	@Test
	void guidanceBellInAnotherLevelIsTheOneSet() {
		Host host = Host.start();
		BlockPos pos = new BlockPos(0, 1, 3);
		host.setBlock(pos, Host.block("guidance_bell").m_49966_());
		// A second server level holds a bell at the same coordinates, and the sending player is
		// put in that level; the save must then land in the player's level, not in the host's.
		ServerLevel nether = new ServerLevel(host.server);
		nether.m_46597_(pos, Host.block("guidance_bell").m_49966_());
		ServerPlayer traveller = new ServerPlayer(nether, "Player");
		traveller.m_6034_(0.5, 0, 0.5);
		NetworkManager.setServerPlayer(traveller);

		// The screen is built directly around that level's client-side entity, because the brush
		// helper works only in the host's level.
		host.minecraft.m_91152_(new GuidanceBellEditScreen(pos, (TileEntityGuidanceBell) nether.clientLevel().m_7702_(pos)));
		Screen screen = host.screen();
		screen.click(button(screen, "RESTROOM"));
		screen.click(button(screen, "Save & Close"));
		assertEquals(GuidanceSound.RESTROOM, ((TileEntityGuidanceBell) nether.m_7702_(pos)).soundType);
		assertEquals(GuidanceSound.PING_PONG, host.<TileEntityGuidanceBell>blockEntity(pos).soundType, "the overworld's bell is left alone");
	}

	@Test
	void outOfRangeOrdinalsWrapIntoTheEnumsAndUnknownSoundFallsBack() {
		Host host = Host.start();
		BlockPos sign = new BlockPos(0, 1, 3), marker = new BlockPos(2, 1, 3), bell = new BlockPos(4, 1, 3);
		host.place("speed_limit_sign", sign, Direction.UP);
		host.place("gradient_marker", marker, Direction.UP);
		host.place("guidance_bell", bell, Direction.UP);

		// Packets built by hand carry values that the screens cannot produce; this one holds the
		// position, the value text and a type ordinal.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(sign);
		buf.m_130070_("30");
		// The ordinal -1 wraps to the last of the three types, RIGHT, rather than being refused.
		buf.writeInt(-1);
		NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_SPEED_LIMIT, buf);
		assertEquals(EnumSpeedLimitType.RIGHT, host.clientBlockAt(sign).m_61143_(BlockSpeedLimitSign.TYPE));

		buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(marker);
		// Ordinals 4 and 3 wrap over the three gradient types to DOWN (1) and UP (0), and the
		// front's value 3 is still drawn.
		buf.writeInt(4);
		buf.m_130070_("3");
		buf.writeInt(3);
		buf.m_130070_("4");
		buf.writeInt(0);
		NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_GRADIENT_MARKER, buf);
		assertEquals(EnumGradientType.DOWN, host.clientBlockAt(marker).m_61143_(BlockGradientMarker.FRONT_TYPE));
		assertEquals(EnumGradientType.UP, host.clientBlockAt(marker).m_61143_(BlockGradientMarker.BACK_TYPE));
		assertTrue(drawnTexts(host).contains("3"));

		buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(bell);
		// An unknown sound name falls back to PING_PONG, and an interval of 1 s becomes 20 ticks.
		buf.m_130070_("NO_SUCH_SOUND");
		buf.writeInt(1);
		NetworkManager.sendToServer(com.solnorel.packet.PacketHandler.PACKET_UPDATE_BELL, buf);
		TileEntityGuidanceBell entity = host.clientBlockEntity(bell);
		assertEquals(GuidanceSound.PING_PONG, entity.soundType);
		assertEquals(20, entity.interval);
	}
}
