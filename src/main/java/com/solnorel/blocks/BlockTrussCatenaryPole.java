/*
 * Defines a truss pole block whose state records what kind of neighbor joins each of its four
 * sides, either another pole or one of several signal block types. For up and down it records only
 * whether a pole sits there. Placement builds the full state from all six neighbors, and each
 * later neighbor change rewrites just the side that changed; both paths use getConnection and
 * connectsToPole. The hitbox is then assembled from that state alone.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A truss pole that connects to other truss poles and signal blocks.
 * Supports horizontal connections (N, E, S, W) and vertical (up/down) connections.
 */
@SuppressWarnings("deprecation")
public class BlockTrussCatenaryPole extends Block {

	/**
	 * Side connection kinds; the string given to each constant is what m_7912_ returns, so it is
	 * the value stored for the four side properties.
	 */
	public enum PoleConnection implements StringRepresentable {
		NONE("none"),
		POLE("pole"),
		FOUR_LIGHT("four_light"),
		THREE_LIGHT("three_light"),
		TWO_LIGHT("two_light"),
		SWITCHING("switching"),
		CROSSING_SIGNMARK("crossing_signmark");

		private final String name;

		PoleConnection(String name) {
			this.name = name;
		}

		@Override
		public String m_7912_() {
			return name;
		}
	}

	/**
	 * Sides accept any PoleConnection, while UP and DOWN are booleans because vertical links only
	 * ever come from other poles.
	 */
	public static final EnumProperty<PoleConnection> NORTH = EnumProperty.m_61587_("north", PoleConnection.class);
	public static final EnumProperty<PoleConnection> EAST = EnumProperty.m_61587_("east", PoleConnection.class);
	public static final EnumProperty<PoleConnection> SOUTH = EnumProperty.m_61587_("south", PoleConnection.class);
	public static final EnumProperty<PoleConnection> WEST = EnumProperty.m_61587_("west", PoleConnection.class);
	public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
	public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

	// Post hitbox: vertical column in the center (8 units wide, 8 units deep)
	private static final VoxelShape SHAPE_POST = Block.m_49796_(4, 0, 4, 12, 16, 12);

	// Directional arm hitboxes reaching the block edges
	// North arm (toward -Z)
	private static final VoxelShape SHAPE_N = Block.m_49796_(5, 5, 0, 11, 11, 5);
	// East arm (toward +X)
	private static final VoxelShape SHAPE_E = Block.m_49796_(11, 5, 5, 16, 11, 11);
	// South arm (toward +Z)
	private static final VoxelShape SHAPE_S = Block.m_49796_(5, 5, 11, 11, 11, 16);
	// West arm (toward -X)
	private static final VoxelShape SHAPE_W = Block.m_49796_(0, 5, 5, 5, 11, 11);

	public BlockTrussCatenaryPole(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state has no connections at all, which the shape method draws as a
		// standalone post.
		m_49959_(this.f_49792_.m_61090_()
				.m_61124_(NORTH, PoleConnection.NONE).m_61124_(EAST, PoleConnection.NONE)
				.m_61124_(SOUTH, PoleConnection.NONE).m_61124_(WEST, PoleConnection.NONE)
				.m_61124_(UP, false).m_61124_(DOWN, false));
	}

	/**
	 * Tests the neighbor's block class in a fixed order and returns the first match.
	 * BlockTwoLightSignal, BlockEmergencyStopAlarm and BlockRepeatingSignal all map to TWO_LIGHT,
	 * and any block not listed gives NONE.
	 */
	private PoleConnection getConnection(BlockState neighborState) {
		final Block block = neighborState.m_60734_();
		if (block instanceof BlockTrussCatenaryPole) {
			return PoleConnection.POLE;
		} else if (block instanceof BlockFourLightSignal) {
			return PoleConnection.FOUR_LIGHT;
		} else if (block instanceof BlockThreeLightSignal) {
			return PoleConnection.THREE_LIGHT;
		} else if (block instanceof BlockTwoLightSignal ||
				   block instanceof BlockEmergencyStopAlarm ||
				   block instanceof BlockRepeatingSignal) {
			return PoleConnection.TWO_LIGHT;
		} else if (block instanceof BlockSwitchingSignal) {
			return PoleConnection.SWITCHING;
		} else if (block instanceof BlockCrossingSignmark) {
			return PoleConnection.CROSSING_SIGNMARK;
		}
		return PoleConnection.NONE;
	}

