// Stand-in for Minecraft 1.20.1's Level (net.minecraft.world.level): blocks, block entities, entities, redstone, ticks and sounds of one level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps blocks and block entities in plain maps keyed by packed position, without the game's
 * chunks, lighting or heightmaps.
 */
public abstract class Level implements LevelAccessor {
	/**
	 * Fixed here; the game reads the build limits from the dimension type.
	 */
	public static final int MIN_Y = -64;
	public static final int MAX_Y = 320;
	// Order in which a block tells its neighbours that it changed.
	private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
	private static final Direction[] UPDATE_SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};

	public final boolean f_46443_; // isClientSide
	protected final RandomSource f_46441_ = RandomSource.m_216327_(); // random
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<PlayedSound> sounds = new ArrayList<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private long scheduledTickOrder;
	protected long gameTime;
	protected long dayTime;

	// Neighbour updates run one after another, as the game's CollectingNeighborUpdater does, not nested.
	private final Deque<NeighborUpdates> updateStack = new ArrayDeque<>();
	private final List<NeighborUpdates> addedThisLayer = new ArrayList<>();
	private int updateCount;

	protected Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	// ---- reading ----

	public boolean m_5776_() { // isClientSide
		return f_46443_;
	}

	public boolean m_151570_(BlockPos pos) { // isOutsideBuildHeight
		return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) { // getBlockState: air where nothing was set
		BlockState state = blocks.get(pos.m_121878_());
		// Outside the build height this gives plain air, where the game gives void air.
		return state == null ? Blocks.f_50016_.m_49966_() : state;
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
		BlockEntity be = blockEntities.get(pos.m_121878_());
		// A missing block entity gives null here, where the game makes one on demand for a state
		// that needs it.
		return be == null || be.m_58901_() ? null : be;
	}

	@Override
	public boolean m_46805_(BlockPos pos) { // isLoaded: every chunk inside the build height is loaded here
		return !m_151570_(pos);
	}

	public boolean m_7966_(Player player, BlockPos pos) { // mayInteract: this stand-in has no spawn protection or world border
		return true;
	}

	public long m_46467_() { // getGameTime
		return gameTime;
	}

	public long m_46468_() { // getDayTime
		return dayTime;
	}

	@Override
	@Nullable
	public MinecraftServer m_7654_() { // getServer
		return null;
	}

	// ---- writing blocks ----

	public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
		return m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
		return m_6933_(pos, state, flags, 512);
	}

	// setBlock. Flags as in the game: 1 tells the neighbours (neighborChanged), 2 sends the change to the client,
	// 16 leaves the neighbours' shapes alone, 64 means moved by a piston.
	@Override
	public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (m_151570_(pos)) return false;
		BlockPos p = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		long key = p.m_121878_();
		BlockState old = m_8055_(p);
		if (old == state) return false;
		Block block = state.m_60734_();
		boolean isMoving = (flags & 64) != 0;
		if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_) blocks.remove(key);
		else blocks.put(key, state);

		if (!f_46443_) old.m_60753_(this, p, state, isMoving);
		else if (!old.m_60713_(block) && old.m_155947_()) m_46747_(p);
		if (!m_8055_(p).m_60713_(block)) return false;
		if (!f_46443_) state.m_60696_(this, p, old, isMoving);

		if (state.m_155947_()) {
			BlockEntity be = blockEntities.get(key);
			if (be == null || be.m_58901_()) {
				be = ((EntityBlock) block).m_142194_(p, state);
				if (be != null) m_151523_(be);
			} else {
				be.m_155250_(state);
			}
		}

		BlockState now = m_8055_(p);
		if (now == state) {
			if ((flags & 2) != 0 && (!f_46443_ || (flags & 4) == 0)) m_7260_(p, old, state, flags);
			if ((flags & 1) != 0) m_6289_(p, old.m_60734_());
			// Only the direct shape pass runs here; the game also sends indirect shape updates,
			// comparator output updates and a point-of-interest change.
			if ((flags & 16) == 0 && recursionLeft > 0) {
				int shapeFlags = flags & -34;
				for (Direction d : UPDATE_SHAPE_ORDER) {
					m_213683_(d.m_122424_(), state, p.m_121945_(d), p, shapeFlags, recursionLeft - 1);
				}
			}
		}
		return true;
	}

	@Override
	public boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) { // destroyBlock (no drops in this stand-in)
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		// The game sets the block of any fluid there rather than plain air, and plays the break
		// effect.
		return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
	}

	public abstract void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags); // sendBlockUpdated

	// ---- block entities ----

	public void m_151523_(BlockEntity be) { // setBlockEntity
		BlockPos pos = be.m_58899_();
		if (!m_8055_(pos).m_155947_()) return;
		be.m_142339_(this);
		be.m_6339_();
		BlockEntity old = blockEntities.put(pos.m_121878_(), be);
		if (old != null && old != be) old.m_7651_();
		be.onLoad();
	}

	public void m_46747_(BlockPos pos) { // removeBlockEntity
		BlockEntity be = blockEntities.remove(pos.m_121878_());
		if (be != null) be.m_7651_();
	}

	// Plain helper: the block entities in this level, in the order they were made.
	public Collection<BlockEntity> blockEntities() {
		List<BlockEntity> list = new ArrayList<>();
		for (BlockEntity be : blockEntities.values()) if (!be.m_58901_()) list.add(be);
		return Collections.unmodifiableList(list);
	}

	// ---- neighbour updates ----

	@Override
	public void m_6289_(BlockPos pos, Block block) { // blockUpdated
		m_46672_(pos, block);
	}

	public void m_46672_(BlockPos pos, Block block) { // updateNeighborsAt
		addAndRun(new MultiNeighborUpdate(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), block, null));
	}

	@Override
	public void m_213683_(Direction direction, BlockState neighborState, BlockPos pos, BlockPos neighborPos, int flags, int recursionLeft) { // neighborShapeChanged
		addAndRun(level -> {
			BlockState old = level.m_8055_(pos);
			BlockState updated = old.m_60728_(direction, neighborState, level, pos, neighborPos);
			Block.m_49902_(old, updated, level, pos, flags, recursionLeft);
			return false;
		});
	}

	private interface NeighborUpdates {
		boolean runNext(Level level); // true while more remain
	}

	private static final class MultiNeighborUpdate implements NeighborUpdates {
		private final BlockPos sourcePos;
		private final Block sourceBlock;
		private final Direction skip;
		private int idx;

		MultiNeighborUpdate(BlockPos sourcePos, Block sourceBlock, Direction skip) {
			this.sourcePos = sourcePos;
			this.sourceBlock = sourceBlock;
			this.skip = skip;
			if (UPDATE_ORDER[idx] == skip) idx++;
		}

		@Override
		public boolean runNext(Level level) {
			BlockPos neighbor = sourcePos.m_121945_(UPDATE_ORDER[idx++]);
			level.m_8055_(neighbor).m_60690_(level, neighbor, sourceBlock, sourcePos, false);
			if (idx < UPDATE_ORDER.length && UPDATE_ORDER[idx] == skip) idx++;
			return idx < UPDATE_ORDER.length;
		}
	}

	private void addAndRun(NeighborUpdates updates) {
		// No cap on chained updates here, where the game skips and logs those past its limit.
		boolean running = updateCount > 0;
		updateCount++;
		if (running) addedThisLayer.add(updates);
		else updateStack.push(updates);
		if (!running) runUpdates();
	}

	private void runUpdates() {
		try {
			while (!updateStack.isEmpty() || !addedThisLayer.isEmpty()) {
				for (int i = addedThisLayer.size() - 1; i >= 0; i--) updateStack.push(addedThisLayer.get(i));
				addedThisLayer.clear();
				NeighborUpdates top = updateStack.peek();
				while (addedThisLayer.isEmpty()) {
					if (!top.runNext(this)) {
						updateStack.pop();
						break;
					}
				}
			}
		} finally {
			updateStack.clear();
			addedThisLayer.clear();
			updateCount = 0;
		}
	}

	// ---- redstone ----

	public int m_277185_(BlockPos pos, Direction direction) { // getSignal: what the block at pos gives toward direction
		BlockState state = m_8055_(pos);
		int signal = state.m_60746_(this, pos, direction);
		return state.m_60796_(this, pos) ? Math.max(signal, m_277075_(pos)) : signal;
	}

	public int m_277075_(BlockPos pos) { // getDirectSignalTo
		int best = 0;
		for (Direction d : Direction.values()) {
			BlockPos n = pos.m_121945_(d);
			best = Math.max(best, m_8055_(n).m_60775_(this, n, d));
			if (best >= 15) return best;
		}
		return best;
	}

	public boolean m_276867_(BlockPos pos) { // hasNeighborSignal
		for (Direction d : new Direction[]{Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
			if (m_277185_(pos.m_121945_(d), d) > 0) return true;
		}
		return false;
	}

	// ---- scheduled ticks and tickers ----

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick (the client keeps none, as in the game)
		if (f_46443_) return;
		BlockPos p = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		for (ScheduledTick t : scheduledTicks) if (t.pos.equals(p) && t.block == block) return;
		scheduledTicks.add(new ScheduledTick(p, block, gameTime + delay, scheduledTickOrder++));
	}

	public record ScheduledTick(BlockPos pos, Block block, long triggerTick, long order) {
	}

	// One game tick of this level alone: time, due block ticks, entities, then block-entity tickers.
	protected void tickOnce() {
		gameTime++;
		// Day time always advances here; the game gates it on the daylight-cycle rule.
		dayTime++;
		// No fluid ticks, random ticks or block events run here.
		runScheduledTicks();
		for (Entity e : new ArrayList<>(entities)) {
			if (!e.m_213877_() && e.m_20202_() == null) e.m_8119_();
		}
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			if (be.m_58901_() || be.m_58904_() != this) continue;
			BlockPos pos = be.m_58899_();
			BlockState state = m_8055_(pos);
			if (!(state.m_60734_() instanceof EntityBlock eb) || !be.m_58903_().m_155262_(state)) continue;
			tickBlockEntity(eb, state, be);
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock eb, BlockState state, T be) {
		// The ticker is fetched every tick; the game keeps it from when the block entity was added
		// or its state changed.
		BlockEntityTicker<T> ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
		if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
	}

	private void runScheduledTicks() {
		if (scheduledTicks.isEmpty()) return;
		List<ScheduledTick> due = new ArrayList<>();
		for (ScheduledTick t : scheduledTicks) if (t.triggerTick <= gameTime) due.add(t);
		scheduledTicks.removeAll(due);
		due.sort((a, b) -> a.triggerTick != b.triggerTick ? Long.compare(a.triggerTick, b.triggerTick) : Long.compare(a.order, b.order));
		for (ScheduledTick t : due) tickBlock(t.pos, t.block);
	}

	/**
	 * Empty here; the game's server level runs the state's tick when the block at pos still
	 * matches.
	 */
	protected void tickBlock(BlockPos pos, Block block) {
	}

	// ---- entities ----

	public boolean m_7967_(Entity entity) { // addFreshEntity
		if (entity.m_213877_() || entities.contains(entity)) return false;
		entities.add(entity);
		return true;
	}

	// Plain helper: every entity in this level, players included.
	public List<Entity> entities() {
		return Collections.unmodifiableList(entities);
	}

	// ---- sounds ----

	@Override
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
		m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound(x, y, z)
		// Only records the sound; the game sends it to nearby players other than the given one.
		sounds.add(new PlayedSound(x, y, z, sound, gameTime));
	}

	// Plain helper: every sound played in this level, oldest first.
	public List<PlayedSound> getSoundsPlayed() {
		return Collections.unmodifiableList(sounds);
	}

	public record PlayedSound(double x, double y, double z, SoundEvent sound, long gameTime) {
		public BlockPos pos() {
			return BlockPos.m_274561_(x, y, z);
		}
	}
}
