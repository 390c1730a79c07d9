/*
 * A catenary structure block that turns to face the placing player and sets a left and a right
 * flag for whether another such structure stands beside it, to the clockwise and counter-clockwise
 * side of its facing. Both flags are computed by canConnect at placement and recomputed together
 * on every neighbour update. It owns a communication insulator block entity holding links. On a
 * server-side break it asks each linked block entity of that type to remove this position.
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

public class BlockCatenaryStructure extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * True when another catenary structure stands on that side; canConnect decides which side is
     * which.
     */
    public static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");
    public static final BooleanProperty RIGHT = BooleanProperty.m_61465_("right");
    
    /**
     * Both boxes are 8 wide on the facing axis and span the full block on the other axis, so the
     * beam runs toward the left and right neighbours. Both reach 3 sixteenths below the block's
     * bottom and rise to 12.
     */
    private static final VoxelShape SHAPE_NORTH_SOUTH = Block.m_49796_(0, -3, 4, 16, 12, 12);
    private static final VoxelShape SHAPE_EAST_WEST = Block.m_49796_(4, -3, 0, 12, 12, 16);
    
    public BlockCatenaryStructure(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(LEFT, false)
            .m_61124_(RIGHT, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        // Facing north or south, the beam runs east to west, which matches the neighbours
        // canConnect checks. The default branch only keeps the switch exhaustive.
        return switch (facing) {
            case NORTH, SOUTH -> SHAPE_NORTH_SOUTH;
            case EAST, WEST -> SHAPE_EAST_WEST;
            default -> SHAPE_NORTH_SOUTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Uses the communication insulator block entity type, which is the type the break cleanup
        // below looks for.
        return new TileEntityCommunicationInsulator(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        // Faces back toward the player, and both flags are checked against that facing from the
        // blocks already around the placement position.
        Direction facing = ctx.m_8125_().m_122424_();
        return this.m_49966_().m_61124_(FACING, facing)
            .m_61124_(LEFT, canConnect(level, pos, facing, true))
            .m_61124_(RIGHT, canConnect(level, pos, facing, false));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Both flags are recomputed from the world on any update, including one from above or
        // below, rather than from the single neighbour that changed; neighborState is not read.
        Direction facing = state.m_61143_(FACING);
        return state.m_61124_(LEFT, canConnect(level, pos, facing, true))
            .m_61124_(RIGHT, canConnect(level, pos, facing, false));
    }

    // Left looks clockwise of the facing, right counter-clockwise
    private boolean canConnect(LevelAccessor level, BlockPos pos, Direction facing, boolean isLeft) {
        // Example: facing north, left checks the east block and right checks the west block;
        // facing east, left checks south and right checks north.
        Direction targetDir = isLeft ? facing.m_122427_() : facing.m_122428_();
        BlockPos targetPos = pos.m_121945_(targetDir);
        BlockState targetState = level.m_8055_(targetPos);
        
        // Only another catenary structure counts, and its facing is not compared, so a
        // perpendicular structure still connects.
        return targetState.m_60734_() instanceof BlockCatenaryStructure;
    }

    protected void m_7926_(StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        builder.m_61104_(FACING, LEFT, RIGHT);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Server only; targets without a communication insulator block entity are skipped.
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof TileEntityCommunicationInsulator insulator) {
                // Drop the back-reference to this position from every linked insulator
                for (BlockPos targetPos : insulator.connections) {
                    BlockEntity targetBe = level.m_7702_(targetPos);
                    if (targetBe instanceof TileEntityCommunicationInsulator targetInsulator) {
                        targetInsulator.removeConnection(pos);
                    }
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }
}
