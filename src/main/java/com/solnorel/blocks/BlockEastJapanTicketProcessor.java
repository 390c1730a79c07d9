package com.solnorel.blocks;

import mtr.SoundEvents;
import mtr.block.BlockDirectionalDoubleBlockBase;
import mtr.block.BlockTicketProcessor;
import mtr.block.IBlock;
import mtr.data.TicketSystem;
import mtr.mappings.Utilities;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3542;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BlockEastJapanTicketProcessor extends BlockDirectionalDoubleBlockBase {

	public boolean hasLight;
	public boolean canEnter;
	public boolean canExit;
	public static final class_2754<BlockTicketProcessor.EnumTicketProcessorLights> LIGHTS = class_2754.method_11850("lights", BlockTicketProcessor.EnumTicketProcessorLights.class);

	public BlockEastJapanTicketProcessor(boolean hasLight, boolean canEnter, boolean canExit) {
		// Every state emits light level 5, whatever LIGHTS holds.
		super(class_4970.class_2251.method_9639(class_3614.field_15953, class_3620.field_15978).method_29292().method_9632(2.0F).method_9631(state -> 5).method_22488());
		this.hasLight = hasLight;
		this.canEnter = canEnter;
		this.canExit = canExit;
	}

	@Override
	@SuppressWarnings("deprecation")
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Only the lower half runs the ticket check, and only on the server. Clicks on the upper
		// half change nothing but still return the success result.
		if (!world.field_9236 && IBlock.getStatePropertySafe(state, HALF) == class_2756.field_12609) {
			final TicketSystem.EnumTicketBarrierOpen open = TicketSystem.passThrough(world, pos, player, canEnter, canExit, SoundEvents.TICKET_PROCESSOR_ENTRY, SoundEvents.TICKET_PROCESSOR_ENTRY_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_EXIT, SoundEvents.TICKET_PROCESSOR_EXIT_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_FAIL, true);
			// Green when the barrier opens, red otherwise. The light is set before the tick is
			// scheduled, so the reset always comes after it.
			world.method_8501(pos, state.method_11657(LIGHTS, open.isOpen() ? BlockTicketProcessor.EnumTicketProcessorLights.GREEN : BlockTicketProcessor.EnumTicketProcessorLights.RED));
			// 20 ticks is one second at the normal tick rate, after which tick clears the light.
			Utilities.scheduleBlockTick(world, pos, this, 20);
		}
		return class_1269.field_5812;
	}

	@Override
	public void tick(class_2680 state, class_3218 world, class_2338 pos) {
		// When hasLight is false, the tick leaves LIGHTS as the last use set it.
		if (hasLight) {
			world.method_8501(pos, state.method_11657(LIGHTS, BlockTicketProcessor.EnumTicketProcessorLights.NONE));
		}
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 blockGetter, class_2338 pos, class_3726 collisionContext) {
		final class_2350 facing = IBlock.getStatePropertySafe(state, field_11177);
		// The lower half covers 2–14 on both horizontal axes at full height. Otherwise the same
		// footprint is used at y 16–32.
		return IBlock.getStatePropertySafe(state, HALF) == class_2756.field_12609
				? class_259.method_17786(IBlock.getVoxelShapeByDirection(2, 0, 2, 14, 16, 14, facing))
				: class_259.method_17786(IBlock.getVoxelShapeByDirection(2, 16, 2, 14, 32, 14, facing));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// LIGHTS must be registered here, or setting it in use and tick would throw.
		builder.method_11667(field_11177, HALF, LIGHTS);
	}

	public enum EnumTicketProcessorLights implements class_3542 {
		NONE("none"), RED("red"), GREEN("green");
		private final String name;

		EnumTicketProcessorLights(String nameIn) {
			name = nameIn;
		}

		@Override
		public String method_15434() {
			return name;
		}
	}
}
