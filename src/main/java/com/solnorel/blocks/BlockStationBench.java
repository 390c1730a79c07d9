package com.solnorel.blocks;

import com.solnorel.data.BenchPart;
import com.solnorel.entity.SeatEntity;

import mtr.block.IBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Seat block. PART joins neighbouring benches that face the same way into a row, and HAS_POLE is
 * toggled with the brush item.
 */
public class BlockStationBench extends class_2383 {

    public static final class_2754<BenchPart> PART = class_2754.method_11850("part", BenchPart.class);
    public static final class_2746 HAS_POLE = class_2746.method_11825("has_pole");

    public BlockStationBench(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(PART, BenchPart.SINGLE)
                .method_11657(HAS_POLE, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, PART, HAS_POLE);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // --- ★ブラシによる支柱の付け外し処理 ---
        class_1799 stack = player.method_5998(hand);
        // The brush item is looked up by its id on every use.
        class_1792 mtrBrush = class_2378.field_11142.method_10223(new class_2960("mtr", "brush")); // MTRの清掃ブラシID
        
        // Using the brush only toggles the pole and never seats the player. SUCCESS is returned on
        // both sides.
        if (stack.method_7909() == mtrBrush) {
            if (!world.field_9236) {
                // true(あり) <-> false(なし) を切り替え
                world.method_8501(pos, state.method_28493(HAS_POLE));
            }
            return class_1269.field_5812;
        }
        // ----------------------------------

        if (!world.field_9236) {
            // 座席エンティティ生成
            SeatEntity seat = new SeatEntity(world, pos.method_10263() + 0.5, pos.method_10264() + 0.4, pos.method_10260() + 0.5);
            world.method_8649(seat);
            player.method_5804(seat);
        }
        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing must be set before getPartState reads it.
        class_2680 state = super.method_9605(ctx)
                .method_11657(field_11177, ctx.method_8042().method_10153());
        return state.method_11657(PART, getPartState(state, ctx.method_8045(), ctx.method_8037()));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        // PART is recomputed on a change from any direction, including above and below.
        return state.method_11657(PART, getPartState(state, world, pos));
    }

    private BenchPart getPartState(class_2680 state, class_1936 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11177);
        class_2350 left = facing.method_10160();
        class_2350 right = facing.method_10170();

        class_2680 leftState = world.method_8320(pos.method_10093(left));
        class_2680 rightState = world.method_8320(pos.method_10093(right));

        // Only benches facing the same way join, so a bench turned at a right angle stays
        // separate.
        boolean isLeftConnected = leftState.method_27852(this) && leftState.method_11654(field_11177) == facing;
        boolean isRightConnected = rightState.method_27852(this) && rightState.method_11654(field_11177) == facing;

        // A bench joined only on its left is the RIGHT end of the row, and one joined only on its
        // right is the LEFT end.
        if (isLeftConnected && isRightConnected) return BenchPart.MIDDLE;
        if (isLeftConnected) return BenchPart.RIGHT;
        if (isRightConnected) return BenchPart.LEFT;
        return BenchPart.SINGLE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The outline is a fixed 12 by 16 by 12 block. PART and HAS_POLE do not change it.
        class_2350 facing = IBlock.getStatePropertySafe(state, field_11177);
        return IBlock.getVoxelShapeByDirection(2, 0, 2, 14, 16, 14, facing);
    }
}
