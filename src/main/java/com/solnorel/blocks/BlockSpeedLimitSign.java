package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.data.EnumSpeedLimitType;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Sign on a thin post. Placement sets only FACING, so a new sign always starts as the NORMAL type.
 */
public class BlockSpeedLimitSign extends class_2383 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;
    
    // 標識の種類
    public static final class_2754<EnumSpeedLimitType> TYPE = class_2754.method_11850("type", EnumSpeedLimitType.class);
    
    // 細い支柱の当たり判定
    private static final class_265 SHAPE = class_2248.method_9541(7.5, 0, 7.5, 8.5, 16, 8.5);

    public BlockSpeedLimitSign(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TYPE, EnumSpeedLimitType.NORMAL));
    }

    // ブロックエンティティの生成
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileEntitySpeedLimitSign(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The post is centred, a 1 by 1 pixel column at full height, so one shape serves every
        // facing.
        return SHAPE;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The sign is turned back to face the player who places it.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TYPE); // Typeプロパティを登録
    }
}
