package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.data.GuideSignType;

import mtr.block.IBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Flat sign panel. TYPE joins it with neighbouring signs that face the same way, using the same
 * left and right rule as the bench.
 */
public class BlockStationGuideSign extends class_2383 implements class_2343 {

    public static final class_2754<GuideSignType> TYPE = class_2754.method_11850("type", GuideSignType.class);

    public BlockStationGuideSign(class_4970.class_2251 props) {
        super(props);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043).method_11657(TYPE, GuideSignType.SINGLE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, TYPE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntityStationGuideSign(pos, state);
    }

    // クライアント側では常にSUCCESSを返す
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client reports success, while the server passes, so the server side does not consume
        // the use.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        return class_1269.field_21466;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Unlike the other blocks here, facing is the player's own direction, not reversed. Both
        // the joining sides and the outline follow from it.
        class_2680 state = this.method_9564().method_11657(field_11177, ctx.method_8042());
        return state.method_11657(TYPE, getConnectionType(state, ctx.method_8045(), ctx.method_8037()));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        return state.method_11657(TYPE, getConnectionType(state, world, pos));
    }

    private GuideSignType getConnectionType(class_2680 state, class_1936 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11177);
        class_2350 left = facing.method_10160();
        class_2350 right = facing.method_10170();

        class_2680 leftState = world.method_8320(pos.method_10093(left));
        class_2680 rightState = world.method_8320(pos.method_10093(right));

        // Only neighbouring signs with the same facing count as connected.
        boolean isLeftConnected = leftState.method_27852(this) && leftState.method_11654(field_11177) == facing;
        boolean isRightConnected = rightState.method_27852(this) && rightState.method_11654(field_11177) == facing;

        // A sign joined only on its left is the RIGHT end, and one joined only on its right is the
        // LEFT end.
        if (isLeftConnected && isRightConnected) return GuideSignType.MIDDLE;
        if (isLeftConnected) return GuideSignType.RIGHT;
        if (isRightConnected) return GuideSignType.LEFT;
        return GuideSignType.SINGLE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Full-width panel, 2 pixels thick, centred in the block (z 7 to 9 before rotating by
        // facing).
        return IBlock.getVoxelShapeByDirection(0, 0, 7, 16, 16, 9, state.method_11654(field_11177));
    }
}
