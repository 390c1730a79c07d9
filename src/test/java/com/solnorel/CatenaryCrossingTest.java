/*
 * Drives a Host like a player: it places blocks, holds items, clicks faces, powers spots and
 * ticks. It then checks chat messages, server and client block entities and states, played sounds,
 * and the vertices a rendered frame holds for each RenderType. The helpers hold the repeated
 * steps: placing with a facing, finding vertices near a point, the highest vertex, linking sensors
 * to a panel and counting alarms.
 */
package com.solnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.solnorel.blockentities.TileEntityCatenaryInsulator;
import com.solnorel.blockentities.TileEntityCommunicationInsulator;
import com.solnorel.blockentities.TileEntityCrossingControlPanel;
import com.solnorel.blockentities.TileEntityCrossingGate;
import com.solnorel.blocks.BlockCrossingControlPanel;
import com.solnorel.blocks.BlockCrossingGate;
import com.solnorel.blocks.BlockCrossingPole;
import com.solnorel.blocks.BlockCrossingSensor;
import com.solnorel.blocks.BlockCrossingSignmark;
import com.solnorel.data.EnumCrossingAttachment;
import com.solnorel.data.ModSounds;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Catenary wiring and the level crossing, played as a player, and the rules they rest on. */
class CatenaryCrossingTest {
	/**
	 * Each RenderType is keyed by its texture, so a frame's vertices for one of them are exactly
	 * what was drawn with that texture: wires, lamp lenses or the gate arm.
	 */
	private static final RenderType CATENARY = RenderType.m_110452_(new ResourceLocation("minecraft", "textures/block/white_concrete.png"));
	private static final RenderType COMMUNICATION = RenderType.m_110452_(new ResourceLocation("minecraft", "textures/block/black_concrete.png"));
	private static final RenderType POLE_LENS = RenderType.m_110452_(Host.id("textures/block/crossing_light_lens.png"));
	private static final RenderType MARK_LENS = RenderType.m_110452_(Host.id("textures/block/crossing_signmark_lens.png"));
	private static final RenderType GATE_ARM = RenderType.m_110452_(Host.id("textures/block/crossing_gate_arm.png"));

	private static String lastMessage(Host h) {
		var messages = h.player.getMessages();
		// Returns an empty string when nothing was said, so a contains or equals check fails
		// instead of throwing.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
	}

	// Places a block into the air spot clicked, the player facing the given way.
	private static BlockPos put(Host h, String id, int x, int y, int z, Direction facing) {
		h.face(facing);
		return h.place(id, new BlockPos(x, y, z), Direction.UP);
	}

	private static boolean drawnNear(List<BufferBuilder.Vertex> vertices, double x, double y, double z, double within) {
		// A box test on each axis, not a distance: every axis must differ by less than within.
		return vertices.stream().anyMatch(v -> Math.abs(v.x() - x) < within && Math.abs(v.y() - y) < within && Math.abs(v.z() - z) < within);
	}

	private static double maxY(List<BufferBuilder.Vertex> vertices) {
		// Gives NaN when nothing was drawn, and every comparison with NaN is false, so an empty
		// frame fails both the upright and the lowered arm checks.
		return vertices.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElse(Double.NaN);
	}

	// Makes `out` an exit sensor, then links both sensors to the panel with the control terminal.
	private static void link(Host h, BlockPos panel, BlockPos in, BlockPos out) {
		// The empty-handed click turns out into an exit sensor. The panel is clicked before the
		// sensors because a terminal with no panel recorded only gives an error.
		h.emptyHand();
		h.rightClick(out, Direction.UP);
		h.hold("control_terminal");
		h.rightClick(panel, Direction.UP);
		h.rightClick(in, Direction.UP);
		h.rightClick(out, Direction.UP);
	}

	private static long alarms(Host h) {
		// Counts every alarm played since the start, so callers compare two counts rather than
		// read one.
		return h.level.getSoundsPlayed().stream().filter(s -> s.sound() == ModSounds.CROSSING_ALARM.get()).count();
	}

	// ---- catenary wiring ----

