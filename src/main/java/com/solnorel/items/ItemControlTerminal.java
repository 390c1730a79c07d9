/*
 * Pairs crossing sensors with a crossing control panel. Right-clicking a panel stores its X, Y and
 * Z plus a HasPanel flag in the stack's tag. Right-clicking a sensor block afterwards passes that
 * position to the sensor's block entity through setLinkedPanel. The stored position is never
 * cleared here, so one recorded panel can be linked to any number of sensors.
 */
package com.solnorel.items;

import com.solnorel.blockentities.TileEntityCrossingSensor;
import com.solnorel.blocks.BlockCrossingControlPanel;
import com.solnorel.blocks.BlockCrossingSensor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 踏切制御端末アイテム。 制御盤の座標を記録し、踏切センサーをリンクさせる。
 */
public class ItemControlTerminal extends Item {

	public ItemControlTerminal(Properties properties) {
		// スタック不可にする
		super(properties.m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		if (level.f_46443_)
			return InteractionResult.SUCCESS;

		BlockPos pos = context.m_8083_();
		// Dispatch is by the clicked block's class, and any other block returns PASS.
		BlockState state = level.m_8055_(pos);
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();

		// パターン1: 「制御盤」を右クリック -> 座標を記録
		if (state.m_60734_() instanceof BlockCrossingControlPanel) {
			// Clicking another panel overwrites the stored coordinates; only X, Y and Z are kept,
			// with no level.
			CompoundTag nbt = stack.m_41784_();
			nbt.m_128405_("PanelX", pos.m_123341_());
			nbt.m_128405_("PanelY", pos.m_123342_());
			nbt.m_128405_("PanelZ", pos.m_123343_());
			nbt.m_128379_("HasPanel", true);

			if (player != null) {
				player.m_5661_(Component.m_237113_(
						"§a[制御端末] 制御盤の座標を記録しました！ (X:" + pos.m_123341_() + " Y:" + pos.m_123342_() + " Z:" + pos.m_123343_() + ")"),
						true);
			}
			return InteractionResult.SUCCESS;
		}

		// パターン2: 「踏切感知器」を右クリック -> 記録した制御盤とリンク
		if (state.m_60734_() instanceof BlockCrossingSensor) {
			CompoundTag nbt = stack.m_41783_();
			// HasPanel is set only by the panel branch and decides whether the stored coordinates
			// are used at all.
			if (nbt != null && nbt.m_128471_("HasPanel")) {
				BlockPos panelPos = new BlockPos(nbt.m_128451_("PanelX"), nbt.m_128451_("PanelY"),
						nbt.m_128451_("PanelZ"));

				// If the sensor block has no TileEntityCrossingSensor, nothing is linked and no
				// message is sent, yet SUCCESS is still returned.
				if (level.m_7702_(pos) instanceof TileEntityCrossingSensor sensor) {
					sensor.setLinkedPanel(panelPos);

					if (player != null) {
						player.m_5661_(Component.m_237113_("§b[制御端末] センサーを制御盤にリンクしました！"), true);
					}
				}
			} else {
				if (player != null) {
					player.m_5661_(
							Component.m_237113_("§c[エラー] 先に踏切制御盤を右クリックして座標を記録してください。"), true);
				}
			}
			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}
}
