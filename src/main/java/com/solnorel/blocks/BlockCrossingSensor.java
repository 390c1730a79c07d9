/*
 * Track-side sensor block that mirrors its own redstone input in POWERED and, each time that input
 * rises from off to on, asks its TileEntityCrossingSensor to notify a linked panel. On the server,
 * a click with an empty hand flips IS_ENTER between entry and exit mode and shows the player the
 * new mode.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityCrossingSensor;

import mtr.mappings.Text;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockCrossingSensor extends Block implements EntityBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    // モード判定用 (true: 進入センサー / false: 退出センサー)
    public static final BooleanProperty IS_ENTER = BooleanProperty.m_61465_("is_enter");

    public BlockCrossingSensor(BlockBehaviour.Properties properties) {
        super(properties);
        // デフォルトは進入センサー (true)
        m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false).m_61124_(IS_ENTER, true));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCrossingSensor(pos, state);
    }

    /**
     * The client always gets PASS here, even for an empty hand, because the check requires the
     * server side; clicks with a held item pass as well.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // 空手でサーバー側の場合のみモード変更
        if (!level.m_5776_() && player.m_21120_(hand).m_41619_()) {
            // Negating the stored mode makes each click alternate, so entry becomes exit and exit
            // becomes entry.
            boolean isEnter = !state.m_61143_(IS_ENTER);
            level.m_7731_(pos, state.m_61124_(IS_ENTER, isEnter), 3);

            String modeName = isEnter ? "§c[進入 (ON)]" : "§9[退出 (OFF)]";
            player.m_5661_(Text.literal("センサーモードを " + modeName + " に切り替えました。"), true);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Only the signal at this block's own position counts; unlike the crossing pole, no column of
     * blocks is scanned.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        if (!level.m_5776_()) {
            boolean isPowered = level.m_276867_(pos);

            if (state.m_61143_(POWERED) != isPowered) {
                level.m_7731_(pos, state.m_61124_(POWERED, isPowered), 3);

                // 反応したらリンクされているパネルに通知する
                if (isPowered && level.m_7702_(pos) instanceof TileEntityCrossingSensor sensor) {
                    sensor.triggerLinkedPanel();
                }
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED, IS_ENTER);
    }
}
