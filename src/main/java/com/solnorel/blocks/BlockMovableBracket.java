/*
 * Defines a full-cube bracket block with a horizontal facing and a block entity per position. When
 * a player breaks it on the server, any catenary-insulator links stored in its block entity are
 * undone on the far side before normal breaking continues. This keeps connected blocks from
 * pointing at a position that is about to be emptied.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityCatenaryInsulator;
import com.solnorel.blockentities.TileEntityMovableBracket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockMovableBracket extends HorizontalDirectionalBlock implements EntityBlock {
    
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    private static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public BlockMovableBracket(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
            @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // The outline is the whole cell regardless of facing.
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new TileEntityMovableBracket(pos, state);
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // Facing is set opposite the player's view, so a player looking west places a bracket
        // facing east.
        return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state,
            @NotNull Player player) {
        // Link cleanup runs only on the server, and the client skips straight to the base
        // handling.
        if (!level.m_5776_()) {
            BlockEntity tile = level.m_7702_(pos);
            if (tile instanceof TileEntityCatenaryInsulator thisTile) {
                // For each stored link, the block entity at the other end is asked to drop this
                // position, but only if it is itself an insulator. An empty or different block
                // there is skipped.
                for (BlockPos connection : thisTile.connections) {
                    BlockEntity connectionTile = level.m_7702_(connection);
                    if (connectionTile instanceof TileEntityCatenaryInsulator otherTile) {
                        otherTile.removeConnection(pos);
                    }
                }
            }
        }

        // Called after cleanup so the base breaking behavior still runs on both sides.
        super.m_5707_(level, pos, state, player);
    }
}
