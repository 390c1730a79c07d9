/*
 * Defines a block that owns a TileEntityCrossingControlPanel and emits a redstone signal from its
 * POWERED property. The block registers the tile entity's static tick as the ticker for its type.
 * A sneaking player's main-hand use clears the tile entity's train count and reports it on the
 * action bar.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blockentities.TileEntityCrossingControlPanel;

import mtr.mappings.Text;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockCrossingControlPanel extends Block implements EntityBlock {

    /**
     * Read by m_6378_ to pick the output level; its default is false.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public BlockCrossingControlPanel(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    /**
     * Each placed panel gets its own tile entity, which holds the count that the sneak-use below
     * resets.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCrossingControlPanel(pos, state);
    }

    @Override
	public boolean m_7899_(BlockState state) { return true; }

    // --- 赤石信号出力 ---
    @Override
    @SuppressWarnings("deprecation")
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Gives the same level toward every direction: 15 when POWERED, otherwise 0.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    // --- シフト右クリックでカウンターリセット ---
    @Override
    @SuppressWarnings("deprecation")
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The reset happens only on the server, for the main hand, while the player sneaks, so the
        // off-hand call of the same click does not repeat it.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND && player.m_6144_()) {
            // If the tile entity is missing or of another type, the click falls through to the
            // default handling.
            if (level.m_7702_(pos) instanceof TileEntityCrossingControlPanel panel) {
                panel.resetCount();
                player.m_5661_(
                        Text.literal("§e[制御盤] 列車カウントを強制リセット(0)しました。"),
                        true // action bar に表示
                );
                return InteractionResult.SUCCESS;
            }
        }
        // Any other click, including every client-side one, gets the default result.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    /**
     * Returns a ticker only when the requested type is CROSSING_CONTROL_PANEL; otherwise checkType
     * returns null.
     */
    @Nullable
    @Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return checkType(type, ModBlockEntities.CROSSING_CONTROL_PANEL.get(),
                (l, p, s, b) -> TileEntityCrossingControlPanel.tick(l, p, s, b));
    }

    /**
     * Casts the ticker to the requested type only when both types are the same object, which makes
     * the unchecked cast match; otherwise it returns null.
     */
    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> checkType(BlockEntityType<A> givenType, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        return expectedType == givenType ? (BlockEntityTicker<A>)ticker : null;
    }
}