	@Test
	void spoolWiresInsulatorsAndBracketsRemoverAndBreakingUnlink() {
		Host h = Host.start();
		// The bracket is 8 blocks from a, and a is 20 from b, both within the spool's 64-block
		// limit.
		BlockPos bracket = put(h, "movable_bracket", -8, 5, 0, Direction.NORTH); // arm toward the south
		BlockPos a = put(h, "catenary_insulator", 0, 5, 0, Direction.NORTH);
		BlockPos b = put(h, "catenary_insulator", 20, 5, 0, Direction.NORTH);

		h.hold("catenary_spool");
		h.rightClick(a, Direction.UP);
		assertTrue(lastMessage(h).contains("Position set"));
		h.rightClick(b, Direction.UP);
		assertEquals("§aCatenary Connected!", lastMessage(h));
		h.rightClick(bracket, Direction.UP);
		h.rightClick(a, Direction.UP);
		assertEquals("§aCatenary Connected!", lastMessage(h));

		TileEntityCatenaryInsulator clientA = h.clientBlockEntity(a);
		// Links are kept at both ends: a holds b and the bracket, and b holds a.
		assertEquals(java.util.Set.of(b, bracket), clientA.connections);
		assertEquals(java.util.Set.of(a), ((TileEntityCatenaryInsulator) h.clientBlockEntity(b)).connections);

		List<BufferBuilder.Vertex> wires = h.frame().vertices(CATENARY);
		// a's wire leaves its root and reaches b's; the bracket's wire leaves the tip of its arm.
		assertTrue(drawnNear(wires, a.m_123341_() + 0.5, a.m_123342_() + 0.3, 0.5, 0.06));
		assertTrue(drawnNear(wires, b.m_123341_() + 0.5, b.m_123342_() + 0.3, 0.5, 0.06));
		// With the bracket at x -8, z 0, its arm tip is at x -7.5, one block up and at z 1.5, a
		// block south of the block's centre.
		assertTrue(drawnNear(wires, bracket.m_123341_() + 0.5, bracket.m_123342_() + 1.0, 1.5, 0.06), "bracket wire from the arm tip");

		h.hold("catenary_remover");
		h.rightClick(a, Direction.UP);
		// The remover takes the same two clicks as the spool and removes only the a–b link, so a
		// keeps its link to the bracket.
		h.rightClick(b, Direction.UP);
		assertEquals("§cWire connection removed!", lastMessage(h));
		assertTrue(((TileEntityCatenaryInsulator) h.clientBlockEntity(b)).connections.isEmpty());

		// Breaking the bracket must clear the link on a's server block entity and also on the
		// client object fetched earlier, so the client copy is updated in place.
		assertTrue(h.breakBlock(bracket));
		assertTrue(((TileEntityCatenaryInsulator) h.blockEntity(a)).connections.isEmpty());
		assertTrue(clientA.connections.isEmpty());
		assertTrue(h.frame().vertices(CATENARY).isEmpty());
	}

	@Test
	void communicationInsulatorWiresToStructureAndBreakingStructureUnlinks() {
		Host h = Host.start();
		BlockPos ins = put(h, "communication_insulator", 0, 5, 0, Direction.NORTH);
		BlockPos structure = put(h, "catenary_structure", 0, 5, 12, Direction.NORTH);
		h.hold("catenary_spool");
		h.rightClick(ins, Direction.UP);
		h.rightClick(structure, Direction.UP);
		assertEquals("§bWire Connected!", lastMessage(h));
		assertTrue(h.frame().vertices(COMMUNICATION).size() > 0);

		h.breakBlock(structure);
		assertTrue(((TileEntityCommunicationInsulator) h.clientBlockEntity(ins)).connections.isEmpty());
		assertTrue(h.frame().vertices(COMMUNICATION).isEmpty());
	}

	@Test
	void spoolRefusesOver64BlocksAndKeepsTheFirstInsulator() {
		Host h = Host.start();
		BlockPos a = put(h, "catenary_insulator", 0, 5, 0, Direction.NORTH);
		// The counts in the comments are sums of axis distances, 60 + 5 and 60 + 4. In a straight
		// line both are about 60, so the test holds only for a limit counted that way and
		// inclusive at 64.
		BlockPos far = put(h, "catenary_insulator", 60, 5, 5, Direction.NORTH); // 65 blocks
		BlockPos edge = put(h, "catenary_insulator", 60, 5, 4, Direction.NORTH); // 64 blocks
		h.hold("catenary_spool");
		h.rightClick(a, Direction.UP);
		h.rightClick(far, Direction.UP);
		assertEquals("§cToo far!", lastMessage(h));
		assertTrue(((TileEntityCatenaryInsulator) h.blockEntity(a)).connections.isEmpty());
		// The refusal kept a selected, so this click links to a without a new first click.
		h.rightClick(edge, Direction.UP);
		assertEquals("§aCatenary Connected!", lastMessage(h));
		assertEquals(java.util.Set.of(edge), ((TileEntityCatenaryInsulator) h.blockEntity(a)).connections);
	}

