/*
 * Links two insulators with a wire by two right-clicks. The first click stores the insulator's
 * position under StartPos in the held stack's tag. The second calls addConnection on both ends so
 * each records the other. Both ends must be the same insulator type, and clicking the first one
 * again cancels. A failed second click keeps or drops the stored start depending on whether that
 * start can still be used.
 */
package com.solnorel.items;

import com.solnorel.blockentities.TileEntityCatenaryInsulator;
import com.solnorel.blockentities.TileEntityCommunicationInsulator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * 架線設置用アイテム。 2基の絶縁体を選択して、間に架線を構築します。
 */
public class ItemCatenarySpool extends Item {
	public ItemCatenarySpool(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();

		// The player check comes before the side check, so a use without a player returns PASS on
		// both sides.
		if (player == null) {
			return InteractionResult.PASS;
		}

		// Returning before any tag work means the stored selection is only changed when f_46443_
		// is false.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		}

		BlockEntity be = level.m_7702_(pos);
		boolean isCatenary = be instanceof TileEntityCatenaryInsulator;
		boolean isCommunication = be instanceof TileEntityCommunicationInsulator;

		// どちらのタイプの絶縁体でもない場合は無視
		if (!isCatenary && !isCommunication) {
			return InteractionResult.PASS;
		}

		CompoundTag tag = stack.m_41784_();
		if (tag.m_128425_("StartPos", 10)) {
			// 2点目のクリック（接続処理）
			BlockPos startPos = NbtUtils.m_129239_(tag.m_128469_("StartPos"));

			if (startPos.equals(pos)) {
				tag.m_128473_("StartPos");
				player.m_5661_(Component.m_237113_("§eSelection cleared"), true);
				return InteractionResult.SUCCESS;
			}

			// These FAIL paths return before the tag is cleared, so the first insulator stays
			// selected and another second point can be tried, unless the first one is gone.
			if (startPos.m_123333_(pos) > 64) {
				player.m_5661_(Component.m_237113_("§cToo far!"), true);
				return InteractionResult.FAIL;
			}

			BlockEntity startBe = level.m_7702_(startPos);
			// A start of the other insulator type falls through to the last else and reports a
			// mismatch; a start that is no insulator at all is caught by the branch before it.
			if (startBe instanceof TileEntityCatenaryInsulator && isCatenary) {
				((TileEntityCatenaryInsulator) startBe).addConnection(pos);
				((TileEntityCatenaryInsulator) be).addConnection(startPos);
				player.m_5661_(Component.m_237113_("§aCatenary Connected!"), true);
			} else if (startBe instanceof TileEntityCommunicationInsulator && isCommunication) {
				((TileEntityCommunicationInsulator) startBe).addConnection(pos);
				((TileEntityCommunicationInsulator) be).addConnection(startPos);
				player.m_5661_(Component.m_237113_("§bWire Connected!"), true);
			} else if (!(startBe instanceof TileEntityCatenaryInsulator) && !(startBe instanceof TileEntityCommunicationInsulator)) {
				// The first insulator was broken, so its selection can never be linked.
				tag.m_128473_("StartPos");
				player.m_5661_(Component.m_237113_("§eSelection cleared"), true);
				return InteractionResult.FAIL;
			} else {
				player.m_5661_(Component.m_237113_("§cCannot connect different insulator types!"), true);
				return InteractionResult.FAIL;
			}

			// Reached only after a successful connect, so the next click begins a new pair.
			tag.m_128473_("StartPos");
		} else {
			// 1点目のクリック（座標記録）
			tag.m_128365_("StartPos", NbtUtils.m_129224_(pos));
			player.m_5661_(Component.m_237113_("§7Position set. Click another insulator of the same type."), true);
		}

		return InteractionResult.SUCCESS;
	}
}
