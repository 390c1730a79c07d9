package com.solnorel.blocks;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Thin floor tile whose only state is the direction it faces.
 */
public class BrailleBlock extends class_2383 {

	public static final class_2753 FACING = class_2741.field_12481;
	private static final class_265 OUTLINE_SHAPE = class_2248.method_9541(0, 0, 0, 16, 1, 16);

	public BrailleBlock(class_4970.class_2251 settings) {
		super(settings);
		// Facing defaults to north until placement sets it.
		this.method_9590(this.field_10647.method_11664()
			.method_11657(FACING, class_2350.field_11043));
	}

	/**
	 * With an empty collision shape, entities pass straight through, while the 1/16-tall outline
	 * below can still be targeted.
	 */
	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return OUTLINE_SHAPE;
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		return this.method_9564()
			.method_11657(FACING, ctx.method_8042());
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

}
