/*
 * A two-block-tall ticket barrier whose lower half runs the shared ticket check when used, passing
 * this block's entry and exit flags and its entry, concessionary, exit and fail sounds. On a block
 * built with lights, the check's result is shown as a GREEN or RED LIGHTS value on the lower half.
 * A block tick scheduled with a delay of 20 then sets it back to NONE. The state holds facing,
 * half and LIGHTS, and both halves share one inset column outline turned by facing.
 */
package com.solnorel.blocks;

import mtr.SoundEvents;
import mtr.block.BlockDirectionalDoubleBlockBase;
import mtr.block.BlockTicketProcessor;
import mtr.block.IBlock;
import mtr.data.TicketSystem;
import mtr.mappings.Utilities;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The three flags are fixed per instance, so one class gives variants with or without lights and
 * with different entry and exit combinations.
 */
public class BlockEastJapanTicketProcessor extends BlockDirectionalDoubleBlockBase {

	public boolean hasLight;
	public boolean canEnter;
	public boolean canExit;
	/**
	 * Built from BlockTicketProcessor's lights enum, so its values are that enum's constants, not
	 * the nested enum below.
	 */
	public static final EnumProperty<BlockTicketProcessor.EnumTicketProcessorLights> LIGHTS = EnumProperty.m_61587_("lights", BlockTicketProcessor.EnumTicketProcessorLights.class);

	public BlockEastJapanTicketProcessor(boolean hasLight, boolean canEnter, boolean canExit) {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_60978_(2.0F).m_60953_(state -> 5).m_60955_());
		this.hasLight = hasLight;
		this.canEnter = canEnter;
		this.canExit = canExit;
	}

	@Override
	@SuppressWarnings("deprecation")
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// The check runs only when f_46443_ is false and the used half is LOWER, so upper-half
		// clicks skip it and lights and ticks only ever touch the lower half's position.
		if (!world.f_46443_ && IBlock.getStatePropertySafe(state, HALF) == DoubleBlockHalf.LOWER) {
			// The open result alone picks the light colour below.
			final TicketSystem.EnumTicketBarrierOpen open = TicketSystem.passThrough(world, pos, player, canEnter, canExit, SoundEvents.TICKET_PROCESSOR_ENTRY, SoundEvents.TICKET_PROCESSOR_ENTRY_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_EXIT, SoundEvents.TICKET_PROCESSOR_EXIT_CONCESSIONARY, SoundEvents.TICKET_PROCESSOR_FAIL, true);
			// Green when the barrier opens, red otherwise, on a processor with lights. The light is
			// set before the tick is scheduled, so the reset always comes after it.
			if (hasLight) world.m_46597_(pos, state.m_61124_(LIGHTS, open.isOpen() ? BlockTicketProcessor.EnumTicketProcessorLights.GREEN : BlockTicketProcessor.EnumTicketProcessorLights.RED));
			// Scheduled even without lights; tick then does nothing.
			Utilities.scheduleBlockTick(world, pos, this, 20);
		}
		// Returned on every path, including upper-half clicks.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void tick(BlockState state, ServerLevel world, BlockPos pos) {
		// When hasLight is false, use never sets LIGHTS, so there is nothing to reset.
		if (hasLight) {
			world.m_46597_(pos, state.m_61124_(LIGHTS, BlockTicketProcessor.EnumTicketProcessorLights.NONE));
		}
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext collisionContext) {
		final Direction facing = IBlock.getStatePropertySafe(state, f_54117_);
		// The lower half covers 2–14 on both horizontal axes at full height. The upper half takes
		// the same footprint within its own block space.
		return IBlock.getStatePropertySafe(state, HALF) == DoubleBlockHalf.LOWER
				? Shapes.m_83124_(IBlock.getVoxelShapeByDirection(2, 0, 2, 14, 16, 14, facing))
				: Shapes.m_83124_(IBlock.getVoxelShapeByDirection(2, 0, 2, 14, 16, 14, facing));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// LIGHTS must be registered here for use and tick to set it on this block's states.
		builder.m_61104_(f_54117_, HALF, LIGHTS);
	}

	/**
	 * Each constant keeps its lowercase string, which the method below returns as its serialized
	 * name.
	 */
	public enum EnumTicketProcessorLights implements StringRepresentable {
		NONE("none"), RED("red"), GREEN("green");
		private final String name;

		EnumTicketProcessorLights(String nameIn) {
			name = nameIn;
		}

		@Override
		public String m_7912_() {
			return name;
		}
	}
}
