/*
 * Places the addon's blocks through Host as a player would, by clicking faces with items,
 * right-clicking, ticking and powering neighbours, then checks block properties, outlines, sounds,
 * entities and the client's copy of each state. A fresh Host is started before every test. The
 * helpers at the end carry the common steps: put lays a tile underneath when needed and places by
 * clicking its top face, shape reads the outline, prop reads a property by name as its serialized
 * string, and soundsAt counts recorded sounds. Cases are spread along x so blocks only touch where
 * a case means them to.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.solnorel.data.BenchPart;
import com.solnorel.data.GuideSignType;
import com.solnorel.entity.ModEntities;
import com.solnorel.entity.SeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

// The addon's blocks in the world, placed and used as a player does.
class WorldBlocksTest {

	/**
	 * Replaced before every test, so facing, held item, sneaking and creative mode never carry
	 * over between tests.
	 */
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	// ---- facing blocks ----

	@Test
	void facingBlocksTakeTheirFacingAndOutline() {
		host.face(Direction.EAST);
		// Each row holds an id, the expected facing as a serialized name, and the expected outline
		// in pixels; with the player facing east most blocks report west, while the floor tiles,
		// the hanging sign and the alarm report east.
		Object[][] cases = {
				{"fluorescent_light", "west", box(0, 13, 6.25, 16, 16, 9.75)},
				{"emergency_stop_button", "west", box(12.5, 0, 5, 16, 23, 11)},
				{"emergency_stop_alarm", "east", box(4, -0.5, -0.5, 11.25, 16.25, 16.5)},
				{"restriction_removal_sign", "west", box(7.5, 0, 2.5, 8.5, 16, 13.5)},
				{"crossing_fence", "west", box(14, 0, 0, 16, 18, 16)},
				{"hanging_station_sign_pole", "west", box(7.5, 0, 2, 8.5, 16, 3)},
				{"guidance_block", "east", box(0, 0, 0, 16, 1, 16)},
				{"caution_block", "east", box(0, 0, 0, 16, 1, 16)},
				{"caution_block_row", "east", box(0, 0, 0, 16, 1, 16)},
				{"caution_block_with_guidance_block", "east", box(0, 0, 0, 16, 1, 16)},
				{"caution_block_enclosedline", "east", box(0, 0, 0, 16, 1, 16)},
				{"route_marker_yellow", "east", box(0, 0, 0, 16, 1, 16)},
				{"route_marker_white", "east", box(0, 0, 0, 16, 1, 16)},
				{"hanging_station_sign", "east", box(7.25, 0, -14, 8.75, 16, 30)},
				{"jnr_station_sign", "west", box(7, 0, -10, 9, 32, 26)},
				{"gradient_marker", "west", box(7, 0, 7, 9, 13.5, 9)},
				{"guidance_bell", "west", box(9.15, 3, 1, 16, 13, 15)},
				{"station_clock", "west", box(6.5, 0, 0, 9.5, 16, 16)},
				{"stopping_position_sign", "west", box(7.25, 0, 7.25, 8.75, 12, 8.75)},
		};
		for (int i = 0; i < cases.length; i++) {
			String id = (String) cases[i][0];
			// x = i * 3 leaves two empty cells between cases; for example i = 4 places at (12, 65,
			// 0) on a tile laid at (12, 64, 0).
			BlockPos pos = put(id, new BlockPos(i * 3, 65, 0));
			BlockState state = host.blockAt(pos);
			assertEquals(cases[i][1], prop(state, "facing"), id);
			assertEquals(cases[i][2], shape(pos), id);
			// The client's state must equal the server's, so the placement has reached the client.
			assertEquals(state, host.clientBlockAt(pos), id + " seen by the client");
			// 63 left means exactly one item was taken from a stack of 64; creative mode keeps all
			// 64, as the bracket test shows.
			assertEquals(63, host.held().m_41613_(), id + ": one item used");
			// Seven ids qualify: the five containing "block" and the two route markers; the
			// collision check must hold for exactly these.
			boolean braille = id.contains("block") || id.startsWith("route_marker");
			assertEquals(braille, state.m_60812_(host.level, pos).m_83281_(), id + " collision");
		}
		// The stopping-position sign clicked on a block's underside hangs from it.
		BlockPos ceiling = ground(new BlockPos(0, 70, 10));
		BlockPos hung = host.place("stopping_position_sign", ceiling, Direction.DOWN);
		// The sign lands one cell below the clicked block, at y = 69.
		assertEquals(ceiling.m_7495_(), hung);
		assertEquals("true", prop(host.blockAt(hung), "hanging"));
		// Hanging, the outline spans 5.5 to 16, the top of the cell, where the standing sign spans
		// 0 to 12.
		assertEquals(box(7.25, 5.5, 7.25, 8.75, 16, 8.75), shape(hung));
	}

	// ---- neighbours ----

	@Test
	void neighboursJoin() {
		// Every directional property in this test follows from the player facing north.
		host.face(Direction.NORTH);
		// Cable racks grow arms toward each other.
		BlockPos rack = put("cable_rack", new BlockPos(0, 65, 0));
		put("cable_rack", rack.m_122029_());
		assertEquals("true", prop(host.blockAt(rack), "east"));
		assertEquals("true", prop(host.blockAt(rack.m_122029_()), "west"));
		// The outline is the union of the rack's core box and the arm toward its east neighbour,
		// both 7.5 to 11 high.
		assertEquals(Shapes.m_83110_(box(4, 7.5, 4, 12, 11, 12), box(12, 7.5, 4, 16, 11, 12)), shape(rack));

		// A signal pole grows an arm per kind of signal beside it.
		BlockPos pole = put("signal_pole", new BlockPos(10, 65, 0));
		put("two_light_signal", pole.m_122029_());
		put("crossing_signmark", pole.m_122024_());
		assertEquals("two_light", prop(host.blockAt(pole), "east"));
		assertEquals("crossing_signmark", prop(host.blockAt(pole), "west"));
		// Post plus an east arm from 10 to 16 and a west arm from 0 to 6; the property values name
		// the kind of block beside the pole.
		assertEquals(Shapes.m_83124_(box(6, 0, 6, 10, 16, 10), box(10, 6, 6, 16, 10, 10), box(0, 6, 6, 6, 10, 10)), shape(pole));

		// Catenary poles link up and down and record a signal beside them.
		String[] poles = {"concrete_catenary_pole", "truss_catenary_pole", "steel_pipe_catenary_pole"};
		for (int i = 0; i < poles.length; i++) {
			// Pole kinds at x 20, 24 and 28; each upper pole also gets a signal on its east side.
			BlockPos low = put(poles[i], new BlockPos(20 + i * 4, 65, 0));
			BlockPos high = put(poles[i], low.m_7494_());
			put("two_light_signal", high.m_122029_());
			assertEquals("true", prop(host.blockAt(low), "up"), poles[i]);
			assertEquals("true", prop(host.blockAt(high), "down"), poles[i]);
			assertEquals("two_light", prop(host.blockAt(high), "east"), poles[i]);
		}

		// Of two steel-pipe poles side by side, the first keeps its post and the second joins it.
		BlockPos first = put("steel_pipe_catenary_pole", new BlockPos(36, 65, 0));
		put("steel_pipe_catenary_pole", first.m_122029_());
		assertEquals("true", prop(host.blockAt(first), "render_post"));
		assertEquals("false", prop(host.blockAt(first.m_122029_()), "render_post"));

		// Catenary structures side by side (facing south) join left and right.
		BlockPos structure = put("catenary_structure", new BlockPos(40, 65, 0));
		put("catenary_structure", structure.m_122029_());
		assertEquals("true", prop(host.blockAt(structure), "right"));
		assertEquals("true", prop(host.blockAt(structure.m_122029_()), "left"));

		// Guide signs facing north join into a row; a pole on the left end takes its type, and passes it up.
		BlockPos sign = put("station_guide_sign", new BlockPos(50, 65, 0));
		// The pole is placed while sneaking, and sneaking is switched off before anything else is
		// placed; with no row yet its type reads single.
		host.sneak(true);
		BlockPos signPole = put("station_guide_sign_pole", sign.m_7494_());
		host.sneak(false);
		assertEquals("single", prop(host.blockAt(signPole), "type"));
		put("station_guide_sign", sign.m_122029_());
		put("station_guide_sign", sign.m_122029_().m_122029_());
		assertEquals("left", prop(host.blockAt(sign), "type"));
		assertEquals("middle", prop(host.blockAt(sign.m_122029_()), "type"));
		assertEquals("right", prop(host.blockAt(sign.m_122029_().m_122029_()), "type"));
		// Once two more signs extend the row eastward, the pole above the left end reads left too.
		assertEquals("left", prop(host.blockAt(signPole), "type"));
		BlockPos topPole = put("station_guide_sign_pole", signPole.m_7494_());
		assertEquals("left", prop(host.blockAt(topPole), "type"));
		// A pole stacked on the pole copies left, and its outline becomes a 2-pixel strip at x 0
		// to 2.
		assertEquals(box(0, 0, 7, 2, 16, 9), shape(topPole));

		// Benches facing the same way join into a row.
		BlockPos bench = put("station_bench", new BlockPos(60, 65, 0));
		put("station_bench", bench.m_122029_());
		put("station_bench", bench.m_122029_().m_122029_());
		// With the player facing north, the west end reads right and the east end left.
		assertEquals("right", prop(host.blockAt(bench), "part"));
		assertEquals("middle", prop(host.blockAt(bench.m_122029_()), "part"));
		assertEquals("left", prop(host.blockAt(bench.m_122029_().m_122029_()), "part"));

		// A signal plate knows when a pole stands behind it, and when it is gone.
		BlockPos platePole = put("signal_pole", new BlockPos(70, 65, 0));
		// on_pole turns true when the plate is placed beside the pole and back to false when the
		// pole is broken, so the plate reacts to its neighbour's removal.
		BlockPos plate = put("signal_plate", platePole.m_122019_());
		assertEquals("true", prop(host.blockAt(plate), "on_pole"));
		host.breakBlock(platePole);
		assertEquals("false", prop(host.blockAt(plate), "on_pole"));
	}

	// ---- raceway and bracket ----

	@Test
	void bracketFitsOnRaceway() {
		BlockPos raceway = put("raceway", new BlockPos(0, 65, 0));
		host.hold("hanging_bracket");
		Host.Click click = host.rightClick(raceway, Direction.UP);
		// The server's answer to the click must pass this check before the state is looked at.
		assertTrue(click.server().m_19077_());
		assertEquals("true", prop(host.blockAt(raceway), "with_bracket"));
		assertEquals("true", prop(host.clientBlockAt(raceway), "with_bracket"));
		assertEquals(63, host.held().m_41613_());
		// Exactly one such sound is recorded at the raceway's position.
		assertEquals(1, soundsAt(SoundEvents.f_12065_, raceway));
	}

	// ---- bench ----

	@Test
	void benchSeatsThePlayer() {
		BlockPos bench = put("station_bench", new BlockPos(0, 65, 0));
		host.emptyHand();
		// An empty hand is needed; with the brush the same click toggles the pole instead, as a
		// later test shows.
		host.rightClick(bench, Direction.UP);
		Entity seat = host.player.m_20202_();
		assertInstanceOf(SeatEntity.class, seat);
		assertSame(ModEntities.SEAT_ENTITY.get(), seat.m_6095_());
		assertTrue(host.level.entities().contains(seat));
		// The seat sits at the middle of block x = 0 and 0.4 above the bench's base at y = 65.
		assertEquals(0.5, seat.m_20185_());
		assertEquals(65.4, seat.m_20186_(), 1e-9);
		assertEquals(1, host.clientLevel.entities().stream().filter(e -> e instanceof SeatEntity).count(), "the client sees the seat");
		// has_pole is true without any brush use; the brush test flips it to false and back.
		assertEquals("true", prop(host.blockAt(bench), "has_pole"));
	}

	// ---- redstone ----

	@Test
	void redstonePowersTheWholeColumn() {
		BlockPos bottom = put("signal_pole", new BlockPos(0, 65, 0));
		BlockPos middle = put("concrete_catenary_pole", bottom.m_7494_());
		BlockPos top = put("steel_pipe_catenary_pole", middle.m_7494_());
		// Power comes from the west of the middle pole only, yet all three poles, of three
		// different kinds, must read powered on both sides.
		host.power(middle.m_122024_(), true);
		for (BlockPos p : List.of(bottom, middle, top)) {
			assertEquals("true", prop(host.blockAt(p), "powered"), host.blockAt(p).toString());
			assertEquals("true", prop(host.clientBlockAt(p), "powered"));
		}
		// A pole placed onto the powered column is powered at once.
		BlockPos above = top;
		// Each new pole stacked on the powered column reads powered straight after placement,
		// without a further neighbour update from the test.
		for (String id : List.of("signal_pole", "concrete_catenary_pole", "steel_pipe_catenary_pole")) {
			above = put(id, above.m_7494_());
			assertEquals("true", prop(host.blockAt(above), "powered"), id);
		}

		// A crossing mark beside a crossing pole lights when the column is powered at its other end.
		BlockPos low = put("crossing_pole", new BlockPos(10, 65, 0));
		BlockPos high = put("crossing_pole", low.m_7494_());
		BlockPos mark = put("crossing_signmark", low.m_122029_());
		assertEquals("false", prop(host.blockAt(mark), "powered"));
		// Power goes in above the upper crossing pole, and the mark beside the lower one must
		// still light.
		host.power(high.m_7494_(), true);
		assertEquals("true", prop(host.blockAt(low), "powered"));
		assertEquals("true", prop(host.blockAt(mark), "powered"));
	}

	// ---- ticket processor ----

	@Test
	void ticketProcessorLetsInThenGoesDark() {
		host.face(Direction.EAST);
		BlockPos gate = put("east_japan_ticket_processor", new BlockPos(0, 65, 0));
		// Placing the processor also fills the cell above with its upper half, and both halves
		// share the 2 to 14 outline.
		assertEquals("upper", prop(host.blockAt(gate.m_7494_()), "half"));
		assertEquals(box(2, 0, 2, 14, 16, 14), shape(gate));
		assertEquals(box(2, 0, 2, 14, 16, 14), shape(gate.m_7494_()));

		host.emptyHand();
		host.rightClick(gate, Direction.WEST);
		assertEquals("green", prop(host.blockAt(gate), "lights"));
		assertEquals("green", prop(host.clientBlockAt(gate), "lights"));
		assertEquals(1, soundsAt(mtr.SoundEvents.TICKET_PROCESSOR_ENTRY, gate));
		// Green holds through 19 ticks and ends on the 20th, so the lights last 20 ticks.
		host.tick(19);
		assertEquals("green", prop(host.blockAt(gate), "lights"));
		host.tick(1);
		assertEquals("none", prop(host.blockAt(gate), "lights"));
		assertEquals("none", prop(host.clientBlockAt(gate), "lights"));

		// Inside now: the exit barrier lets the player out.
		BlockPos barrier = put("east_japan_ticket_barrier_exit", new BlockPos(5, 65, 0));
		assertEquals(box(0, 0, 12, 16, 16, 16), shape(barrier));
		// The exit barrier opens because the player has already passed the processor.
		host.rightClick(barrier, Direction.WEST);
		assertEquals("open", prop(host.blockAt(barrier), "open"));

		// Machines, platforms and the PIDS pole place as MTR's blocks with the addon's outlines.
		VoxelShape platform = Shapes.m_83110_(box(0, 0, 0, 15, 16, 16), box(15, 0, 0, 16, 13, 16));
		// Cases at x 10, 13, 16, 19, 22 and 25; facing and outline are checked like the first
		// table.
		Object[][] cases = {
				{"east_japan_ticket_machine", "east", box(3.5, 0, 0, 16, 16, 16)},
				{"east_japan_overcharge_machine", "east", box(3.5, 0, 0, 16, 16, 16)},
				{"shinjuku_platform", "east", platform},
				{"old_platform", "east", platform},
				{"east_japan_pids_pole", "west", box(7, 0, 7, 9, 16, 9)},
				{"east_japan_ticket_barrier_ic_only_entrance", "east", box(0, 0, 12, 16, 16, 16)},
		};
		for (int i = 0; i < cases.length; i++) {
			String id = (String) cases[i][0];
			BlockPos pos = put(id, new BlockPos(10 + i * 3, 65, 0));
			assertEquals(cases[i][1], prop(host.blockAt(pos), "facing"), id);
			assertEquals(cases[i][2], shape(pos), id);
			// Only the machines have an upper half to check; the other ids are checked at their
			// own cell.
			if (id.contains("machine")) assertEquals(cases[i][2], shape(pos.m_7494_()), id + " upper half");
		}
	}

	// ---- rules ----

	@Test
	void secondBracketUsePassesAndCreativeKeepsTheStack() {
		BlockPos raceway = put("raceway", new BlockPos(0, 65, 0));
		host.creative(true);
		host.hold("hanging_bracket");
		host.rightClick(raceway, Direction.UP);
		// Creative mode fits the bracket without using an item.
		assertEquals(64, host.held().m_41613_());
		assertEquals("true", prop(host.blockAt(raceway), "with_bracket"));
		// The raceway passes the second use on: the bracket item places its own block above instead.
		host.creative(false);
		// The raceway already has its bracket, so this click places a hanging_bracket block above
		// it and uses one item, and no further sound is recorded at the raceway.
		host.rightClick(raceway, Direction.UP);
		assertEquals(1, soundsAt(SoundEvents.f_12065_, raceway));
		assertSame(Host.block("hanging_bracket"), host.blockAt(raceway.m_7494_()).m_60734_());
		assertEquals(63, host.held().m_41613_());
	}

	@Test
	void brushTogglesTheBenchPoleInsteadOfSeating() {
		BlockPos bench = put("station_bench", new BlockPos(0, 65, 0));
		host.hold("mtr:brush");
		// Two brush clicks flip has_pole from true to false and back, on server and client alike.
		host.rightClick(bench, Direction.UP);
		assertEquals("false", prop(host.blockAt(bench), "has_pole"));
		assertEquals("false", prop(host.clientBlockAt(bench), "has_pole"));
		host.rightClick(bench, Direction.UP);
		assertEquals("true", prop(host.blockAt(bench), "has_pole"));
		// The brush never seats the player: nothing is ridden and no seat exists in the level.
		assertNull(host.player.m_20202_());
		assertTrue(host.level.entities().stream().noneMatch(e -> e instanceof SeatEntity));
	}

	@Test
	void cuttingPowerUnpowersTheColumnAndDarkensTheMark() {
		BlockPos bottom = put("signal_pole", new BlockPos(0, 65, 0));
		BlockPos top = put("signal_pole", bottom.m_7494_());
		BlockPos mark = put("crossing_signmark", top.m_122029_());
		// Power from the west of the bottom pole lights the whole two-pole column and the mark
		// beside the top one.
		host.power(bottom.m_122024_(), true);
		assertEquals("true", prop(host.blockAt(top), "powered"));
		assertEquals("true", prop(host.blockAt(mark), "powered"));
		// Removing that single source must clear all three states.
		host.power(bottom.m_122024_(), false);
		assertEquals("false", prop(host.blockAt(bottom), "powered"));
		assertEquals("false", prop(host.blockAt(top), "powered"));
		assertEquals("false", prop(host.blockAt(mark), "powered"));
		// A gap splits the column: power above it does not reach below.
		BlockPos gapped = put("signal_pole", top.m_7494_().m_7494_());
		// Power above the separate pole lights it, while top, across the gap, stays unpowered.
		host.power(gapped.m_7494_(), true);
		assertEquals("true", prop(host.blockAt(gapped), "powered"));
		assertEquals("false", prop(host.blockAt(top), "powered"));
		// The mark's own signal lights it too.
		host.power(mark.m_122029_(), true);
		assertEquals("true", prop(host.blockAt(mark), "powered"));
	}

	@Test
	void benchAndGuideSignPartNamesHoldUnderATurkishLocale() {
		Locale locale = Locale.getDefault();
		// Under the Turkish locale, lowercasing "MIDDLE" with the default locale yields a dotless
		// ı, so the serialized names must not depend on the default locale; finally restores the
		// old default for the other tests.
		Locale.setDefault(Locale.forLanguageTag("tr"));
		try {
			assertEquals("middle", BenchPart.MIDDLE.m_7912_());
			assertEquals("middle", GuideSignType.MIDDLE.m_7912_());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void entryOnlyProcessorRefusesExitAndExitOnlyLetsOut() {
		host.face(Direction.EAST);
		BlockPos entry = put("east_japan_ticket_processor_entrance", new BlockPos(0, 65, 0));
		BlockPos exit = put("east_japan_ticket_processor_exit", new BlockPos(3, 65, 0));
		host.emptyHand();
		// Clicked before entering, the exit processor refuses and shows red.
		host.rightClick(exit, Direction.WEST);
		assertEquals("red", prop(host.blockAt(exit), "lights"), "not inside yet");
		host.rightClick(entry, Direction.WEST);
		assertEquals("green", prop(host.blockAt(entry), "lights"));
		// Waits out the 20-tick green from the entry before clicking again.
		host.tick(20);
		host.rightClick(entry, Direction.WEST);
		assertEquals("red", prop(host.blockAt(entry), "lights"), "entry-only gate refuses the way out");
		// pos null counts this sound wherever it played: one for the exit refusal earlier and one
		// for the entry refusal just now.
		assertEquals(2, soundsAt(mtr.SoundEvents.TICKET_PROCESSOR_FAIL, null));
		host.rightClick(exit, Direction.WEST);
		assertEquals("green", prop(host.blockAt(exit), "lights"));
		assertEquals(1, soundsAt(mtr.SoundEvents.TICKET_PROCESSOR_EXIT, exit));
		// A click on the upper half changes nothing.
		host.tick(20);
		host.rightClick(exit.m_7494_(), Direction.WEST);
		assertEquals("none", prop(host.blockAt(exit.m_7494_()), "lights"));
		assertEquals(2, soundsAt(mtr.SoundEvents.TICKET_PROCESSOR_FAIL, null));
	}

	@Test
	void stoppingPositionSignStandsWhenClickedOnAWall() {
		host.face(Direction.NORTH);
		BlockPos wall = ground(new BlockPos(0, 66, 0));
		// Clicking the south face of a wall set in the air places the sign in the cell south of
		// it, standing rather than hanging.
		BlockPos pos = host.place("stopping_position_sign", wall, Direction.SOUTH);
		assertEquals(wall.m_122019_(), pos);
		assertEquals("false", prop(host.blockAt(pos), "hanging"));
		assertEquals("south", prop(host.blockAt(pos), "facing"));
	}

	// ---- helpers ----

	private BlockPos ground(BlockPos pos) {
		// Sets the tile's default state directly, with no item or click involved; returns pos so
		// callers can use it inline.
		host.setBlock(pos, Host.block("bright_tile").m_49966_());
		return pos;
	}

	// Places the block at `at` by clicking the top of what stands below it (a tile put there first if nothing does).
	private BlockPos put(String id, BlockPos at) {
		BlockPos below = at.m_7495_();
		// Anything other than air below is clicked as it is, without laying a tile.
		if (host.blockAt(below).m_60795_()) ground(below);
		// Both checks fail the test with the id as message: the block must land at `at` and be
		// exactly the registered block.
		assertEquals(at, host.place(id, below, Direction.UP), id);
		assertSame(Host.block(id), host.blockAt(at).m_60734_(), id + " placed");
		return at;
	}

	private VoxelShape shape(BlockPos pos) {
		// Outline shape of the server's state at pos, which the tests compare against shapes built
		// with box.
		return host.blockAt(pos).m_60808_(host.level, pos);
	}

	private static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		// Pixel units, 16 to a block; values may run past the cell, such as -14 to 30 on the
		// hanging sign.
		return Block.m_49796_(x1, y1, z1, x2, y2, z2);
	}

	private long soundsAt(SoundEvent sound, BlockPos pos) {
		// Matches the same sound instance among the sounds the server level recorded; a null pos
		// counts that sound at any position.
		return host.level.getSoundsPlayed().stream().filter(s -> s.sound() == sound && (pos == null || s.pos().equals(pos))).count();
	}

	// A state's value of the property with this name, as its serialized name.
	private static String prop(BlockState state, String name) {
		for (Map.Entry<Property<?>, Comparable<?>> e : state.m_61148_().entrySet()) {
			if (e.getKey().m_61708_().equals(name)) {
				// Enum values give their serialized name, and other values such as booleans give
				// toString, so true reads "true".
				return e.getValue() instanceof StringRepresentable r ? r.m_7912_() : e.getValue().toString();
			}
		}
		// An unknown name fails the test and names the whole state in the message.
		throw new AssertionError("No property " + name + " in " + state);
	}
}