	@Test
	void spoolRefusesMixedKinds() {
		Host h = Host.start();
		BlockPos cat = put(h, "catenary_insulator", 0, 5, 0, Direction.NORTH);
		BlockPos com = put(h, "communication_insulator", 4, 5, 0, Direction.NORTH);
		h.hold("catenary_spool");
		h.rightClick(cat, Direction.UP);
		h.rightClick(com, Direction.UP);
		assertEquals("§cCannot connect different insulator types!", lastMessage(h));
		assertTrue(((TileEntityCatenaryInsulator) h.blockEntity(cat)).connections.isEmpty());
		assertTrue(((TileEntityCommunicationInsulator) h.blockEntity(com)).connections.isEmpty());
	}

	@Test
	void reclickingTheFirstInsulatorClearsTheSelection() {
		Host h = Host.start();
		BlockPos a = put(h, "catenary_insulator", 0, 5, 0, Direction.NORTH);
		BlockPos b = put(h, "catenary_insulator", 4, 5, 0, Direction.NORTH);
		h.hold("catenary_spool");
		h.rightClick(a, Direction.UP);
		// A second click on the selected insulator clears the selection instead of linking it to
		// itself.
		h.rightClick(a, Direction.UP);
		assertEquals("§eSelection cleared", lastMessage(h));
		h.rightClick(b, Direction.UP); // a fresh first click, not a link to a
		assertTrue(lastMessage(h).contains("Position set"));
		assertTrue(((TileEntityCatenaryInsulator) h.blockEntity(a)).connections.isEmpty());

		h.breakBlock(b); // the first insulator is gone: the next click drops it, the one after starts afresh
		// With the selected insulator broken, this click only drops the stale selection; a further
		// click is needed to make a the new first end.
		h.rightClick(a, Direction.UP);
		assertEquals("§eSelection cleared", lastMessage(h));
		h.rightClick(a, Direction.UP);
		assertTrue(lastMessage(h).contains("Position set"));
	}

	// ---- level crossing ----

