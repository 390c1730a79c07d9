/*
 * Drives the signal plate, hanging station sign, JNR station sign, station guide sign and stopping
 * position sign edit screens as a player, through the Host harness. Before each test a fresh host
 * is started with the player at (0.5, 64, 3.5) facing north. The test then places the block at POS
 * and opens its screen by right-clicking a face with the brush. Fields are filled by a click,
 * select-all, delete and typing, so each field's own filter and length limit apply. Results are
 * read from the server and client block entities and from the current frame's drawn texts, their
 * positions and colours, and its vertex colours.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.solnorel.blockentities.TileEntityHangingStationSign;
import com.solnorel.blockentities.TileEntityHangingStationSign.ArrowType;
import com.solnorel.blockentities.TileEntityJNRStationSign;
import com.solnorel.blockentities.TileEntitySignalPlate;
import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.blockentities.TileEntityStoppingPositionSign;
import com.solnorel.gui.ScreenJNRStationSign;
import com.solnorel.gui.ScreenStationGuideSign;
import com.solnorel.gui.ScreenStoppingPositionSign;
import com.solnorel.gui.SignalPlateEditScreen;
import com.solnorel.gui.StationSignEditScreen;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;
import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class EditScreensTest {
	/**
	 * POS lies three blocks north of the player's start, directly in the line of sight the start
	 * method sets up.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Replaced before every test by start, so no block or screen carries over from one test to the
	 * next.
	 */
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
		host.moveTo(0.5, 64, 3.5);
		host.face(Direction.NORTH);
	}

	// Places the block where the player looks, then right-clicks the given face with MTR's brush.
	private Screen placeAndBrush(String id, Direction face) {
		assertEquals(POS, host.place(id, POS, Direction.UP));
		assertSame(Host.block(id), host.blockAt(POS).m_60734_());
		return brush(face);
	}

	/**
	 * Used on its own to reopen a block that is already placed, from a chosen face.
	 */
	private Screen brush(Direction face) {
		host.hold("mtr:brush");
		assertEquals(InteractionResult.SUCCESS, host.rightClick(POS, face).client());
		assertNotNull(host.screen());
		return host.screen();
	}

	// As a player: click into the field, select all, delete, type.
	private static void fill(Screen screen, AbstractWidget field, String text) {
		screen.click(field);
		screen.m_7933_(65, 0, 2);
		screen.pressKey(259);
		screen.type(text);
	}

	private static void fill(Screen screen, String label, String text) {
		AbstractWidget field = screen.findWidget(label);
		assertNotNull(field, label);
		fill(screen, field, text);
	}

	private static void press(Screen screen, String label) {
		AbstractWidget button = screen.findWidget(label);
		assertNotNull(button, label);
		// click must report that it handled the press, so the test fails at a button the screen
		// does not act on.
		assertTrue(screen.click(button), label);
	}

	private static List<Font.DrawnText> drawn(MultiBufferSource.BufferSource frame, String text) {
		// Exact-text matches only; tests use the count to check that a string is drawn once per
		// face.
		return frame.texts().stream().filter(t -> t.text().equals(text)).toList();
	}

	private static boolean hasColour(MultiBufferSource.BufferSource frame, int rgb) {
		// Masks off alpha so colours compare as RGB; true if any vertex in the frame carries the
		// colour.
		return frame.allVertices().stream().anyMatch(v -> (v.color() & 0xFFFFFF) == rgb);
	}

	@Test
	void signalPlateMessageIsSavedSyncedAndDrawnDownThePlate() {
		Screen screen = placeAndBrush("signal_plate", Direction.SOUTH);
		assertInstanceOf(SignalPlateEditScreen.class, screen);
		fill(screen, "Message", "出発2");
		press(screen, "Save");
		assertNull(host.screen());

		assertEquals("出発2", host.<TileEntitySignalPlate>blockEntity(POS).message);
		assertEquals("出発2", host.<TileEntitySignalPlate>clientBlockEntity(POS).message);
		MultiBufferSource.BufferSource frame = host.frame();
		List<Font.DrawnText> chars = frame.texts();
		// The message is drawn one character at a time down the plate: each character lower than
		// the one before, all at one z, and that z lies between 1/16 and 0.2, just off the plate's
		// face.
		assertEquals(List.of("出", "発", "2"), chars.stream().map(Font.DrawnText::text).toList());
		for (int i = 1; i < chars.size(); i++) {
			assertTrue(chars.get(i).position().y < chars.get(i - 1).position().y, "each character under the one before");
			assertEquals(chars.get(0).position().z, chars.get(i).position().z, 1e-4);
		}
		assertTrue(chars.get(0).position().z > 1 / 16f && chars.get(0).position().z < 0.2f, "just in front of the plate");
	}

	@Test
	void hangingStationSignFieldsArrowsAndBothFaces() {
		Screen screen = placeAndBrush("hanging_station_sign", Direction.SOUTH);
		assertInstanceOf(StationSignEditScreen.class, screen);
		fill(screen, "Name", "東京");
		fill(screen, "Hiragana", "とうきょう");
		fill(screen, "Romaji", "Tokyo");
		fill(screen, "Next St.", "神田");
		fill(screen, "Next Roma", "Kanda");
		fill(screen, "Prev St.", "有楽町");
		fill(screen, "Prev Roma", "Yurakucho");
		fill(screen, "Prefix", "JY");
		fill(screen, "Num", "01");
		// Colour fields accept hex with or without a leading #; both parse to the RGB ints
		// asserted below.
		fill(screen, "Line Color", "9ACD32");
		fill(screen, "Station Color", "#80C241");
		// Arrows cycle None, <--, -->: two clicks on the front end on RIGHT, and one click on the
		// back ends on LEFT.
		press(screen, "Front: None");
		press(screen, "Front: <--");
		press(screen, "Back: None");
		assertNotNull(screen.findWidget("Front: -->"));
		press(screen, "Save");
		assertNull(host.screen());

		for (TileEntityHangingStationSign sign : List.<TileEntityHangingStationSign>of(host.blockEntity(POS), host.clientBlockEntity(POS))) {
			assertEquals(List.of("東京", "とうきょう", "Tokyo", "神田", "Kanda", "有楽町", "Yurakucho", "JY", "01"),
					List.of(sign.stationName, sign.stationHiragana, sign.stationRomaji, sign.nextStation, sign.nextStationRomaji,
							sign.prevStation, sign.prevStationRomaji, sign.stationNumberPrefix, sign.stationNumber));
			assertEquals(0x9ACD32, sign.lineColor);
			assertEquals(0x80C241, sign.stationColor);
			assertEquals(ArrowType.RIGHT, sign.arrowTypeFront);
			assertEquals(ArrowType.LEFT, sign.arrowTypeBack);
		}

		MultiBufferSource.BufferSource frame = host.frame();
		assertTrue(hasColour(frame, 0x9ACD32) && hasColour(frame, 0x80C241));
		// Each of these strings is drawn twice, once on each face.
		for (String text : List.of("東京", "とうきょう", "Tokyo", "JY", "01")) {
			assertEquals(2, drawn(frame, text).size(), text);
		}
		// Both faces: the next station stays on the east of the sign and the previous on the west, so the
		// back, read from the north, has them swapped; the front (south) reads west to east, the back east to west.
		List<Font.DrawnText> next = drawn(frame, "神田");
		List<Font.DrawnText> prev = drawn(frame, "有楽町");
		assertEquals(2, next.size());
		assertEquals(2, prev.size());
		for (int face = 0; face < 2; face++) {
			assertTrue(centreX(next.get(face)) > 0.5 && centreX(prev.get(face)) < 0.5);
			Font.DrawnText text = next.get(face);
			boolean south = text.position().z > 0.5;
			assertEquals(south, text.end().x > text.position().x);
		}
		// The two faces are drawn more than 0.05 apart in z, so they do not overlap.
		assertTrue(Math.abs(next.get(0).position().z - next.get(1).position().z) > 0.05);
	}

	private static float centreX(Font.DrawnText text) {
		return (text.position().x + text.end().x) / 2;
	}

	@Test
	void jnrStationSignEightFields() {
		Screen screen = placeAndBrush("jnr_station_sign", Direction.SOUTH);
		assertInstanceOf(ScreenJNRStationSign.class, screen);
		List<String> values = List.of("とうきょう", "東京", "Tōkyō", "千代田区", "ゆうらくちょう", "Yūrakuchō", "かんだ", "Kanda");
		// The eight edit boxes, in widget order, match the values list, starting with the hiragana
		// and ending with the next station's English.
		List<AbstractWidget> fields = screen.widgets().stream().filter(w -> w instanceof EditBox).toList();
		assertEquals(8, fields.size());
		for (int i = 0; i < 8; i++) fill(screen, fields.get(i), values.get(i));
		press(screen, "Save");
		assertNull(host.screen());

		for (TileEntityJNRStationSign sign : List.<TileEntityJNRStationSign>of(host.blockEntity(POS), host.clientBlockEntity(POS))) {
			assertEquals(values, List.of(sign.stationHiragana, sign.stationKanji, sign.stationEnglish, sign.location,
					sign.prevStationHiragana, sign.prevStationEnglish, sign.nextStationHiragana, sign.nextStationEnglish));
		}
		MultiBufferSource.BufferSource frame = host.frame();
		// Every value, the location included, is drawn on both faces.
		for (String value : values) assertEquals(2, drawn(frame, value).size(), value);
	}

	@Test
	void stationGuideSignFrontAndBackByClickedFace() {
		Screen screen = placeAndBrush("station_guide_sign", Direction.SOUTH);
		assertInstanceOf(ScreenStationGuideSign.class, screen);
		assertNotNull(screen.findWidget("Editing: FRONT (表)"));
		fill(screen, "Color", "1E90FF");
		fill(screen, "Sign Text", "改札口");
		fill(screen, "Sub Text", "Ticket Gates");
		// A left click steps the icon forward, from none to line_icon to arrow_straight; a click
		// with button 1 steps it back to line_icon.
		press(screen, "Icon: none");
		press(screen, "Icon: line_icon");
		AbstractWidget icon = screen.findWidget("Icon: arrow_straight");
		screen.click(icon.centerX(), icon.centerY(), 1);
		assertNotNull(screen.findWidget("Icon: line_icon"));
		fill(screen, "Line Color", "E60012");
		// One press each sets the align to 1 and turns text-black off, so the front text draws in
		// white.
		press(screen, "Align: Left");
		press(screen, "Text: Black");
		screen.pressKey(256);
		assertNull(host.screen());

		TileEntityStationGuideSign sign = host.blockEntity(POS);
		for (TileEntityStationGuideSign s : List.of(sign, host.<TileEntityStationGuideSign>clientBlockEntity(POS))) {
			// Six-digit hex colours are stored with full alpha: 1E90FF becomes 0xFF1E90FF.
			assertEquals(0xFF1E90FF, s.getBackgroundColor());
			assertEquals("改札口", s.getSignText());
			assertEquals("Ticket Gates", s.getSignTextEnglish());
			assertEquals("line_icon", s.getIconId());
			assertEquals(0xFFE60012, s.getLineColor());
			assertEquals(1, s.getIconAlign());
			assertFalse(s.isTextBlack());
			// Edits to the front leave the back text empty.
			assertEquals("", s.getSignTextBack());
		}

		// The face the sign points to (north) is its back.
		screen = brush(Direction.NORTH);
		assertNotNull(screen.findWidget("Editing: BACK (裏)"));
		fill(screen, "Sign Text", "出口");
		screen.pressKey(256);
		// The back edit reaches the client, and the front text held by the earlier server entity
		// stays unchanged.
		assertEquals("出口", host.<TileEntityStationGuideSign>clientBlockEntity(POS).getSignTextBack());
		assertEquals("改札口", sign.getSignText());

		MultiBufferSource.BufferSource frame = host.frame();
		Font.DrawnText front = drawn(frame, "改札口").get(0);
		Font.DrawnText back = drawn(frame, "出口").get(0);
		// The front, toggled away from black, draws in white; the untouched back draws in black;
		// the front text sits south of the block centre and the back text north of it.
		assertEquals(0xFFFFFFFF, front.color());
		assertEquals(0xFF000000, back.color());
		assertTrue(front.position().z > POS.m_123343_() + 0.5 && back.position().z < POS.m_123343_() + 0.5, "front south, back north");
		assertTrue(hasColour(frame, 0x1E90FF) && hasColour(frame, 0xE60012));
	}

	@Test
	void stoppingPositionSignTakesDigitsOnly() {
		Screen screen = placeAndBrush("stopping_position_sign", Direction.SOUTH);
		assertInstanceOf(ScreenStoppingPositionSign.class, screen);
		fill(screen, "Value", "1a2b");
		// The field keeps digits only, up to four of them: 1a2b gives 12, and typing 345 then adds
		// the 3 and 4 and refuses the 5.
		assertEquals("12", ((EditBox) screen.findWidget("Value")).m_94155_());
		screen.type("345");
		screen.pressKey(256);
		assertNull(host.screen());

		assertEquals("1234", host.<TileEntityStoppingPositionSign>blockEntity(POS).getSignValue());
		assertEquals("1234", host.<TileEntityStoppingPositionSign>clientBlockEntity(POS).getSignValue());
		assertEquals(List.of("1234"), host.frame().texts().stream().map(Font.DrawnText::text).toList());
	}

	// ---- rules ----

	@Test
	void brushOpensNothingOnOtherBlocksAndOtherItemsOpenNothing() {
		// Holding the signal plate item instead of the brush opens nothing; the brush on a station
		// clock returns PASS and opens nothing either.
		host.place("signal_plate", POS, Direction.UP);
		host.hold("signal_plate");
		host.rightClick(POS, Direction.SOUTH);
		assertNull(host.screen());
		BlockPos other = new BlockPos(3, 64, 0);
		host.place("station_clock", other, Direction.UP);
		host.hold("mtr:brush");
		assertEquals(InteractionResult.PASS, host.rightClick(other, Direction.SOUTH).client());
		assertNull(host.screen());
	}

	@Test
	void hangingSignBadColourFallsBackToWhiteAndOutOfRangeArrowsAreRefused() {
		Screen screen = placeAndBrush("hanging_station_sign", Direction.SOUTH);
		// A colour that is not hex falls back to white, 0xFFFFFF; a single arrow click gives LEFT.
		fill(screen, "Line Color", "green");
		press(screen, "Front: None");
		press(screen, "Save");
		TileEntityHangingStationSign sign = host.blockEntity(POS);
		assertEquals(0xFFFFFF, sign.lineColor);
		assertEquals(ArrowType.LEFT, sign.arrowTypeFront);

		// The hand-built sign packet holds the position, nine strings, two ints and then the front
		// and back arrow ordinals; in this order the station number comes before the prefix.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(POS);
		for (int i = 0; i < 9; i++) buf.m_130070_("s" + i);
		buf.writeInt(1);
		buf.writeInt(2);
		// The arrow ordinals 4 and -1 are out of range and refused: the front keeps LEFT and the
		// back stays NONE on both sides, while the strings and the station colour 2 still apply.
		buf.writeInt(4);
		buf.writeInt(-1);
		NetworkManager.sendToServer(ModPackets.PACKET_UPDATE_SIGN, buf);
		assertEquals("s0", sign.stationName);
		assertEquals("s7", sign.stationNumber);
		assertEquals("s8", sign.stationNumberPrefix);
		assertEquals(2, sign.stationColor);
		assertEquals(ArrowType.LEFT, sign.arrowTypeFront);
		assertEquals(ArrowType.NONE, sign.arrowTypeBack);
		assertEquals(ArrowType.LEFT, host.<TileEntityHangingStationSign>clientBlockEntity(POS).arrowTypeFront);
	}

	@Test
	void fieldsKeepTheirMaximumLength() {
		Screen screen = placeAndBrush("signal_plate", Direction.SOUTH);
		// 20 letters are typed and 16 are kept.
		fill(screen, "Message", "ABCDEFGHIJKLMNOPQRST");
		press(screen, "Save");
		assertEquals("ABCDEFGHIJKLMNOP", host.<TileEntitySignalPlate>clientBlockEntity(POS).message);

		// The signal plate is removed so the JNR sign can be placed at the same POS.
		host.breakBlock(POS);
		screen = placeAndBrush("jnr_station_sign", Direction.SOUTH);
		// The second widget is the kanji field; 70 characters are cut to 64.
		AbstractWidget kanji = screen.widgets().get(1);
		fill(screen, kanji, "駅".repeat(70));
		press(screen, "Save");
		assertEquals("駅".repeat(64), host.<TileEntityJNRStationSign>blockEntity(POS).stationKanji);
	}

	@Test
	void guideSignSideToggleKeepsBothSidesAndBadColourKeepsTheOld() {
		Screen screen = placeAndBrush("station_guide_sign", Direction.SOUTH);
		// zz is not hex, so the front keeps its old background of -1; toggling to the back shows
		// the back's empty text, and the back's colour FFF is stored on its own, as 0xFFF.
		fill(screen, "Color", "zz");
		fill(screen, "Sign Text", "表");
		press(screen, "Editing: FRONT (表)");
		assertEquals("", ((EditBox) screen.findWidget("Sign Text")).m_94155_());
		fill(screen, "Sign Text", "裏");
		fill(screen, "Color", "FFF");
		screen.pressKey(256);
		TileEntityStationGuideSign sign = host.clientBlockEntity(POS);
		assertEquals("表", sign.getSignText());
		assertEquals("裏", sign.getSignTextBack());
		assertEquals(-1, sign.getBackgroundColor());
		assertEquals(0xFFF, sign.getBackgroundColorBack());
	}
}
