/*
 * Defines a block facing one of four horizontal directions that owns a TileEntityGuidanceBell and
 * hands ticking to that class's static tick method. The constructor defaults FACING to NORTH and
 * m_7926_ registers it. m_5573_ sets FACING from the placement context, and m_5940_ picks a shape
 * from it. m_142354_ supplies the ticker, first using checkType to match the requested block
 * entity type against ModBlockEntities.GUIDANCE_BELL. Interacting with the block yields success
 * and has no other effect.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.ModBlockEntities;
import com.solnorel.blockentities.TileEntityGuidanceBell;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockGuidanceBell extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Each shape is 14 wide (1 to 15), spans 3 to 13 on the second axis and is 6.85 deep. It sits
     * at 9.15–16 for NORTH and WEST and at 0–6.85 for SOUTH and EAST.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(1.0D, 3.0D, 9.15D, 15.0D, 13.0D, 16.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(1.0D, 3.0D, 0.0D, 15.0D, 13.0D, 6.85D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(9.15D, 3.0D, 1.0D, 16.0D, 13.0D, 15.0D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0.0D, 3.0D, 1.0D, 6.85D, 13.0D, 15.0D);

    public BlockGuidanceBell(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Every interaction returns SUCCESS without touching the state, the level or the block
        // entity.
        return InteractionResult.SUCCESS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(FACING);
        return switch (facing) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // Only a value outside the four listed cases reaches this branch.
            default -> SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call returns a new block entity bound to the given position and state; m_142354_
        // supplies the ticker for the matching type.
        return new TileEntityGuidanceBell(pos, state);
    }

    /**
     * The lambda passes its four arguments unchanged to the static TileEntityGuidanceBell.tick.
     * The level and state given to this method are not consulted.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned only when the requested type is
        // ModBlockEntities.GUIDANCE_BELL.get().
        return checkType(type, ModBlockEntities.GUIDANCE_BELL.get(), (tickLevel, tickPos, tickState, blockEntity) -> TileEntityGuidanceBell.tick(tickLevel, tickPos, tickState, blockEntity));
    }

    /**
     * Compares the two types by reference, not by equals. On a match it casts the ticker to the
     * requested type's parameter, an unchecked cast that rests on both types being the same
     * object. Otherwise it returns null.
     */
    @Nullable
    private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> checkType(
            BlockEntityType<A> givenType,
            BlockEntityType<E> expectedType,
            BlockEntityTicker<? super E> ticker
    ) {
        return expectedType == givenType ? (BlockEntityTicker<A>) ticker : null;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // FACING is ctx.m_8125_() passed through m_122424_(). The shape table keys NORTH to the
        // 9.15–16 range, so the stored direction decides the shape, not the raw one.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
