/*
 * Provides a pole block for station guide signs whose TYPE is inherited from the block directly
 * beneath it. On placement, and whenever the block below changes, getTypeFromBelow copies TYPE
 * from a guide sign or another pole underneath that has the same facing, and otherwise falls back
 * to SINGLE. The outline shape then puts the thin pole at the left edge, the centre or the right
 * edge to match. Because each pole only looks one block down, a stack lines up with the sign at
 * its base as changes pass upward one block at a time.
 */
package com.solnorel.blocks;

import com.solnorel.data.GuideSignType;

import mtr.block.IBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockStationGuideSignPole extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Stored in the block state and copied upward through stacked poles; only LEFT and RIGHT
     * change the shape, and every other value uses the centred pole.
     */
    public static final EnumProperty<GuideSignType> TYPE = EnumProperty.m_61587_("type", GuideSignType.class);

    public BlockStationGuideSignPole(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(TYPE, GuideSignType.SINGLE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, TYPE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the player's horizontal direction as given, not reversed, and must be set
        // before TYPE because getTypeFromBelow compares against it.
        BlockState state = this.m_49966_().m_61124_(FACING, context.m_8125_());
        // Calculate initial type based on what is already below
        return state.m_61124_(TYPE, getTypeFromBelow(context.m_43725_(), context.m_8083_(), state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Only update state when the block directly BELOW us changes
        if (direction == Direction.DOWN) {
            return state.m_61124_(TYPE, getTypeFromBelow(level, currentPos, state.m_61143_(FACING)));
        }
        return state;
    }

    /**
     * Example: a guide sign facing EAST with TYPE LEFT, below a pole facing EAST, gives LEFT; the
     * same sign facing NORTH gives SINGLE. Air or any other block below also gives SINGLE.
     */
    private GuideSignType getTypeFromBelow(LevelAccessor level, BlockPos pos, Direction myFacing) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);
        Block belowBlock = belowState.m_60734_();

        if (belowBlock instanceof BlockStationGuideSign) {
            // Must match facing direction
            if (belowState.m_61143_(BlockStationGuideSign.f_54117_) == myFacing) {
                return belowState.m_61143_(BlockStationGuideSign.TYPE);
            }
        } else if (belowBlock instanceof BlockStationGuideSignPole) {
            // Must match facing direction
            if (belowState.m_61143_(FACING) == myFacing) {
                return belowState.m_61143_(TYPE);
            }
        }

        return GuideSignType.SINGLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        GuideSignType type = state.m_61143_(TYPE);
        Direction facing = state.m_61143_(FACING);
        VoxelShape shape = IBlock.getVoxelShapeByDirection(7.0, 0.0, 7.0, 9.0, 16.0, 9.0, facing);

        // LEFT and RIGHT move the pole to the matching edge of the block
        if (type == GuideSignType.LEFT) {
            shape = IBlock.getVoxelShapeByDirection(0.0, 0.0, 7.0, 2.0, 16.0, 9.0, facing);
        } else if (type == GuideSignType.RIGHT) {
            shape = IBlock.getVoxelShapeByDirection(14.0, 0.0, 7.0, 16.0, 16.0, 9.0, facing);
        }

        return shape;
    }
}
