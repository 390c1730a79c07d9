/*
 * Defines a bench block that joins with benches of the same facing beside it to form rows, and
 * lets players sit on it. Its state holds a facing, a PART that tells whether it stands alone, at
 * an end or in the middle of a row, and a HAS_POLE flag. getPartState sets PART at placement and
 * again on every shape update, from the two blocks to the left and right of the facing.
 * Right-clicking with the mtr:brush item toggles HAS_POLE; any other click seats the player on a
 * new SeatEntity.
 */
package com.solnorel.blocks;

import com.solnorel.data.BenchPart;
import com.solnorel.entity.SeatEntity;

import mtr.block.IBlock;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockStationBench extends HorizontalDirectionalBlock {

    /**
     * The bench's place within a row; it is set only from neighbours, never directly by the
     * player.
     */
    public static final EnumProperty<BenchPart> PART = EnumProperty.m_61587_("part", BenchPart.class);
    /**
     * The support-pole flag; it defaults to true and flips with each brush click on the server.
     */
    public static final BooleanProperty HAS_POLE = BooleanProperty.m_61465_("has_pole");

    public BlockStationBench(BlockBehaviour.Properties settings) {
        super(settings);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(PART, BenchPart.SINGLE)
                .m_61124_(HAS_POLE, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, PART, HAS_POLE);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // --- ★ブラシによる支柱の付け外し処理 ---
        ItemStack stack = player.m_21120_(hand);
        // Looked up by id on every click, then compared by identity with the type of the held
        // item.
        Item mtrBrush = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("mtr", "brush")); // MTRの清掃ブラシID
        
        if (stack.m_41720_() == mtrBrush) {
            // Only the server writes the toggled state; the early return keeps a brush click from
            // also seating the player.
            if (!world.f_46443_) {
                // true(あり) <-> false(なし) を切り替え
                world.m_46597_(pos, state.m_61122_(HAS_POLE));
            }
            return InteractionResult.SUCCESS;
        }
        // ----------------------------------

        if (!world.f_46443_) {
            // 座席エンティティ生成
            SeatEntity seat = new SeatEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5);
            // The seat sits at the block's centre, 0.4 above its base; it is added to the level,
            // and then the player starts riding it.
            world.m_7967_(seat);
            player.m_20329_(seat);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Facing must be set first, because getPartState reads it from the state it is given; the
        // reversed player direction makes the bench face the person placing it.
        BlockState state = super.m_5573_(ctx)
                .m_61124_(f_54117_, ctx.m_8125_().m_122424_());
        return state.m_61124_(PART, getPartState(state, ctx.m_43725_(), ctx.m_8083_()));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState, LevelAccessor world, BlockPos pos, BlockPos posFrom) {
        // Recomputed on an update from any side, though only the left and right neighbours affect
        // the result.
        return state.m_61124_(PART, getPartState(state, world, pos));
    }

    /**
     * Left and right are the counter-clockwise and clockwise turns of the facing, and a neighbour
     * counts only if it is this same block with the same facing. The result names the end this
     * block forms: facing north, a matching bench to the west only (left) makes this RIGHT, one to
     * the east only makes it LEFT, and both make it MIDDLE.
     */
    private BenchPart getPartState(BlockState state, LevelAccessor world, BlockPos pos) {
        Direction facing = state.m_61143_(f_54117_);
        Direction left = facing.m_122428_();
        Direction right = facing.m_122427_();

        BlockState leftState = world.m_8055_(pos.m_121945_(left));
        BlockState rightState = world.m_8055_(pos.m_121945_(right));

        boolean isLeftConnected = leftState.m_60713_(this) && leftState.m_61143_(f_54117_) == facing;
        boolean isRightConnected = rightState.m_60713_(this) && rightState.m_61143_(f_54117_) == facing;

        if (isLeftConnected && isRightConnected) return BenchPart.MIDDLE;
        if (isLeftConnected) return BenchPart.RIGHT;
        if (isRightConnected) return BenchPart.LEFT;
        return BenchPart.SINGLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Reads the facing through IBlock's helper and passes it, with the 2 to 14 box, to IBlock
        // to orient the shape.
        Direction facing = IBlock.getStatePropertySafe(state, f_54117_);
        return IBlock.getVoxelShapeByDirection(2, 0, 2, 14, 16, 14, facing);
    }
}
