/*
 * Checks what renderers draw, read from a frame's vertices for each RenderType and from its drawn
 * texts with their positions and colours. Each test starts from a new Host and empty ClientData,
 * then fills in stations, platforms, routes, schedules or occupied rails by hand, places a block
 * facing the player and renders a frame. The helpers average a quad's corners, find or count exact
 * texts, compare colours byte by byte and find one signal lamp by its place on the face.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;

import mtr.client.ClientData;
import mtr.data.Platform;
import mtr.data.Route;
import mtr.data.ScheduleEntry;
import mtr.data.Station;
import net.minecraft.client.gui.Font.DrawnText;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

// What is drawn from the level's time and from MTR's railway data.
class DrawnTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private static final ResourceLocation WHITE = new ResourceLocation("minecraft", "textures/block/white_concrete.png");
	private static final String NO_DEPARTURES = "発着予定はありません";
	/**
	 * Lamp colours without alpha; assertLamp adds the alpha and derives the unlit shade.
	 */
	private static final int RED = 0xFF505A, GREEN = 0x94FFDF, YELLOW = 0xFFA300, WHITE_LAMP = 0xFFDE61, WHITE_BOTTOM = 0xFFFFEE;
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
		// ClientData is static, so it is cleared before every test to keep one test's railway out
		// of the next.
		ClientData.clear();
		// The player stands south of the blocks, looking north: what is placed faces south, toward the player.
		host.moveTo(0.5, 64, 3.5);
		host.face(Direction.NORTH);
	}

	// ---- station clock ----

	@Test
	void stationClockShowsTheDayTimeOnBothFaces() {
		assertEquals(POS, host.place("station_clock", POS, Direction.UP));
		host.level.m_8615_(3250); // day time 0 is 6:00, so this is 9:15
		List<Vertex> hands = host.frame().vertices(RenderType.m_110452_(WHITE));
		assertEquals(16, hands.size(), "an hour and a minute hand on each face");
		int north = 0, south = 0;
		// Each group of four vertices is one hand's quad.
		for (int i = 0; i < 16; i += 4) {
			double[] centre = centre(hands.subList(i, i + 4));
			double offset = centre[2] - 0.5;
			// The case runs from 6.5 to 9.5, which is 3/32 either side of the centre, so a hand
			// must lie beyond that.
			assertTrue(Math.abs(offset) > 3 / 32.0, "the hand lies outside the 3-deep case");
			if (offset < 0) north++; else south++;
			// From the tail edge to the tip edge; the viewer's right is -x on the north face, +x on the south one.
			double dx = (hands.get(i).x() + hands.get(i + 1).x() - hands.get(i + 2).x() - hands.get(i + 3).x()) / 2;
			double dy = (hands.get(i).y() + hands.get(i + 1).y() - hands.get(i + 2).y() - hands.get(i + 3).y()) / 2;
			// atan2 of the rightward and upward parts gives the angle clockwise from twelve; on
			// the north face the rightward part is -dx.
			double clockwise = Math.toDegrees(Math.atan2(offset < 0 ? -dx : dx, dy));
			clockwise = (clockwise + 360) % 360;
			// Only the minute hand is longer than 0.4 blocks, which is how the two hands are told
			// apart.
			boolean minuteHand = Math.hypot(dx, dy) > 0.4;
			// At 9:15 the minute hand is at 15 × 6 = 90 degrees and the hour hand at 9.25 × 30 =
			// 277.5 degrees.
			assertEquals(minuteHand ? 90.0 : 277.5, clockwise, 0.5, (minuteHand ? "minute" : "hour") + " hand at " + centre[2]);
			assertEquals(0xFF000000, hands.get(i).color());
		}
		assertEquals(2, north);
		assertEquals(2, south);
	}

	// ---- East Japan PIDS ----

	// Ueno holds the display and platforms 1 and 2; Tokyo is further on. Yamanote Line runs 1 -> Tokyo.
	private Route yamanote;

	private void railway() {
		// Ueno's area, from -20 to 20, holds POS; Tokyo's area, from 100 to 120, holds platform
		// 21.
		ClientData.STATIONS.add(new Station(1, "上野|Ueno", 0xFF0000, -20, -20, 20, 20));
		ClientData.STATIONS.add(new Station(2, "東京|Tokyo", 0x00FF00, 100, 100, 120, 120));
		// Platform 11 is 3 blocks from POS along x and platform 12 is 15 blocks away, which makes
		// 11 the nearest platform.
		ClientData.PLATFORMS.add(new Platform(11, "1", new BlockPos(3, 63, -10), new BlockPos(3, 63, 10)));
		ClientData.PLATFORMS.add(new Platform(12, "2", new BlockPos(15, 63, -10), new BlockPos(15, 63, 10)));
		ClientData.PLATFORMS.add(new Platform(21, "1", new BlockPos(110, 63, 100), new BlockPos(110, 63, 120)));
		// The route stops at 11 and then 21, so trains from Ueno's platform 1 head for Tokyo.
		yamanote = new Route(100, "山手線|Yamanote Line", 0x9ACD32).addPlatform(11).addPlatform(21);
		ClientData.ROUTES.add(yamanote);
		ClientData.DATA_CACHE.sync();
	}

	private void schedule(long platformId, ScheduleEntry... entries) {
		// Schedules are kept in a set for each platform id, created on first use, so several calls
		// add up.
		ClientData.SCHEDULES_FOR_PLATFORM.computeIfAbsent(platformId, id -> new java.util.HashSet<>()).addAll(List.of(entries));
	}

	// Arrival this many game minutes after 6:00 (day time 0), in the middle of that minute.
	private static long inGameMinutes(long now, int minutes) {
		// A game minute is 1000 / 60 ticks of 50 ms. So 72 minutes give 72.5 × 1000 / 60 × 50 ≈
		// 60416 ms after now, which at day time 0 is 07:12.
		return now + (long) ((minutes + 0.5) * 1000 / 60 * 50);
	}

	@Test
	void pidsShowsPlatformLineDestinationAndNextTwoArrivals() {
		railway();
		host.level.m_8615_(0);
		assertEquals(POS, host.place("east_japan_pids", POS, Direction.UP));
		long now = System.currentTimeMillis();
		// Given out of order, 09:36, 07:12 and 12:00, so the board must sort them and keep only
		// the first two.
		schedule(11, new ScheduleEntry(inGameMinutes(now, 216), 8, 100, 0), new ScheduleEntry(inGameMinutes(now, 72), 8, 100, 0),
				new ScheduleEntry(inGameMinutes(now, 360), 8, 100, 0));
		MultiBufferSource.BufferSource frame = host.frame();

		DrawnText number = text(frame, "1");
		assertEquals(0xFFFFFFFF, number.color());
		text(frame, "Yamanote Line");
		text(frame, "東京 方面");
		text(frame, "For Tokyo");
		assertEquals(3, count(frame, "山手線"), "the header's line and one per arrival row");
		assertEquals(2, count(frame, "東京"), "each arrival row's destination");
		DrawnText first = text(frame, "07:12"), second = text(frame, "09:36");
		assertEquals(0xFF00FF00, first.color());
		// A larger y is higher on the board, so the earlier 07:12 is on the upper row.
		assertTrue(first.position().y() > second.position().y(), "the next train on the upper row");
		assertEquals(2, frame.texts().stream().filter(t -> t.text().matches("\\d\\d:\\d\\d")).count(), "two arrivals only");
		assertEquals(0, count(frame, NO_DEPARTURES));

		// One quad, the colour bar, in Yamanote's 0x9ACD32 with full alpha.
		List<Vertex> bar = frame.vertices(RenderType.m_110497_(WHITE));
		assertEquals(4, bar.size());
		bar.forEach(v -> assertColour(0xFF9ACD32, v.color()));
		// The board is drawn on its side face, just off the 5-wide slab.
		frame.texts().forEach(t -> assertEquals(0.335, t.position().x(), 0.01, t.text()));
	}

	@Test
	void pidsListsByArrivalAndDropsTrainsAtTheirLastStop() {
		railway();
		// Joban stops at 12, 11 and 21, so from Ueno it heads for Tokyo; the other route's last
		// stop is 11 itself.
		Route joban = new Route(300, "常磐線|Joban Line", 0x00B261).addPlatform(12).addPlatform(11).addPlatform(21);
		Route terminating = new Route(200, "京浜東北線|Keihin-Tohoku Line", 0x00B2E5).addPlatform(21).addPlatform(11);
		ClientData.ROUTES.add(joban);
		ClientData.ROUTES.add(terminating);
		ClientData.DATA_CACHE.sync();
		host.place("east_japan_pids", POS, Direction.UP);
		long now = System.currentTimeMillis();
		// The arrival order is Keihin-Tohoku at 40 s, Joban at 60 s and Yamanote at 120 s. The
		// first is dropped because it ends here, which leaves Joban to head the board.
		schedule(11, new ScheduleEntry(now + 120_000, 8, 100, 0), new ScheduleEntry(now + 40_000, 10, 200, 1));
		schedule(12, new ScheduleEntry(now + 60_000, 10, 300, 0));
		MultiBufferSource.BufferSource frame = host.frame();

		assertEquals(0, frame.texts().stream().filter(t -> t.text().startsWith("京浜東北線")).count(), "a train ending here is not listed");
		assertEquals(2, count(frame, "常磐線"), "the first train's line heads the board");
		assertEquals(1, count(frame, "山手線"));
		List<DrawnText> jobanTexts = frame.texts().stream().filter(t -> t.text().equals("常磐線")).toList();
		// The second Joban text is its arrival row, since the first is the header, and that row
		// sits above Yamanote's row.
		assertTrue(jobanTexts.get(1).position().y() > text(frame, "山手線").position().y(), "the earlier train on the upper row");
		// The colour bar follows the route of the first listed train.
		frame.vertices(RenderType.m_110497_(WHITE)).forEach(v -> assertColour(0xFF00B261, v.color()));
		// Nothing chosen: the number is the nearest platform of the station.
		text(frame, "1");
	}

	@Test
	void pidsWithoutStationOrSchedulesSaysNoDepartures() {
		railway();
		BlockPos outside = new BlockPos(40, 64, 0);
		host.place("east_japan_pids", outside, Direction.UP);
		schedule(11, new ScheduleEntry(System.currentTimeMillis() + 60_000, 8, 100, 0));
		MultiBufferSource.BufferSource frame = host.frame();
		// A schedule exists but the board stands in no station, so only the no-departures text is
		// drawn.
		assertEquals(List.of(NO_DEPARTURES), frame.texts().stream().map(DrawnText::text).toList(), "outside any station: no header either");

		host.breakBlock(outside);
		// Cleared so that the board inside Ueno has a station but no arrivals; it still draws the
		// platform number.
		ClientData.SCHEDULES_FOR_PLATFORM.clear();
		host.place("east_japan_pids", POS, Direction.UP);
		frame = host.frame();
		assertEquals(1, count(frame, NO_DEPARTURES));
		assertEquals(0, count(frame, "山手線"));
		text(frame, "1");
	}

	// ---- signal lights ----

	private BlockPos put(String id, int x, int z) {
		// Every block placed here stands at y 64, so occupied rail positions use y 64 as well.
		BlockPos pos = new BlockPos(x, 64, z);
		assertEquals(pos, host.place(id, pos, Direction.UP));
		return pos;
	}

	@Test
	void signalsLightTheLampsOfTheirAspect() {
		BlockPos two = put("two_light_signal", 0, 0);
		BlockPos three = put("three_light_signal", 4, 0);
		BlockPos threeNext = put("three_light_signal", 4, -4);
		BlockPos four = put("four_light_signal", 8, 0);
		BlockPos switching = put("switching_signal", 12, 0);
		// Trains: right ahead of the two-light signal, and in the second section ahead of the three-light one.
		ClientData.OCCUPIED_RAILS.addAll(Set.of(new BlockPos(0, 64, -2), new BlockPos(4, 64, -7)));
		List<Vertex> lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		// Four vertices per lamp over 2 + 3 + 3 + 4 + 4 lamps makes 64.
		assertEquals(4 * (2 + 3 + 3 + 4 + 4), lamps.size());

		assertLamp(lamps, two, 0, 0.6, RED, true);
		assertLamp(lamps, two, 0, 0.3, GREEN, false);
		assertLamp(lamps, three, 0, 0.773, RED, false);
		assertLamp(lamps, three, 0, 0.451, YELLOW, true);
		assertLamp(lamps, three, 0, 0.148, GREEN, false);
		// The next signal, with the train in its first section, shows red.
		assertLamp(lamps, threeNext, 0, 0.773, RED, true);
		assertLamp(lamps, threeNext, 0, 0.451, YELLOW, false);
		// Clear track: the four-light signal shows green only, the switching signal its clear aspect.
		assertLamp(lamps, four, 0, 1.036, YELLOW, false);
		assertLamp(lamps, four, 0, 0.723, RED, false);
		assertLamp(lamps, four, 0, 0.411, YELLOW, false);
		assertLamp(lamps, four, 0, 0.098, GREEN, true);
		assertLamp(lamps, switching, -0.065, 0.88, WHITE_LAMP, false);
		assertLamp(lamps, switching, 0.2, 0.56, WHITE_LAMP, true);
		assertLamp(lamps, switching, -0.2, 0.56, WHITE_LAMP, true);
		assertLamp(lamps, switching, 0, 0.1, WHITE_BOTTOM, true);
	}

	@Test
	void fourLightSignalCountsThreeSectionsAhead() {
		// Sections end at the signals at z -3, -6 and -9.
		BlockPos four = put("four_light_signal", 0, 0);
		put("two_light_signal", 0, -3);
		put("two_light_signal", 0, -6);
		put("two_light_signal", 0, -9);

		ClientData.OCCUPIED_RAILS.add(new BlockPos(0, 64, -5)); // second section: caution
		List<Vertex> lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		assertLamp(lamps, four, 0, 1.036, YELLOW, false);
		assertLamp(lamps, four, 0, 0.723, RED, false);
		assertLamp(lamps, four, 0, 0.411, YELLOW, true);
		assertLamp(lamps, four, 0, 0.098, GREEN, false);

		ClientData.OCCUPIED_RAILS.clear();
		ClientData.OCCUPIED_RAILS.add(new BlockPos(0, 64, -8)); // third section: upper yellow with green
		lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		assertLamp(lamps, four, 0, 1.036, YELLOW, true);
		assertLamp(lamps, four, 0, 0.411, YELLOW, false);
		assertLamp(lamps, four, 0, 0.098, GREEN, true);

		ClientData.OCCUPIED_RAILS.clear();
		// Beyond -9 none of the three counted sections is occupied, so the aspect is clear.
		ClientData.OCCUPIED_RAILS.add(new BlockPos(0, 64, -10)); // past the third signal: clear
		lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		assertLamp(lamps, four, 0, 1.036, YELLOW, false);
		assertLamp(lamps, four, 0, 0.098, GREEN, true);

		ClientData.OCCUPIED_RAILS.clear();
		ClientData.OCCUPIED_RAILS.add(new BlockPos(0, 64, -1)); // right ahead: stop
		lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		assertLamp(lamps, four, 0, 0.723, RED, true);
		assertLamp(lamps, four, 0, 0.098, GREEN, false);
	}

	@Test
	void switchingSignalShowsItsStopAspectWhenOccupied() {
		BlockPos switching = put("switching_signal", 0, 0);
		ClientData.OCCUPIED_RAILS.add(new BlockPos(0, 64, -3));
		List<Vertex> lamps = host.frame().vertices(RenderType.m_110497_(WHITE));
		assertEquals(16, lamps.size());
		// The stop aspect lights the upper lamp and the right side lamp, leaves the left side lamp
		// dark and keeps the bottom lamp lit.
		assertLamp(lamps, switching, -0.065, 0.88, WHITE_LAMP, true);
		assertLamp(lamps, switching, 0.2, 0.56, WHITE_LAMP, true);
		assertLamp(lamps, switching, -0.2, 0.56, WHITE_LAMP, false);
		assertLamp(lamps, switching, 0, 0.1, WHITE_BOTTOM, true);
	}

	// ---- vertical station name sign ----

	@Test
	void verticalSignWritesTheStationNameTopToBottom() {
		ClientData.STATIONS.add(new Station(1, "渋谷|Shibuya", 0x80C241, -10, -10, 10, 10));
		ClientData.DATA_CACHE.sync();
		assertEquals(POS, host.place("vertical_station_name_sign", POS, Direction.UP));
		List<DrawnText> texts = host.frame().texts();
		// Only the name before the '|' is drawn, one text per character.
		assertEquals(List.of("渋", "谷"), texts.stream().map(DrawnText::text).toList());
		DrawnText top = texts.get(0), bottom = texts.get(1);
		assertTrue(top.position().y() > bottom.position().y() + 0.1, "one character under the other");
		assertEquals(top.position().x(), bottom.position().x(), 1e-4);
		assertEquals(0xFF000000, top.color());
		// Facing south, the plate stands at the north edge (z 0 to 1/16); the name is just south of its face.
		assertTrue(top.position().z() > 1 / 16.0 && top.position().z() < 0.1, "on the plate's face: " + top.position().z());
		// Read from the south, the characters' baselines run east (the viewer's right).
		assertTrue(top.end().x() > top.position().x());
	}

	@Test
	void verticalSignOutsideEveryStationDrawsNothing() {
		// Shibuya's area, from 50 to 60, leaves POS outside, so the sign draws no text.
		ClientData.STATIONS.add(new Station(1, "渋谷|Shibuya", 0x80C241, 50, 50, 60, 60));
		ClientData.DATA_CACHE.sync();
		host.place("vertical_station_name_sign", POS, Direction.UP);
		assertEquals(List.of(), host.frame().texts());
	}

	// ---- helpers ----

	private static double[] centre(List<Vertex> quad) {
		double[] c = new double[3];
		for (Vertex v : quad) {
			c[0] += v.x() / quad.size();
			c[1] += v.y() / quad.size();
			c[2] += v.z() / quad.size();
		}
		return c;
	}

	private static DrawnText text(MultiBufferSource.BufferSource frame, String text) {
		// Matches exact text only; a miss fails with every drawn text listed.
		return frame.texts().stream().filter(t -> t.text().equals(text)).findFirst()
				.orElseThrow(() -> new AssertionError("no \"" + text + "\" among " + frame.texts().stream().map(DrawnText::text).toList()));
	}

	private static long count(MultiBufferSource.BufferSource frame, String text) {
		return frame.texts().stream().filter(t -> t.text().equals(text)).count();
	}

	private static void assertColour(int expected, int actual) {
		// Compares each of the four bytes on its own and lets each differ by at most 1.
		for (int shift = 0; shift < 32; shift += 8) {
			assertEquals(expected >> shift & 255, actual >> shift & 255, 1, String.format("colour %08X, expected %08X", actual, expected));
		}
	}

	// The lamp a south-facing signal at pos draws at (x, y) of its face: the face's x runs to world -x, 0.13 south of the centre.
	private static void assertLamp(List<Vertex> all, BlockPos pos, double x, double y, int rgb, boolean lit) {
		List<Vertex> found = new ArrayList<>();
		// Steps through whole quads and keeps those whose centre is within 0.01 of the expected
		// point on each axis; exactly one quad must match.
		for (int i = 0; i + 3 < all.size(); i += 4) {
			double[] c = centre(all.subList(i, i + 4));
			if (Math.abs(c[0] - (pos.m_123341_() + 0.5 - x)) < 0.01 && Math.abs(c[1] - (pos.m_123342_() + y)) < 0.01
					&& Math.abs(c[2] - (pos.m_123343_() + 0.5 + 0.13)) < 0.01) found.addAll(all.subList(i, i + 4));
		}
		assertEquals(4, found.size(), "one lamp at " + x + ", " + y + " of " + pos);
		// The unlit shade divides each channel by 5 without rounding, so RED 0xFF505A becomes
		// 0x331012.
		int dim = (rgb >> 16 & 255) / 5 << 16 | (rgb >> 8 & 255) / 5 << 8 | (rgb & 255) / 5;
		for (Vertex v : found) {
			assertColour(0xFF000000 | (lit ? rgb : dim), v.color());
			// A lit lamp carries the light value 0xF000F0 and an unlit one 0.
			assertEquals(lit ? 0xF000F0 : 0, v.light(), (lit ? "lit" : "unlit") + " lamp at " + y + " of " + pos);
		}
	}
}
