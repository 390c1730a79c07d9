// Stand-in for Minecraft 1.20.1's BlockItem (net.minecraft.world.item): the item that places a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockItem extends Item {
	private final Block block;

	// Made, it becomes its block's item (Block.asItem), as registering it does in the game.
	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		f_41373_.putIfAbsent(block, this);
	}

	public Block m_40614_() { // getBlock
		return block;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) { // useOn
		return m_40576_(new BlockPlaceContext(context));
	}

	// place: the block goes beside the clicked face (or into the clicked block when that is replaceable).
	public InteractionResult m_40576_(BlockPlaceContext context) {
		if (!context.m_7059_()) return InteractionResult.FAIL;
		BlockState state = m_5965_(context);
		if (state == null) return InteractionResult.FAIL;
		if (!m_7429_(context, state)) return InteractionResult.FAIL;
		BlockPos pos = context.m_8083_();
		Level level = context.m_43725_();
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();
		BlockState placed = level.m_8055_(pos);
		if (placed.m_60713_(state.m_60734_())) {
			placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		}
		if (player == null || !player.m_7500_()) stack.m_41774_(1);
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Nullable
	protected BlockState m_5965_(BlockPlaceContext context) { // getPlacementState
		BlockState state = block.m_5573_(context);
		return state != null && state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
	}

	protected boolean m_7429_(BlockPlaceContext context, BlockState state) { // placeBlock
		return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
	}
}
