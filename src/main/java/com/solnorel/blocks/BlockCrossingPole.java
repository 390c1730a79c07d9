/*
 * Crossing pole block whose state records whether any pole in its vertical run has a redstone
 * signal, whether poles sit directly above and below, and what, if anything, is fitted on each of
 * its four sides. The placement and neighbour-change hooks compute POWERED through
 * isColumnPowered, while the shape-update hook keeps UP and DOWN in step with the blocks above and
 * below. The use hook turns a held crossing item into an attachment on one free side. Every
 * instance gets a TileEntityCrossingPole, which ticks through TileEntityCrossingPole.tick.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blockentities.TileEntityCrossingPole;
import com.solnorel.data.EnumCrossingAttachment;
import com.solnorel.items.ModItems;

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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockCrossingPole extends Block implements EntityBlock {
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");

    /**
     * Each horizontal side has one attachment slot; NONE means the side is free, and m_6227_ only
     * writes to a slot that is still NONE.
     */
    public static final EnumProperty<EnumCrossingAttachment> NORTH = EnumProperty.m_61587_("north", EnumCrossingAttachment.class);
    public static final EnumProperty<EnumCrossingAttachment> EAST = EnumProperty.m_61587_("east", EnumCrossingAttachment.class);
    public static final EnumProperty<EnumCrossingAttachment> SOUTH = EnumProperty.m_61587_("south", EnumCrossingAttachment.class);
    public static final EnumProperty<EnumCrossingAttachment> WEST = EnumProperty.m_61587_("west", EnumCrossingAttachment.class);

    /**
     * Box measured in sixteenths of a block: a 6-by-6 post centred from 5 to 11 on x and z and
     * running the full height, returned for every state.
     */
    private static final VoxelShape SHAPE = m_49796_(5, 0, 5, 11, 16, 11);

    /**
     * A pole starts unpowered, unlinked and with all four sides empty; placement then fills in UP,
     * DOWN and POWERED.
     */
    public BlockCrossingPole(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(POWERED, false).m_61124_(UP, false).m_61124_(DOWN, false).m_61124_(NORTH, EnumCrossingAttachment.NONE)
                .m_61124_(EAST, EnumCrossingAttachment.NONE).m_61124_(SOUTH, EnumCrossingAttachment.NONE)
                .m_61124_(WEST, EnumCrossingAttachment.NONE));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCrossingPole(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Fits an attachment from the held item onto the clicked side. Only the server changes the
     * block, plays the sound and uses up an item, while the client just returns SUCCESS so that
     * both sides treat the click as used.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        Item item = stack.m_41720_();
        Direction side = hit.m_82434_();

        // 上下面をクリックした場合はプレイヤーの向きから取り付け面を決める
        if (side.m_122434_().m_122478_()) {
            // Taking the opposite of the player's facing gives the side that points toward the
            // player, so a player looking east who clicks the top or bottom fits the attachment on
            // WEST.
            side = player.m_6350_().m_122424_();
        }

        EnumProperty<EnumCrossingAttachment> property = getPropertyForDirection(side);
        EnumCrossingAttachment currentAttachment = state.m_61143_(property);

        // A side holds at most one attachment, so an occupied side passes and a second item never
        // replaces the first.
        if (currentAttachment != EnumCrossingAttachment.NONE) {
            return InteractionResult.PASS;
        }

        // Any item other than the four crossing items leaves this at NONE and falls through to
        // PASS below.
        EnumCrossingAttachment newAttachment = EnumCrossingAttachment.NONE;
        if (item == ModItems.CROSSING_SIGN.get()) {
            newAttachment = EnumCrossingAttachment.SIGN;
        } else if (item == ModItems.CROSSING_LIGHT_H.get()) {
            newAttachment = EnumCrossingAttachment.LIGHT_H;
        } else if (item == ModItems.CROSSING_LIGHT_V.get()) {
            newAttachment = EnumCrossingAttachment.LIGHT_V;
        } else if (item == ModItems.CROSSING_SPEAKER.get()) {
            newAttachment = EnumCrossingAttachment.SPEAKER;
        }

        if (newAttachment != EnumCrossingAttachment.NONE) {
            if (!level.m_5776_()) {
                level.m_7731_(pos, state.m_61124_(property, newAttachment), 3);
                level.m_5594_(null, pos, SoundEvents.f_12065_, SoundSource.BLOCKS, 1.0f, 1.0f);

                // One item is taken from the held stack unless m_7500_ holds for the player.
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    /**
     * Maps a horizontal side to its slot; UP and DOWN would fall to NORTH, but m_6227_ has already
     * turned vertical sides into horizontal ones before calling this.
     */
    private EnumProperty<EnumCrossingAttachment> getPropertyForDirection(Direction dir) {
        switch (dir) {
            case EAST: return EAST;
            case SOUTH: return SOUTH;
            case WEST: return WEST;
            default: return NORTH;
        }
    }

    /**
     * Only another crossing pole counts as a vertical link; any other block, including other pole
     * types, leaves UP or DOWN false.
     */
    private boolean connectsTo(BlockState state) {
        return state.m_60734_() instanceof BlockCrossingPole;
    }

    /**
     * Sets UP and DOWN from the blocks directly above and below, and POWERED from the whole
     * column, so a pole placed onto a powered run is lit at once.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        boolean isPowered = isColumnPowered(level, pos);

        return this.m_49966_()
                .m_61124_(UP, connectsTo(level.m_8055_(pos.m_7494_())))
                .m_61124_(DOWN, connectsTo(level.m_8055_(pos.m_7495_())))
                .m_61124_(POWERED, isPowered);
    }

    /**
     * Only changes directly above or below alter this state; changes from side neighbours pass
     * through to the parent hook with UP and DOWN left as they were.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.UP) {
            state = state.m_61124_(UP, connectsTo(neighborState));
        } else if (direction == Direction.DOWN) {
            state = state.m_61124_(DOWN, connectsTo(neighborState));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Rechecks the whole column on the server whenever a neighbour changes, and writes the state
     * only when POWERED actually flips, which stops endless rewrites.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        if (!level.m_5776_()) {
            boolean shouldBePowered = isColumnPowered(level, pos);
            if (state.m_61143_(POWERED) != shouldBePowered) {
                level.m_7731_(pos, state.m_61124_(POWERED, shouldBePowered), 3);
                // Notifying the blocks around pos gives the poles directly above and below their
                // own neighbour-change call, so a flip spreads pole by pole along the column.
                level.m_46672_(pos, this);
            }
        }
    }

    // 連結された柱の列のどこかに信号入力があれば通電とみなす
    private boolean isColumnPowered(Level level, BlockPos startPos) {
        // Walks down and then up from startPos through touching crossing poles, stopping at the
        // first other block, so any gap splits the column. For example, with poles at heights 64
        // to 66 and a lever beside 64, a call for 66 checks 66, then 65, then 64, finds the signal
        // there and returns true.
        if (level.m_276867_(startPos)) return true;

        BlockPos currentPos = startPos.m_7495_();
        while (level.m_8055_(currentPos).m_60734_() instanceof BlockCrossingPole) {
            if (level.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7495_();
        }

        currentPos = startPos.m_7494_();
        while (level.m_8055_(currentPos).m_60734_() instanceof BlockCrossingPole) {
            if (level.m_276867_(currentPos)) return true;
            currentPos = currentPos.m_7494_();
        }

        return false;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property used with m_61124_ in this class has to be registered here, because
        // setting a property that the state definition lacks throws.
        builder.m_61104_(POWERED, UP, DOWN, NORTH, EAST, SOUTH, WEST);
    }

    /**
     * Only the crossing pole's registered entity type gets the ticker; for any other type
     * checkType returns null and nothing ticks.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return checkType(type, ModBlockEntities.CROSSING_POLE.get(),
                (tickLevel, tickPos, tickState, blockEntity) -> TileEntityCrossingPole.tick(tickLevel, tickPos, tickState, blockEntity));
    }

    /**
     * The cast runs only when the two types are the same object, so the ticker is handed back only
     * for the entity type it was written for.
     */
    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> checkType(BlockEntityType<A> givenType, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        return expectedType == givenType ? (BlockEntityTicker<A>)ticker : null;
    }
}
