/*
 * Defines a flat guide sign that owns a TileEntityStationGuideSign and joins with signs of the
 * same facing beside it. TYPE records whether a sign stands alone, at an end or in the middle of a
 * row. It is set by a left and right neighbour test at placement and again after each shape
 * update. Clicks change nothing in the world.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityStationGuideSign;
import com.solnorel.data.GuideSignType;

import mtr.block.IBlock;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class BlockStationGuideSign extends HorizontalDirectionalBlock implements EntityBlock {

    /**
     * Set only from neighbours; it stays SINGLE until a matching sign stands on either side.
     */
    public static final EnumProperty<GuideSignType> TYPE = EnumProperty.m_61587_("type", GuideSignType.class);

    public BlockStationGuideSign(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(TYPE, GuideSignType.SINGLE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, TYPE);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each position gets a new block entity.
        return new TileEntityStationGuideSign(pos, state);
    }

    // クライアント側では常にSUCCESSを返す
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (world.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // The server returns CONSUME and changes nothing, so the click goes no further.
        return InteractionResult.CONSUME;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Unlike the bench, the facing here is the player's own direction, not reversed; it must
        // be set before getConnectionType reads it.
        BlockState state = this.m_49966_().m_61124_(f_54117_, ctx.m_8125_());
        return state.m_61124_(TYPE, getConnectionType(state, ctx.m_43725_(), ctx.m_8083_()));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState, LevelAccessor world, BlockPos pos, BlockPos posFrom) {
        // Any neighbour update repeats the check, so a sign goes back to SINGLE when the matching
        // sign beside it is removed or turned.
        return state.m_61124_(TYPE, getConnectionType(state, world, pos));
    }

    /**
     * A neighbour counts only if it is this block with the same facing. For example, when facing
     * east, left is north and right is south, so a matching sign to the south only gives LEFT.
     */
    private GuideSignType getConnectionType(BlockState state, LevelAccessor world, BlockPos pos) {
        Direction facing = state.m_61143_(f_54117_);
        Direction left = facing.m_122428_();
        Direction right = facing.m_122427_();

        BlockState leftState = world.m_8055_(pos.m_121945_(left));
        BlockState rightState = world.m_8055_(pos.m_121945_(right));

        boolean isLeftConnected = leftState.m_60713_(this) && leftState.m_61143_(f_54117_) == facing;
        boolean isRightConnected = rightState.m_60713_(this) && rightState.m_61143_(f_54117_) == facing;

        if (isLeftConnected && isRightConnected) return GuideSignType.MIDDLE;
        if (isLeftConnected) return GuideSignType.RIGHT;
        if (isRightConnected) return GuideSignType.LEFT;
        return GuideSignType.SINGLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // A 16 by 16 plate two sixteenths thick, from 7 to 9 on z, turned to the facing through
        // IBlock.
        return IBlock.getVoxelShapeByDirection(0, 0, 7, 16, 16, 9, state.m_61143_(f_54117_));
    }
}
