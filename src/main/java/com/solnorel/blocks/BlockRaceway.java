/*
 * Defines a low trough block laid along its facing axis that can be fitted once with a hanging
 * bracket. Right-clicking with the bracket item flips a boolean state flag on the server, uses up
 * one item outside creative mode and plays a sound. Any later click, or a click with another item,
 * passes through.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlockRaceway extends HorizontalDirectionalBlock {
    
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Set once by using the bracket item; no code here sets it back to false.
     */
    public static final BooleanProperty WITH_BRACKET = BooleanProperty.m_61465_("with_bracket");

    /**
     * A 3.5-pixel-wide strip (6.25 to 9.75) and 3 pixels tall, running the full 16 pixels along z
     * for north/south and along x for east/west.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(6.25, 0.0, 0.0, 9.75, 3.0, 16.0);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(0.0, 0.0, 6.25, 16.0, 3.0, 9.75);

    public BlockRaceway(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WITH_BRACKET, false));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Holds the stack in whichever hand triggered the click, which can be the off hand.
        ItemStack mainHandItem = player.m_21120_(hand);

        // Once a bracket is fitted, the click is passed on so that no second bracket item is
        // consumed.
        if (state.m_61143_(WITH_BRACKET)) return InteractionResult.PASS;

        Item bracketItem = ModBlocks.HANGING_BRACKET.get().m_5456_();

        if (mainHandItem.m_41720_() == bracketItem) {
            if (!level.m_5776_()) {
                // Flag 3 both notifies neighbors and sends the change to clients, so the fitted
                // bracket shows for everyone.
                level.m_7731_(pos, state.m_61124_(WITH_BRACKET, true), 3);

                if (!player.m_7500_()){
                    mainHandItem.m_41774_(1);
                }

                // A null player means the sound is sent to all nearby players, including the one
                // who clicked.
                level.m_5594_(null, pos, SoundEvents.f_12065_, SoundSource.BLOCKS,
                        1.0f, 1.0f);
            }
            // Returned on both sides, so the client also reports success while the server makes
            // the change.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // The default state keeps the bracket flag false, so every newly placed raceway starts
        // without one.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WITH_BRACKET);
    }
}
