/*
 * Provides a horizontally facing catenary structure block that links sideways with identical
 * neighbours and owns a communication insulator block entity. FACING points back toward the player
 * who placed it. LEFT and RIGHT record whether the block one step clockwise or counter-clockwise
 * of that facing is another such structure, and both are recomputed on placement and on any
 * neighbour shape change. Before the block is broken, the server walks the insulator's connection
 * list and asks each linked insulator to drop its link back to this position.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityCommunicationInsulator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockSteelPipeCatenaryStructure extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    public static final BooleanProperty RIGHT = BooleanProperty.m_61465_("right");

    // Shape for North/South Facing (spans the full X axis)
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(
            0, -5.5, 4,   // From X=0, Y=-5.5, Z=4
            16, 22 - 10, 12 // To   X=16, Y=12, Z=12
    );

    // Shape for East/West Facing (spans the full Z axis)
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(
            4, -5.5, 0,   // From X=4, Y=-5.5, Z=0
            12, 22 - 10, 16 // To   X=12, Y=12, Z=16
    );

    public BlockSteelPipeCatenaryStructure(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(LEFT, false)
                .m_61124_(RIGHT, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        // Both shapes run from 5.5 units below the block floor up to 12 and are 8 units thick
        // across the facing axis; only the axis of the facing decides which one applies.
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCommunicationInsulator(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level world = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        // Reversed so the front faces the player who places it.
        Direction facing = ctx.m_8125_().m_122424_();

        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(LEFT, canConnect(world, pos, facing, true))
                .m_61124_(RIGHT, canConnect(world, pos, facing, false));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState, LevelAccessor world, BlockPos pos, BlockPos newPos) {
        // Both sides are rechecked whichever neighbour changed; updates from above, below, the
        // front or the back leave LEFT and RIGHT as they were.
        Direction facing = state.m_61143_(FACING);
        return state
                .m_61124_(LEFT, canConnect(world, pos, facing, true))
                .m_61124_(RIGHT, canConnect(world, pos, facing, false));
    }

    private boolean canConnect(LevelAccessor world, BlockPos pos, Direction facing, boolean isLeftSide) {
        // Example: facing NORTH, the left side is EAST and the right side is WEST; facing EAST,
        // left is SOUTH and right is NORTH. Only this exact class connects.
        Direction checkDir = isLeftSide ? facing.m_122427_() : facing.m_122428_();
        BlockPos neighborPos = pos.m_121945_(checkDir);
        BlockState neighborState = world.m_8055_(neighborPos);
        return neighborState.m_60734_() instanceof BlockSteelPipeCatenaryStructure;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, LEFT, RIGHT);
    }

    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        // The client skips the cleanup; on the server, each connected position's insulator, if
        // still present, forgets this position so no link to the broken block remains. Positions
        // whose block entity is gone or of another kind are passed over.
        if (!world.m_5776_()) {
            BlockEntity be = world.m_7702_(pos);
            if (be instanceof TileEntityCommunicationInsulator insulator) {
                for (BlockPos connectedPos : insulator.connections) {
                    BlockEntity otherBe = world.m_7702_(connectedPos);
                    if (otherBe instanceof TileEntityCommunicationInsulator otherInsulator) {
                        otherInsulator.removeConnection(pos);
                    }
                }
            }
        }
        // Called after the cleanup so the default break handling still runs on both sides.
        super.m_5707_(world, pos, state, player);
    }
}
