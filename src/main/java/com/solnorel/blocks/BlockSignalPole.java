package com.solnorel.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Pole whose four side properties record what kind of signal block sits next to it. POWERED
 * follows redstone received anywhere along the unbroken vertical run of pole blocks.
 */
public class BlockSignalPole extends class_2248 {
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * These strings are the property values stored in block states, so renaming one changes how
     * existing states and models match.
     */
    public enum ConnectionType implements class_3542 {
        NONE("none"),
        FOUR_LIGHT("four_light"),
        THREE_LIGHT("three_light"),
        TWO_LIGHT("two_light"),
        SWITCHING("switching"),
        CROSSING_SIGNMARK("crossing_signmark");

        private final String name;
        ConnectionType(String name) { this.name = name; }
        @Override
        public String method_15434() { return name; }
    }

    public static final class_2754<ConnectionType> NORTH = class_2754.method_11850("north", ConnectionType.class);
    public static final class_2754<ConnectionType> EAST = class_2754.method_11850("east", ConnectionType.class);
    public static final class_2754<ConnectionType> SOUTH = class_2754.method_11850("south", ConnectionType.class);
    public static final class_2754<ConnectionType> WEST = class_2754.method_11850("west", ConnectionType.class);

    // 中央の柱 (6~10)
    private static final class_265 SHAPE_POST = class_2248.method_9541(6, 0, 6, 10, 16, 10);
    
    // 各方向への腕
    private static final class_265 SHAPE_N = class_2248.method_9541(6, 6, 0, 10, 10, 6);
    private static final class_265 SHAPE_E = class_2248.method_9541(10, 6, 6, 16, 10, 10);
    private static final class_265 SHAPE_S = class_2248.method_9541(6, 6, 10, 10, 10, 16);
    private static final class_265 SHAPE_W = class_2248.method_9541(0, 6, 6, 6, 10, 10);

    public BlockSignalPole(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(NORTH, ConnectionType.NONE)
                .method_11657(EAST, ConnectionType.NONE)
                .method_11657(SOUTH, ConnectionType.NONE)
                .method_11657(WEST, ConnectionType.NONE)
                .method_11657(POWERED, false));
    }

    /**
     * The emergency stop alarm deliberately maps to TWO_LIGHT, sharing that value with the
     * two-light signal. Any block not listed gives NONE, which means no arm.
     */
    private ConnectionType getConnectionType(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block instanceof BlockFourLightSignal) return ConnectionType.FOUR_LIGHT;
        if (block instanceof BlockThreeLightSignal) return ConnectionType.THREE_LIGHT;
        if (block instanceof BlockTwoLightSignal) return ConnectionType.TWO_LIGHT;
        if (block instanceof BlockSwitchingSignal) return ConnectionType.SWITCHING;
        if (block instanceof BlockEmergencyStopAlarm) return ConnectionType.TWO_LIGHT;
        if (block instanceof BlockCrossingSignmark) return ConnectionType.CROSSING_SIGNMARK;
        return ConnectionType.NONE;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1922 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Placement reads all four horizontal neighbours at once. After that, each side is kept
        // current by neighbour updates.
        return this.method_9564()
                .method_11657(NORTH, getConnectionType(world.method_8320(pos.method_10095())))
                .method_11657(EAST, getConnectionType(world.method_8320(pos.method_10078())))
                .method_11657(SOUTH, getConnectionType(world.method_8320(pos.method_10072())))
                .method_11657(WEST, getConnectionType(world.method_8320(pos.method_10067())));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Vertical neighbour changes skip this and fall through to the default handling. The
        // switch covers every horizontal direction, so it always returns.
        if (direction.method_10166().method_10179()) {
            ConnectionType type = getConnectionType(neighborState);
            switch (direction) {
                case field_11043: return state.method_11657(NORTH, type);
                case field_11034: return state.method_11657(EAST, type);
                case field_11035: return state.method_11657(SOUTH, type);
                case field_11039: return state.method_11657(WEST, type);
            }
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The centre post is always present. An arm is added only toward each side that is not
        // NONE. For example, signals to the north and east give the post plus the north and east
        // arms.
        class_265 shape = SHAPE_POST;
        if (state.method_11654(NORTH) != ConnectionType.NONE) shape = class_259.method_1084(shape, SHAPE_N);
        if (state.method_11654(EAST) != ConnectionType.NONE) shape = class_259.method_1084(shape, SHAPE_E);
        if (state.method_11654(SOUTH) != ConnectionType.NONE) shape = class_259.method_1084(shape, SHAPE_S);
        if (state.method_11654(WEST) != ConnectionType.NONE) shape = class_259.method_1084(shape, SHAPE_W);
        return shape;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, EAST, SOUTH, WEST, POWERED);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Power is worked out on the server only.
        if (!world.field_9236) {
            boolean shouldBePowered = isColumnPowered(world, pos);
            // The state is written only when it actually changes. This stops neighbour
            // notifications from bouncing endlessly between adjacent poles.
            if (state.method_11654(POWERED) != shouldBePowered) {
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
                world.method_8452(pos, this);
            }
        }
    }

    /**
     * Checks this block first, then walks down and then up through contiguous pole blocks. Any
     * powered block in the run powers the whole column. Each walk stops at the first block that is
     * not a pole.
     */
    private boolean isColumnPowered(class_1937 world, class_2338 startPos) {
        if (world.method_8479(startPos)) return true;
        class_2338 currentPos = startPos.method_10074();
        while (isPoleBlock(world.method_8320(currentPos).method_26204())) {
            if (world.method_8479(currentPos)) return true;
            currentPos = currentPos.method_10074();
        }
        currentPos = startPos.method_10084();
        while (isPoleBlock(world.method_8320(currentPos).method_26204())) {
            if (world.method_8479(currentPos)) return true;
            currentPos = currentPos.method_10084();
        }
        return false;
    }

    /**
     * This list differs from the one in BlockSignalPlate: it includes the crossing pole and leaves
     * out the truss pole.
     */
    private boolean isPoleBlock(class_2248 block) {
        return block instanceof BlockSignalPole 
            || block instanceof BlockConcreteCatenaryPole 
            || block instanceof BlockSteelPipeCatenaryPole 
            || block instanceof BlockCrossingPole;
    }
}