	/**
	 * Only other truss poles count here, so a signal above or below leaves UP or DOWN false.
	 */
	private boolean connectsToPole(BlockState state) {
		return state.m_60734_() instanceof BlockTrussCatenaryPole;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		final BlockGetter level = ctx.m_43725_();
		final BlockPos pos = ctx.m_8083_();
		// Reads the four side neighbors plus the blocks above and below at placement. Without this
		// step, a new pole would keep the all-NONE default until some neighbor changed.
		return this.m_49966_()
				.m_61124_(NORTH, this.getConnection(level.m_8055_(pos.m_122012_())))
				.m_61124_(EAST, this.getConnection(level.m_8055_(pos.m_122029_())))
				.m_61124_(SOUTH, this.getConnection(level.m_8055_(pos.m_122019_())))
				.m_61124_(WEST, this.getConnection(level.m_8055_(pos.m_122024_())))
				.m_61124_(UP, this.connectsToPole(level.m_8055_(pos.m_7494_())))
				.m_61124_(DOWN, this.connectsToPole(level.m_8055_(pos.m_7495_())));
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Only the changed side is recomputed, and the other five values are kept. The switch
		// covers the four sides; a direction that passes the check but matches no case falls
		// through to the super call.
		if (direction.m_122434_().m_122479_()) {
			final PoleConnection type = this.getConnection(neighborState);
			switch (direction) {
				case NORTH:
					return state.m_61124_(NORTH, type);
				case EAST:
					return state.m_61124_(EAST, type);
				case SOUTH:
					return state.m_61124_(SOUTH, type);
				case WEST:
					return state.m_61124_(WEST, type);
			}
		} else if (direction == Direction.UP) {
			return state.m_61124_(UP, this.connectsToPole(neighborState));
		} else if (direction == Direction.DOWN) {
			return state.m_61124_(DOWN, this.connectsToPole(neighborState));
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		VoxelShape shape = Shapes.m_83040_();

		// Whether any horizontal side is connected
		boolean hasHorizontalConnection = state.m_61143_(NORTH) != PoleConnection.NONE ||
				state.m_61143_(EAST) != PoleConnection.NONE ||
				state.m_61143_(SOUTH) != PoleConnection.NONE ||
				state.m_61143_(WEST) != PoleConnection.NONE;

		// A post is drawn when a pole sits above or below, and also when nothing is connected, so
		// a lone pole still has a shape.
		boolean isPost = state.m_61143_(UP) || state.m_61143_(DOWN) || !hasHorizontalConnection;

		// Add post hitbox if needed (up/down connection or standalone)
		if (isPost) {
			shape = Shapes.m_83110_(shape, SHAPE_POST);
		}

		// Add directional arm hitboxes only for actual N/E/S/W connections
		if (state.m_61143_(NORTH) != PoleConnection.NONE) {
			shape = Shapes.m_83110_(shape, SHAPE_N);
		}
		if (state.m_61143_(EAST) != PoleConnection.NONE) {
			shape = Shapes.m_83110_(shape, SHAPE_E);
		}
		if (state.m_61143_(SOUTH) != PoleConnection.NONE) {
			shape = Shapes.m_83110_(shape, SHAPE_S);
		}
		if (state.m_61143_(WEST) != PoleConnection.NONE) {
			shape = Shapes.m_83110_(shape, SHAPE_W);
		}

		// If we only have horizontal connections, add a small center connector
		if (!isPost && hasHorizontalConnection) {
			shape = Shapes.m_83110_(shape, Block.m_49796_(5, 5, 5, 11, 11, 11));
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers all six properties; the constructor's default state and every value set during
		// placement and neighbor updates depend on them being listed here.
		builder.m_61104_(NORTH, EAST, SOUTH, WEST, UP, DOWN);
	}
}
