/*
 * Removes a wire between two insulators with two right-clicks, remembering the first insulator's
 * position in the held stack's StartPos tag between clicks. Clicking the same insulator twice
 * cancels the selection. Both ends must be the same insulator type for removeConnection to be
 * called on each end with the other's position.
 */
package com.solnorel.items;

import com.solnorel.blockentities.TileEntityCatenaryInsulator;
import com.solnorel.blockentities.TileEntityCommunicationInsulator;

import mtr.mappings.Text;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ItemCatenaryRemover extends Item {
	public ItemCatenaryRemover(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();

		// When m_5776_ is true the method returns before touching the tag, so selection state
		// changes only when it is false.
		if (level.m_5776_())
			return InteractionResult.SUCCESS;
		if (player == null)
			return InteractionResult.PASS;

		BlockEntity be = level.m_7702_(pos);
		boolean isCatenary = be instanceof TileEntityCatenaryInsulator;
		boolean isCommunication = be instanceof TileEntityCommunicationInsulator;

		// Clicks on any other block pass through and keep an existing selection.
		if (!isCatenary && !isCommunication)
			return InteractionResult.PASS;

		CompoundTag tag = stack.m_41784_();

		if (tag.m_128441_("StartPos")) {
			// 2つ目のクリック (終点)
			BlockPos startPos = NbtUtils.m_129239_(tag.m_128469_("StartPos"));

			if (startPos.equals(pos)) {
				tag.m_128473_("StartPos");
				player.m_5661_(Text.literal("§eSelection cleared"), true);
				return InteractionResult.SUCCESS;
			}

			BlockEntity startBe = level.m_7702_(startPos);
			// removed only records that the two types matched; it is set whether or not the ends
			// were actually linked.
			boolean removed = false;

			if (startBe instanceof TileEntityCatenaryInsulator && isCatenary) {
				((TileEntityCatenaryInsulator) startBe).removeConnection(pos);
				((TileEntityCatenaryInsulator) be).removeConnection(startPos);
				removed = true;
			} else if (startBe instanceof TileEntityCommunicationInsulator && isCommunication) {
				((TileEntityCommunicationInsulator) startBe).removeConnection(pos);
				((TileEntityCommunicationInsulator) be).removeConnection(startPos);
				removed = true;
			}

			if (removed) {
				player.m_5661_(Text.literal("§cWire connection removed!"), true);
			} else {
				player.m_5661_(Text.literal("§7Cannot remove connection (Type mismatch or not connected)."), true);
			}

			// Unlike the spool, the selection is cleared after every second click, including type
			// mismatches and a first insulator that has since been broken.
			tag.m_128473_("StartPos");
		} else {
			// 1つ目のクリック (始点)
			tag.m_128365_("StartPos", NbtUtils.m_129224_(pos));
			player.m_5661_(Text.literal("§6Select another insulator to remove the wire."), true);
		}

		return InteractionResult.SUCCESS;
	}
}
