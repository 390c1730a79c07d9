/*
 * An insulator block that turns to face the placing player and owns a block entity holding links
 * to other insulators. When a player breaks it on the server, it walks the stored links and asks
 * each linked insulator's block entity to forget this position, so no partner keeps a link to a
 * block that is gone. Its shape is a small fixed post.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityCatenaryInsulator;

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

import org.jetbrains.annotations.Nullable;

public class BlockCatenaryInsulator extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * A post 4 wide and 6 tall, centred in the block; it is the same for every facing.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(6, 0, 6, 10, 6, 10);
    
    public BlockCatenaryInsulator(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed insulator gets its own block entity, which carries the connection list read
        // when the block is broken.
        return new TileEntityCatenaryInsulator(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Facing is the opposite of the player's horizontal look direction, so the block turns
        // toward the player; a player looking north places it facing south.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Runs only on the server; the client skips the cleanup and goes straight to the default
        // break handling.
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof TileEntityCatenaryInsulator insulator) {
                // Drop the back-reference to this position from every linked insulator
                for (BlockPos targetPos : insulator.connections) {
                    // A stored position whose block entity is missing or is not an insulator is
                    // skipped.
                    BlockEntity targetBe = level.m_7702_(targetPos);
                    if (targetBe instanceof TileEntityCatenaryInsulator targetInsulator) {
                        targetInsulator.removeConnection(pos);
                    }
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }
}
