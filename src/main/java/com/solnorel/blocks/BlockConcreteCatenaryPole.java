/*
 * Defines a pole block that links to its neighbours and shares one redstone power state along a
 * vertical run of poles. Placement reads all six neighbours into the state. After that, m_7417_
 * rewrites only the side it is told about. Horizontal sides record which kind of block sits there,
 * through getConnection, while vertical sides record only whether another pole of this class does.
 * m_5940_ builds the outline from those links, and m_6861_ recomputes POWERED by walking the
 * column through isColumnPowered.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockConcreteCatenaryPole extends Block {

    // === 赤石信号対応 ===
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * What a horizontal side links to; each constant's lower-case string, returned by m_7912_, is
     * the value stored in the state.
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
        @Override
        public String m_7912_() { return name; }
    }

    /**
     * One link kind per horizontal side; NONE leaves that side's arm out of the shape.
     */
    public static final EnumProperty<PoleConnection> NORTH = EnumProperty.m_61587_("north", PoleConnection.class);
    public static final EnumProperty<PoleConnection> EAST = EnumProperty.m_61587_("east", PoleConnection.class);
    public static final EnumProperty<PoleConnection> SOUTH = EnumProperty.m_61587_("south", PoleConnection.class);
    public static final EnumProperty<PoleConnection> WEST = EnumProperty.m_61587_("west", PoleConnection.class);

    /**
     * Vertical links record only whether the block above or below is a pole of this class, never a
     * signal kind.
     */
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

    /**
     * Coordinates run 0 to 16 across the block: an 8x8 full-height post in the centre, and 6x6
     * arms at height 5 to 11 reaching from the centre faces to each edge, e.g. SHAPE_N spans z 0
     * to 5.
     */
    private static final VoxelShape SHAPE_POST = Block.m_49796_(4, 0, 4, 12, 16, 12);
    private static final VoxelShape SHAPE_N = Block.m_49796_(5, 5, 0, 11, 11, 5);
    private static final VoxelShape SHAPE_E = Block.m_49796_(11, 5, 5, 16, 11, 11);
    private static final VoxelShape SHAPE_S = Block.m_49796_(5, 5, 11, 11, 11, 16);
    private static final VoxelShape SHAPE_W = Block.m_49796_(0, 5, 5, 5, 11, 11);

    public BlockConcreteCatenaryPole(BlockBehaviour.Properties properties) {
        super(properties);
        // Every property listed in m_7926_ needs a default here: no links, unpowered.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(NORTH, PoleConnection.NONE).m_61124_(EAST, PoleConnection.NONE).m_61124_(SOUTH, PoleConnection.NONE).m_61124_(WEST, PoleConnection.NONE).m_61124_(UP, false).m_61124_(DOWN, false).m_61124_(POWERED, false));
    }

    /**
     * Maps a neighbour's block class to a link kind. The two-light signal, the emergency stop
     * alarm and the repeating signal all give TWO_LIGHT, and any other block gives NONE.
     */
    private PoleConnection getConnection(BlockState state) {
        Block block = state.m_60734_();
        // Checks run in this order, so a class matching more than one test takes the first match.
        if (block instanceof BlockConcreteCatenaryPole) return PoleConnection.POLE;
        if (block instanceof BlockFourLightSignal) return PoleConnection.FOUR_LIGHT;
        if (block instanceof BlockThreeLightSignal) return PoleConnection.THREE_LIGHT;
        if (block instanceof BlockTwoLightSignal || block instanceof BlockEmergencyStopAlarm) return PoleConnection.TWO_LIGHT;
        if (block instanceof BlockSwitchingSignal) return PoleConnection.SWITCHING;
        if (block instanceof BlockCrossingSignmark) return PoleConnection.CROSSING_SIGNMARK;
        if (block instanceof BlockRepeatingSignal) return PoleConnection.TWO_LIGHT;
        return PoleConnection.NONE;
    }

    /**
     * Stricter than isPoleBlock: other blocks whose class name contains Pole do not form vertical
     * links.
     */
    private boolean connectsToPole(BlockState state) {
        return state.m_60734_() instanceof BlockConcreteCatenaryPole;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Held as BlockGetter for the neighbour reads; isColumnPowered needs a Level, so it is
        // passed ctx.m_43725_() directly.
        BlockGetter level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        // All six links and the column's power are read from the current neighbours, so the first
        // state already matches the surroundings.
        return this.m_49966_().m_61124_(POWERED, this.isColumnPowered(ctx.m_43725_(), pos))
                .m_61124_(NORTH, this.getConnection(level.m_8055_(pos.m_122012_())))
                .m_61124_(EAST, this.getConnection(level.m_8055_(pos.m_122029_())))
                .m_61124_(SOUTH, this.getConnection(level.m_8055_(pos.m_122019_())))
                .m_61124_(WEST, this.getConnection(level.m_8055_(pos.m_122024_())))
                .m_61124_(UP, this.connectsToPole(level.m_8055_(pos.m_7494_())))
                .m_61124_(DOWN, this.connectsToPole(level.m_8055_(pos.m_7495_())));
    }

    /**
     * Only the side named by facing is recomputed. For example, a three-light signal appearing to
     * the east turns EAST from NONE to THREE_LIGHT and leaves the other five links as they were.
     */
    @Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // The switch covers all four horizontal directions, so execution goes past it only for UP
        // or DOWN.
        if (facing.m_122434_().m_122479_()) {
            PoleConnection type = this.getConnection(facingState);
            switch (facing) {
                case NORTH: return state.m_61124_(NORTH, type);
                case EAST: return state.m_61124_(EAST, type);
                case SOUTH: return state.m_61124_(SOUTH, type);
                case WEST: return state.m_61124_(WEST, type);
            }
        }
        if (facing == Direction.UP) return state.m_61124_(UP, this.connectsToPole(facingState));
        if (facing == Direction.DOWN) return state.m_61124_(DOWN, this.connectsToPole(facingState));
        return super.m_7417_(state, facing, facingState, level, pos, neighborPos);
    }

    /**
     * Unions the parts chosen by the link state. A pole with only EAST=POLE gives the centre cube
     * joined to SHAPE_E, while a pole with no links gives just the post.
     */
    @Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();
        boolean hasHorizontalConnection = state.m_61143_(NORTH) != PoleConnection.NONE || state.m_61143_(EAST) != PoleConnection.NONE ||
                                         state.m_61143_(SOUTH) != PoleConnection.NONE || state.m_61143_(WEST) != PoleConnection.NONE;
        // With no links at all the block still counts as a post, so the shape is never empty.
        boolean isPost = state.m_61143_(UP) || state.m_61143_(DOWN) || !hasHorizontalConnection;

        if (isPost) shape = Shapes.m_83110_(shape, SHAPE_POST);
        if (state.m_61143_(NORTH) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_N);
        if (state.m_61143_(EAST) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_E);
        if (state.m_61143_(SOUTH) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_S);
        if (state.m_61143_(WEST) != PoleConnection.NONE) shape = Shapes.m_83110_(shape, SHAPE_W);

        // Without the post, the arms end at the centre faces 5 and 11, so this 6x6 cube fills the
        // middle and joins them.
        if (!isPost && hasHorizontalConnection) {
            shape = Shapes.m_83110_(shape, Block.m_49796_(5, 5, 5, 11, 11, 11));
        }
        return shape;
    }

    /**
     * Must register every property that the constructor gives a default and that placement sets.
     */
    @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, EAST, SOUTH, WEST, UP, DOWN, POWERED);
    }

    // === コンクリート架線柱 赤石回路 ===
    @Override
    @SuppressWarnings("deprecation")
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Power is recomputed for the whole column on each neighbour change.
        if (!level.m_5776_()) {
            boolean hasSignal = isColumnPowered(level, pos);
            boolean currentlyPowered = state.m_61143_(POWERED);

            // The state is written only when it differs, so repeated notifications with no change
            // do nothing. When it does change, the poles directly above and below are notified,
            // rerun this check and get the same column result, so the change spreads one pole at a
            // time.
            if (currentlyPowered != hasSignal) {
                level.m_7731_(pos, state.m_61124_(POWERED, hasSignal), 3);
                // 信号状態が変わったことを周囲に通知
                level.m_46672_(pos, this);
            }
        }
    }

    /**
     * Returns true if pos or any block in the unbroken run of pole blocks directly below or above
     * it has a signal; each scan stops at the first non-pole block. E.g. with poles at y 64 to 66
     * and a signal only at y 64, a call for y 66 walks down to 64 and returns true.
     */
    private boolean isColumnPowered(Level level, BlockPos pos) {
        // 1. 今いるブロックが何か給電しているか
        if (level.m_276867_(pos)) return true;

        // 2. 下方向の架線柱チェック
        BlockPos checkPos = pos.m_7495_();
        while (isPoleBlock(level.m_8055_(checkPos).m_60734_())) {
            if (level.m_276867_(checkPos)) return true;
            checkPos = checkPos.m_7495_();
        }

        // 3. 上方向の架線柱チェック
        checkPos = pos.m_7494_();
        while (isPoleBlock(level.m_8055_(checkPos).m_60734_())) {
            if (level.m_276867_(checkPos)) return true;
            checkPos = checkPos.m_7494_();
        }

        return false;
    }

    // 赤石信号対応：架線柱とみなせるブロックか判定
    private boolean isPoleBlock(Block block) {
        return block instanceof BlockConcreteCatenaryPole || 
               block.getClass().getSimpleName().contains("Pole");
    }
}