	@Test
	void levelCrossingCountsTrainsRingsLowersGateAndDraws() {
		Host h = Host.start();
		BlockPos panel = put(h, "crossing_control_panel", 0, 1, 0, Direction.NORTH);
		BlockPos gate = put(h, "crossing_gate", 1, 1, 0, Direction.NORTH);
		BlockPos pole = put(h, "crossing_pole", -1, 1, 0, Direction.NORTH);
		BlockPos mark = put(h, "crossing_signmark", -1, 1, 1, Direction.NORTH);
		BlockPos in = put(h, "crossing_sensor", 10, 1, 0, Direction.NORTH);
		BlockPos out = put(h, "crossing_sensor", 20, 1, 0, Direction.NORTH);

		// Parts on the pole: lights on the north face, a speaker on the west, a sign from the top (player's side).
		h.hold("crossing_light_h");
		// Clicking a side face fits the part on that side and uses one item from the held stack of
		// 64.
		h.rightClick(pole, Direction.NORTH);
		assertEquals(63, h.held().m_41613_());
		h.hold("crossing_speaker");
		h.rightClick(pole, Direction.WEST);
		h.hold("crossing_sign");
		h.face(Direction.NORTH);
		// A top click names no side, so the part goes on the player's side: looking north, the
		// player stands to the south.
		h.rightClick(pole, Direction.UP);
		assertEquals(EnumCrossingAttachment.LIGHT_H, h.clientBlockAt(pole).m_61143_(BlockCrossingPole.NORTH));
		assertEquals(EnumCrossingAttachment.SPEAKER, h.clientBlockAt(pole).m_61143_(BlockCrossingPole.WEST));
		assertEquals(EnumCrossingAttachment.SIGN, h.clientBlockAt(pole).m_61143_(BlockCrossingPole.SOUTH));

		// The second sensor becomes an exit sensor, then the terminal links both to the panel.
		h.emptyHand();
		h.rightClick(out, Direction.UP);
		assertTrue(lastMessage(h).contains("退出"));
		assertFalse(h.blockAt(out).m_61143_(BlockCrossingSensor.IS_ENTER));
		h.hold("control_terminal");
		// The panel is recorded on the terminal first, and each sensor clicked after that is
		// linked to it.
		h.rightClick(panel, Direction.UP);
		assertTrue(lastMessage(h).contains("記録"));
		h.rightClick(in, Direction.UP);
		h.rightClick(out, Direction.UP);
		assertTrue(lastMessage(h).contains("リンク"));

		// A train enters: the panel gives redstone, the pole rings and lights, the mark lights, the gate waits then lowers.
		h.power(in.m_7494_(), true);
		h.tick(1);
		// One tick is enough: the count reaches 1, the panel powers and the level's m_277185_
		// reading toward east is 15, while the gate and the mark switch on the client.
		assertTrue(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
		assertEquals(15, h.level.m_277185_(panel, Direction.EAST));
		assertTrue(h.clientBlockAt(gate).m_61143_(BlockCrossingGate.POWERED));
		assertTrue(h.clientBlockAt(mark).m_61143_(BlockCrossingSignmark.POWERED));
		h.tick(59);
		TileEntityCrossingGate clientGate = h.clientBlockEntity(gate);
		// After 60 ticks in all the gate still stands at 90 degrees, which sets a lower bound on
		// its delay.
		assertEquals(90.0F, clientGate.getCurrentAngle(), "still within the gate's delay");
		assertTrue(maxY(h.frame().vertices(GATE_ARM)) > gate.m_123342_() + 6.5, "arm drawn upright");
		h.tick(100);
		assertEquals(0.0F, clientGate.getCurrentAngle());
		MultiBufferSource.BufferSource lowered = h.frame();
		assertTrue(maxY(lowered.vertices(GATE_ARM)) < gate.m_123342_() + 1.2, "arm drawn lowered");
		// Four vertices make one lit quad, for the pole lens and for the mark lens.
		assertEquals(4, lowered.vertices(POLE_LENS).size());
		assertEquals(4, lowered.vertices(MARK_LENS).size());
		var rings = h.level.getSoundsPlayed().stream().filter(s -> s.sound() == ModSounds.CROSSING_ALARM.get()).mapToLong(Level.PlayedSound::gameTime).toArray();
		// One ring every 9 ticks over the 160 ticks so far: 160 / 9 is 17 in integer division, and
		// the first two rings are 9 ticks apart.
		assertEquals(160 / 9, rings.length);
		assertEquals(9, rings[1] - rings[0]);

		// Held power counted once; the train leaves at the exit sensor: no redstone, the gate rises, no more ringing.
		h.power(out.m_7494_(), true);
		h.tick(1);
		// The entry sensor is still powered from before, yet the count drops to 0 at the exit, so
		// held power was counted only once.
		assertFalse(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
		assertEquals(0, h.level.m_277185_(panel, Direction.EAST));
		long rung = alarms(h);
		h.tick(20);
		// Within 20 ticks the arm has risen at least 27 degrees, and no alarm has played since the
		// train left.
		assertTrue(clientGate.getCurrentAngle() >= 27.0F);
		assertEquals(rung, alarms(h));
		MultiBufferSource.BufferSource idle = h.frame();
		assertTrue(idle.vertices(POLE_LENS).isEmpty());
		assertTrue(idle.vertices(MARK_LENS).isEmpty());

		// Another train in, then a sneaking click on the panel resets the count.
		h.power(in.m_7494_(), false);
		h.tick(1);
		h.power(in.m_7494_(), true);
		h.tick(1);
		h.power(in.m_7494_(), false);
		h.tick(1);
		assertTrue(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
		h.emptyHand();
		// A sneaking empty-handed click resets the count, and the power drops one tick later.
		h.sneak(true);
		h.rightClick(panel, Direction.UP);
		h.sneak(false);
		assertTrue(lastMessage(h).contains("リセット"));
		h.tick(1);
		assertFalse(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
	}

	@Test
	void trainCountNeverGoesBelowZero() {
		Host h = Host.start();
		BlockPos panel = put(h, "crossing_control_panel", 0, 1, 0, Direction.NORTH);
		BlockPos in = put(h, "crossing_sensor", 10, 1, 0, Direction.NORTH);
		BlockPos out = put(h, "crossing_sensor", 20, 1, 0, Direction.NORTH);
		link(h, panel, in, out);

		// An exit with the count at 0 leaves it at 0. If it went to -1, the next entry would give
		// 0 and the panel would stay off.
		h.power(out.m_7494_(), true); // a train leaves that never came in
		h.tick(1);
		assertFalse(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
		h.power(in.m_7494_(), true); // one in: 1, not 0
		h.tick(1);
		assertTrue(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
	}

	@Test
	void reloadedPanelKeepsAHeldSensorAndBreakingItReleasesTheSensorsChunks() {
		Host h = Host.start();
		BlockPos panel = put(h, "crossing_control_panel", 0, 1, 0, Direction.NORTH);
		BlockPos in = put(h, "crossing_sensor", 10, 1, 0, Direction.NORTH);
		BlockPos out = put(h, "crossing_sensor", 20, 1, 0, Direction.NORTH); // chunk 1, 0
		link(h, panel, in, out);
		h.power(in.m_7494_(), true); // a train stands on the entry sensor
		h.tick(1);

		// The world is saved and loaded again with the train still there.
		CompoundTag saved = new CompoundTag();
		((TileEntityCrossingControlPanel) h.blockEntity(panel)).writeCompoundTag(saved);
		// A fresh block entity, loaded from the saved tag, replaces the panel's one in the level,
		// so only what the tag carried survives.
		TileEntityCrossingControlPanel loaded = new TileEntityCrossingControlPanel(panel, h.blockAt(panel));
		loaded.m_142466_(saved);
		h.level.m_151523_(loaded);
		h.tick(1);
		h.power(out.m_7494_(), true); // it leaves
		h.tick(1);
		// The exit still takes the count from 1 to 0, so the reload kept both the count and the
		// linked sensors.
		assertEquals(0, loaded.getTrainCount());
		assertFalse(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));

		h.breakBlock(panel);
		// The exit sensor at x 20 lies in chunk 1 (20 / 16) along x and chunk 0 along z; m_8602_
		// must report that chunk as not forced once the panel is gone.
		assertFalse(h.level.m_8602_(1, 0, false), "the exit sensor's chunk is no longer forced");
	}

	@Test
	void terminalWithNoPanelRecordedGivesItsError() {
		Host h = Host.start();
		// A panel at 0,0,0, where a stack's missing position would read.
		BlockPos panel = put(h, "crossing_control_panel", 0, 0, 0, Direction.NORTH);
		BlockPos sensor = put(h, "crossing_sensor", 10, 1, 0, Direction.NORTH);
		h.hold("control_terminal");
		// If a missing position were read as 0,0,0, the sensor would link to the panel placed
		// there.
		h.rightClick(sensor, Direction.UP); // no panel recorded on this terminal yet
		assertTrue(lastMessage(h).startsWith("§c[エラー]"));
		h.power(sensor.m_7494_(), true);
		h.tick(2);
		// Two ticks of power on the sensor leave that panel off, so no link was made.
		assertFalse(h.blockAt(panel).m_61143_(BlockCrossingControlPanel.POWERED));
	}

	@Test
	void poleTopAndBottomClicksUseThePlayersSideAndAnOccupiedSidePasses() {
		Host h = Host.start();
		BlockPos pole = put(h, "crossing_pole", 0, 5, 0, Direction.NORTH);
		h.hold("crossing_light_v");
		h.face(Direction.EAST);
		// Facing east, the player stands to the west, so the bottom click fits the light on the
		// west side and north stays empty.
		h.rightClick(pole, Direction.DOWN);
		assertEquals(EnumCrossingAttachment.LIGHT_V, h.blockAt(pole).m_61143_(BlockCrossingPole.WEST));
		assertEquals(EnumCrossingAttachment.NONE, h.blockAt(pole).m_61143_(BlockCrossingPole.NORTH));

		h.hold("crossing_sign");
		h.rightClick(pole, Direction.UP); // west is taken: nothing fitted, nothing used
		assertEquals(EnumCrossingAttachment.LIGHT_V, h.blockAt(pole).m_61143_(BlockCrossingPole.WEST));
		// hold gives a full stack of 64, and nothing was used.
		assertEquals(64, h.held().m_41613_());
	}
}
