/*
 * Models a steel pipe catenary pole that records, for each side, what kind of neighbour it
 * attaches to and whether another steel pipe pole sits above or below. It also tracks redstone
 * power for the whole vertical column of pole blocks. Placement reads all six neighbours at once,
 * while each later neighbour shape change updates just the side it came from and then recomputes
 * RENDER_POST. RENDER_POST decides whether this block draws its own centre post or leans on a
 * side-joined pole that already draws one, and the outline is built from that flag plus one arm
 * per connected side. Power is recalculated on the server whenever a neighbour changes, and the
 * result is pushed to adjacent blocks so the rest of the column follows.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockSteelPipeCatenaryPole extends Block {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * Kind of neighbour on one horizontal side; the lowercase names are the values stored in the
     * block state, and NONE means no arm is drawn on that side.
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
        PoleConnection(String name) { this.name = name; }
        @Override public String m_7912_() { return this.name; }
    }

    public static final EnumProperty<PoleConnection> NORTH = EnumProperty.m_61587_("north", PoleConnection.class);
    public static final EnumProperty<PoleConnection> EAST = EnumProperty.m_61587_("east", PoleConnection.class);
    public static final EnumProperty<PoleConnection> SOUTH = EnumProperty.m_61587_("south", PoleConnection.class);
    public static final EnumProperty<PoleConnection> WEST = EnumProperty.m_61587_("west", PoleConnection.class);

    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

    // If true, render the central column.
    // If false, it means we are a "Junction Body" only, and rely on an adjacent pole for the post.
    public static final BooleanProperty RENDER_POST = BooleanProperty.m_61465_("render_post");

    /**
     * Box coordinates are in sixteenths of a block: the post is a 7-wide square column through the
     * full height, and each arm is a 4 by 4 bar at heights 6 to 10 running 6 units in from its own
     * face.
     */
    private static final VoxelShape SHAPE_POST = Block.m_49796_(4.5, 0, 4.5, 11.5, 16, 11.5);
    private static final VoxelShape SHAPE_N = Block.m_49796_(6, 6, 0, 10, 10, 6);
    private static final VoxelShape SHAPE_E = Block.m_49796_(10, 6, 6, 16, 10, 10);
    private static final VoxelShape SHAPE_S = Block.m_49796_(6, 6, 10, 10, 10, 16);
    private static final VoxelShape SHAPE_W = Block.m_49796_(0, 6, 6, 6, 10, 10);

    public BlockSteelPipeCatenaryPole(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, PoleConnection.NONE)
                .m_61124_(EAST, PoleConnection.NONE)
                .m_61124_(SOUTH, PoleConnection.NONE)
                .m_61124_(WEST, PoleConnection.NONE)
                .m_61124_(UP, false)
                .m_61124_(DOWN, false)
                .m_61124_(RENDER_POST, true)); // Default to true
    }

    /**
     * Checks run in order and the first match wins; emergency stop alarms and repeating signals
     * share TWO_LIGHT with two-light signals, and any unlisted block, air included, yields NONE.
     */
    private PoleConnection getConnection(BlockState neighborState) {
        Block block = neighborState.m_60734_();
        if (block instanceof BlockSteelPipeCatenaryPole) return PoleConnection.POLE;
        if (block instanceof BlockFourLightSignal) return PoleConnection.FOUR_LIGHT;
        if (block instanceof BlockThreeLightSignal) return PoleConnection.THREE_LIGHT;
        if (block instanceof BlockTwoLightSignal || block instanceof BlockEmergencyStopAlarm || block instanceof BlockRepeatingSignal) return PoleConnection.TWO_LIGHT;
        if (block instanceof BlockSwitchingSignal) return PoleConnection.SWITCHING;
        if (block instanceof BlockCrossingSignmark) return PoleConnection.CROSSING_SIGNMARK;
        return PoleConnection.NONE;
    }

    /**
     * Only steel pipe catenary poles count for UP and DOWN; the other pole types accepted by
     * isPoleBlock do not.
     */
    private boolean connectsToPole(BlockState state) {
        return state.m_60734_() instanceof BlockSteelPipeCatenaryPole;
    }

    /**
     * Helper to decide if this block should be the "Master Post" or a "Junction Body".
     */
    private boolean shouldRenderPost(BlockGetter level, BlockPos pos, boolean up, PoleConnection n, PoleConnection e, PoleConnection s, PoleConnection w) {
        // Always render the post when another pole sits above
        if (up) return true;

        // Example: east=POLE, showing its post, with nothing above gives RENDER_POST false. Add a
        // pole above and it becomes true. Of two poles placed side by side with nothing above, the
        // first keeps its post and the second relies on it. DOWN never affects the result.
        boolean hasPoleConnection = (n == PoleConnection.POLE && showsPost(level, pos.m_122012_()) || e == PoleConnection.POLE && showsPost(level, pos.m_122029_())
                || s == PoleConnection.POLE && showsPost(level, pos.m_122019_()) || w == PoleConnection.POLE && showsPost(level, pos.m_122024_()));

        // A junction joined sideways to another pole relies on that pole for the post
        return !hasPoleConnection;
    }

    /**
     * Reads RENDER_POST from the block at pos; shouldRenderPost calls it only for sides already
     * classified as POLE, so that block is this class and carries the property.
     */
    private boolean showsPost(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_61143_(RENDER_POST);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockGetter level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // Each side is classified on its own, so a pole can have, for example, a POLE arm to the
        // north and a FOUR_LIGHT arm to the east at the same time.
        PoleConnection n = getConnection(level.m_8055_(pos.m_122012_()));
        PoleConnection e = getConnection(level.m_8055_(pos.m_122029_()));
        PoleConnection s = getConnection(level.m_8055_(pos.m_122019_()));
        PoleConnection w = getConnection(level.m_8055_(pos.m_122024_()));

        boolean up = connectsToPole(level.m_8055_(pos.m_7494_()));
        boolean down = connectsToPole(level.m_8055_(pos.m_7495_()));

        // POWERED starts from the column's power; later neighbour changes in m_6861_ keep it.
        return this.m_49966_()
                .m_61124_(NORTH, n).m_61124_(EAST, e).m_61124_(SOUTH, s).m_61124_(WEST, w)
                .m_61124_(UP, up).m_61124_(DOWN, down)
                .m_61124_(POWERED, isColumnPowered(context.m_43725_(), pos))
                // Calculate immediate render state
                .m_61124_(RENDER_POST, shouldRenderPost(level, pos, up, n, e, s, w));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        BlockState newState = state;

        if (direction.m_122434_().m_122479_()) {
            // Only the side the update came from is reclassified; the other three sides keep their
            // stored values, which is why placement must fill in all four.
            newState = newState.m_61124_(getFacingProperty(direction), getConnection(neighborState));
        } else if (direction == Direction.UP) {
            newState = newState.m_61124_(UP, connectsToPole(neighborState));
        } else if (direction == Direction.DOWN) {
            newState = newState.m_61124_(DOWN, connectsToPole(neighborState));
        }

        // Update RENDER_POST whenever connections change
        boolean up = newState.m_61143_(UP);
        // Recomputed on every update, even one from below, because a side pole may have changed
        // its own RENDER_POST without changing this block's connections.
        return newState.m_61124_(RENDER_POST, shouldRenderPost(
                level, currentPos, up,
                newState.m_61143_(NORTH),
                newState.m_61143_(EAST),
                newState.m_61143_(SOUTH),
                newState.m_61143_(WEST)
        ));
    }

    /**
     * Called only with horizontal directions, so the default branch handles NORTH.
     */
    private EnumProperty<PoleConnection> getFacingProperty(Direction dir) {
        return switch (dir) {
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            default -> NORTH;
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();

        // Only add the Post if RENDER_POST is true
        if (state.m_61143_(RENDER_POST)) {
            shape = Shapes.m_83110_(shape, SHAPE_POST);
        }

        if (state.m_61143_(NORTH) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_N);
        if (state.m_61143_(EAST) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_E);
        if (state.m_61143_(SOUTH) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_S);
        if (state.m_61143_(WEST) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_W);

        // If we are a Junction Body (No Post), ensure we still have a hitbox
        // so players can still click it. Add the normal Hub shape.
        if (!state.m_61143_(RENDER_POST) && (
                state.m_61143_(NORTH) != PoleConnection.NONE ||
                        state.m_61143_(EAST) != PoleConnection.NONE ||
                        state.m_61143_(WEST) != PoleConnection.NONE ||
                        state.m_61143_(SOUTH) != PoleConnection.NONE)) {
            // RENDER_POST is false only when shouldRenderPost found a side set to POLE, so a
            // junction body always has at least one arm; this 6-unit cube at the centre fills the
            // gap left by the missing post.
            shape = Shapes.m_83110_(shape, Block.m_49796_(5, 5, 5, 11, 11, 11));
        }

        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All eight properties must be registered here, or the setters in the constructor,
        // placement and update paths would reject them.
        builder.m_61104_(NORTH, EAST, SOUTH, WEST, UP, DOWN, RENDER_POST, POWERED);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        // Runs only on the server; clients receive the result through the update flags passed to
        // the write below.
        if (!level.m_5776_()) {
            boolean shouldBePowered = isColumnPowered(level, pos);
            // Writes only when the value differs. Otherwise the neighbour updates sent below would
            // make the column's poles re-notify each other without end.
            if (state.m_61143_(POWERED) != shouldBePowered) {
                level.m_7731_(pos, state.m_61124_(POWERED, shouldBePowered), 3);
                // Notifies adjacent blocks so the poles above and below run this method again and
                // pick up the new power value.
                level.m_46672_(pos, this);
            }
        }
    }

    /**
     * Power anywhere in the unbroken run of pole blocks through startPos counts. Example: this
     * pole at y=64 is unpowered and a signal pole at y=63 is powered, so the downward walk returns
     * true; if y=63 held stone, the walk would stop there and a powered pole at y=62 would not
     * count.
     */
    private boolean isColumnPowered(Level level, BlockPos startPos) {
        if (level.m_276867_(startPos)) return true;
        BlockPos currentPos = startPos.m_7495_();
        while (isPoleBlock(level.m_8055_(currentPos).m_60734_())) {
            if (level.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7495_();
        }
        currentPos = startPos.m_7494_();
        while (isPoleBlock(level.m_8055_(currentPos).m_60734_())) {
            if (level.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7494_();
        }
        return false;
    }

    /**
     * Any of these four pole types continues the column walk in isColumnPowered, so a column may
     * mix them.
     */
    private boolean isPoleBlock(Block block) {
        return block instanceof BlockSignalPole ||
                block instanceof BlockConcreteCatenaryPole ||
                block instanceof BlockSteelPipeCatenaryPole ||
                block instanceof BlockCrossingPole;
    }
}
