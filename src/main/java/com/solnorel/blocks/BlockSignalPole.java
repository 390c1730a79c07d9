/*
 * Defines a pole block whose state records, for each horizontal side, what kind of signal is
 * attached there, and whether the pole's vertical column receives redstone power. Placement fills
 * all five properties from the world at once. Afterwards, shape updates refresh a side when its
 * neighbour changes, and neighbour-change notifications recompute power. Each side that is not
 * NONE adds an arm to the central post in the shape. Power is shared along a column by scanning
 * the unbroken run of pole blocks above and below, and a change is passed on to neighbours so that
 * other poles in the column check again.
 */
package com.solnorel.blocks;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockSignalPole extends Block {
    /**
     * True when this block, or any block in the unbroken run of pole blocks in its column,
     * receives a signal, as decided by isColumnPowered.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * The kind of block attached on one side; the string given to each constant is the value the
     * property stores.
     */
    public enum ConnectionType implements StringRepresentable {
        NONE("none"),
        FOUR_LIGHT("four_light"),
        THREE_LIGHT("three_light"),
        TWO_LIGHT("two_light"),
        SWITCHING("switching"),
        CROSSING_SIGNMARK("crossing_signmark");

        private final String name;
        ConnectionType(String name) { this.name = name; }
        /**
         * Returns the lowercase name given to the constant, which is the property's serialized
         * value.
         */
        @Override
        public String m_7912_() { return name; }
    }

    /**
     * One property per horizontal side; getConnectionType sets its value from the block on that
     * side.
     */
    public static final EnumProperty<ConnectionType> NORTH = EnumProperty.m_61587_("north", ConnectionType.class);
    public static final EnumProperty<ConnectionType> EAST = EnumProperty.m_61587_("east", ConnectionType.class);
    public static final EnumProperty<ConnectionType> SOUTH = EnumProperty.m_61587_("south", ConnectionType.class);
    public static final EnumProperty<ConnectionType> WEST = EnumProperty.m_61587_("west", ConnectionType.class);

    // 中央の柱 (6~10)
    private static final VoxelShape SHAPE_POST = Block.m_49796_(6, 0, 6, 10, 16, 10);
    
    // 各方向への腕
    private static final VoxelShape SHAPE_N = Block.m_49796_(6, 6, 0, 10, 10, 6);
    /**
     * The east arm runs from 10 to 16 on x, starting where the post ends at 10, so post and arm
     * meet with no gap; the other arms mirror this at 6 to 10 in height and width, in sixteenths
     * of a block.
     */
    private static final VoxelShape SHAPE_E = Block.m_49796_(10, 6, 6, 16, 10, 10);
    private static final VoxelShape SHAPE_S = Block.m_49796_(6, 6, 10, 10, 10, 16);
    private static final VoxelShape SHAPE_W = Block.m_49796_(0, 6, 6, 6, 10, 10);

    /**
     * The default state has no attachments and no power, which is how a pole with nothing around
     * it appears.
     */
    public BlockSignalPole(BlockBehaviour.Properties settings) {
        super(settings);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(NORTH, ConnectionType.NONE)
                .m_61124_(EAST, ConnectionType.NONE)
                .m_61124_(SOUTH, ConnectionType.NONE)
                .m_61124_(WEST, ConnectionType.NONE)
                .m_61124_(POWERED, false));
    }

    /**
     * Maps a neighbour's block to an attachment kind by instanceof checks in order.
     * BlockEmergencyStopAlarm also gives TWO_LIGHT, and any other block, air included, gives NONE.
     */
    private ConnectionType getConnectionType(BlockState state) {
        Block block = state.m_60734_();
        if (block instanceof BlockFourLightSignal) return ConnectionType.FOUR_LIGHT;
        if (block instanceof BlockThreeLightSignal) return ConnectionType.THREE_LIGHT;
        if (block instanceof BlockTwoLightSignal) return ConnectionType.TWO_LIGHT;
        if (block instanceof BlockSwitchingSignal) return ConnectionType.SWITCHING;
        if (block instanceof BlockEmergencyStopAlarm) return ConnectionType.TWO_LIGHT;
        if (block instanceof BlockCrossingSignmark) return ConnectionType.CROSSING_SIGNMARK;
        return ConnectionType.NONE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockGetter world = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        // Placement reads all four horizontal neighbours and the column's power at once. After
        // that, each is kept current by neighbour updates.
        return this.m_49966_()
                .m_61124_(NORTH, getConnectionType(world.m_8055_(pos.m_122012_())))
                .m_61124_(EAST, getConnectionType(world.m_8055_(pos.m_122029_())))
                .m_61124_(SOUTH, getConnectionType(world.m_8055_(pos.m_122019_())))
                .m_61124_(WEST, getConnectionType(world.m_8055_(pos.m_122024_())))
                .m_61124_(POWERED, isColumnPowered(ctx.m_43725_(), pos));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Only horizontal neighbours carry attachments; an update from above or below leaves the
        // sides unchanged and goes to the default handling.
        if (direction.m_122434_().m_122479_()) {
            ConnectionType type = getConnectionType(neighborState);
            switch (direction) {
                case NORTH: return state.m_61124_(NORTH, type);
                case EAST: return state.m_61124_(EAST, type);
                case SOUTH: return state.m_61124_(SOUTH, type);
                case WEST: return state.m_61124_(WEST, type);
            }
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Starts from the post and adds one arm for each side that is not NONE; for example,
        // NORTH=FOUR_LIGHT and EAST=SWITCHING, with the others NONE, gives the post plus the north
        // and east arms.
        VoxelShape shape = SHAPE_POST;
        if (state.m_61143_(NORTH) != ConnectionType.NONE) shape = Shapes.m_83110_(shape, SHAPE_N);
        if (state.m_61143_(EAST) != ConnectionType.NONE) shape = Shapes.m_83110_(shape, SHAPE_E);
        if (state.m_61143_(SOUTH) != ConnectionType.NONE) shape = Shapes.m_83110_(shape, SHAPE_S);
        if (state.m_61143_(WEST) != ConnectionType.NONE) shape = Shapes.m_83110_(shape, SHAPE_W);
        return shape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Each property that is set on a state, in the constructor or elsewhere, must be
        // registered here, or setting it fails.
        builder.m_61104_(NORTH, EAST, SOUTH, WEST, POWERED);
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        // Power is recomputed only when the level is not client-side.
        if (!world.f_46443_) {
            boolean shouldBePowered = isColumnPowered(world, pos);
            // Writes only on a change, which keeps the poles in a column from notifying each other
            // again and again.
            if (state.m_61143_(POWERED) != shouldBePowered) {
                world.m_7731_(pos, state.m_61124_(POWERED, shouldBePowered), 3);
                // Notifies adjacent blocks so the poles directly above and below run this check
                // again and pick up the column's new state.
                world.m_46672_(pos, this);
            }
        }
    }

    /**
     * True if the start position gets a signal, or if any block in the unbroken run of pole blocks
     * below it, then above it, does; each scan stops at the first block that is not a pole. For
     * example, a signal pole with two catenary poles beneath it, the lower one powered, returns
     * true, but one block that is not a pole between them cuts the scan off.
     */
    private boolean isColumnPowered(Level world, BlockPos startPos) {
        if (world.m_276867_(startPos)) return true;
        BlockPos currentPos = startPos.m_7495_();
        while (isPoleBlock(world.m_8055_(currentPos).m_60734_())) {
            if (world.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7495_();
        }
        currentPos = startPos.m_7494_();
        while (isPoleBlock(world.m_8055_(currentPos).m_60734_())) {
            if (world.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7494_();
        }
        return false;
    }

    /**
     * Treats the four listed pole classes as one column, so power passes between poles of mixed
     * types.
     */
    private boolean isPoleBlock(Block block) {
        return block instanceof BlockSignalPole 
            || block instanceof BlockConcreteCatenaryPole 
            || block instanceof BlockSteelPipeCatenaryPole 
            || block instanceof BlockCrossingPole;
    }
}
