/*
 * Defines a crossing gate block that owns a TileEntityCrossingGate and mirrors the redstone signal
 * at its own position into POWERED. Placement sets FACING to the reverse of the context direction
 * and sets POWERED from the current signal. Later neighbour changes on the server rewrite POWERED
 * whenever it differs from the signal. The tile entity's static tick is registered as the ticker
 * for its type, and it receives the block state on each call.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blockentities.TileEntityCrossingGate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockCrossingGate extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * One fixed box for every state: 12 units wide on both axes and 24.75 high, so it rises above
     * a single block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 24.75, 14);

    public BlockCrossingGate(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
    }

    @Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Each placed gate gets its own TileEntityCrossingGate, which the ticker below drives.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCrossingGate(pos, state);
    }

    @Override
    @SuppressWarnings("deprecation")
	public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Reading the signal at placement means a gate set next to an active source starts
        // powered, without waiting for a neighbour change.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(POWERED, level.m_276867_(pos));
    }

    @Override
    @SuppressWarnings("deprecation")
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block oldBlock, BlockPos fromPos, boolean isMoving) {
        // Recomputed only on the server from the signal at this position alone, with no column
        // walk as in the pole.
        if (!level.m_5776_()) {
            boolean hasPower = level.m_276867_(pos);
            boolean isCurrentlyPowered = state.m_61143_(POWERED);
            // The state is written only when it differs, so neighbour changes that leave the
            // signal as it was cause no write.
            if (isCurrentlyPowered != hasPower) {
                level.m_7731_(pos, state.m_61124_(POWERED, hasPower), 3);
            }
        }
    }

    /**
     * Returns a ticker only when the requested type is CROSSING_GATE; otherwise checkType returns
     * null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return checkType(type, ModBlockEntities.CROSSING_GATE.get(), 
                (l, p, s, be) -> TileEntityCrossingGate.tick(l, p, s, be));
    }

    /**
     * Casts the ticker only when both types are the same object, which makes the unchecked cast
     * match; otherwise it returns null.
     */
    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> checkType(BlockEntityType<A> givenType, BlockEntityType<E> expectedType, BlockEntityTicker<? super E> ticker) {
        return expectedType == givenType ? (BlockEntityTicker<A>)ticker : null;
    }

    @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are registered here, and the constructor gives both a default.
        builder.m_61104_(FACING, POWERED);
    }
}
