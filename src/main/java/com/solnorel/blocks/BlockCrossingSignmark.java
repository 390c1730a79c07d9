/*
 * Crossing warning mark that faces a horizontal direction and lights when it has a redstone
 * signal, or else when a horizontally adjacent signal, catenary or crossing pole reports POWERED
 * as true. The placement and neighbour-change hooks both use checkAdjacentPoles as the fallback
 * when there is no direct signal, and the shape follows FACING.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityCrossingSignmark;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockCrossingSignmark extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    // 方向ごとの当たり判定を定義
    private static final VoxelShape SHAPE_NORTH = m_49796_(4, 2, 8, 12, 14, 16);
    /**
     * Each box is 8 wide, 12 tall (2 to 14) and 8 deep in sixteenths, and sits in the half of the
     * block behind the face. Facing NORTH puts it at z 8 to 16, and each other facing turns the
     * same box a quarter turn, so EAST takes x 0 to 8.
     */
    private static final VoxelShape SHAPE_EAST = m_49796_(0, 2, 4, 8, 14, 12);
    private static final VoxelShape SHAPE_SOUTH = m_49796_(4, 2, 0, 12, 14, 8);
    private static final VoxelShape SHAPE_WEST = m_49796_(8, 2, 4, 16, 14, 12);

    /**
     * Starts facing NORTH and unlit; placement replaces both values.
     */
    public BlockCrossingSignmark(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // 向きに応じて当たり判定を出し分ける
        switch (state.m_61143_(FACING)) {
            case EAST: return SHAPE_EAST;
            case SOUTH: return SHAPE_SOUTH;
            case WEST: return SHAPE_WEST;
            case NORTH:
            default: return SHAPE_NORTH;
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityCrossingSignmark(pos, state);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // プレイヤーの向きと逆向き（プレイヤー側）にマークを向ける
        Direction facing = ctx.m_8125_().m_122424_();

        // 設置時に自身への信号入力、なければ隣の電柱から点灯状態を判定
        boolean isPowered = level.m_276867_(pos);
        // A direct signal takes priority, and the neighbouring poles are read only when pos has no
        // signal of its own.
        if (!isPowered) {
            isPowered = checkAdjacentPoles(level, pos);
        }

        return this.m_49966_().m_61124_(FACING, facing).m_61124_(POWERED, isPowered);
    }

    /**
     * Runs the same two-step check as placement, on the server only, and writes the state only
     * when the lit flag changes; beyond that write, this hook sends out no further updates.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        if (!level.m_5776_()) {
            boolean isPowered = level.m_276867_(pos);

            if (!isPowered) {
                isPowered = checkAdjacentPoles(level, pos);
            }

            if (state.m_61143_(POWERED) != isPowered) {
                level.m_7731_(pos, state.m_61124_(POWERED, isPowered), 3);
            }
        }
    }

    /**
     * Returns true at the first of the four horizontal neighbours that is a listed pole with a
     * POWERED property set to true; any other block, or a pole without that property, is skipped.
     * Only direct neighbours count, so a powered pole two blocks away has no effect.
     */
    private boolean checkAdjacentPoles(Level level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.m_121945_(dir);
            BlockState neighborState = level.m_8055_(neighborPos);
            Block block = neighborState.m_60734_();

            // 隣接する信号柱・カテナリー電柱・踏切柱の通電状態を判定
            if (isPoleBlock(block)) {
                if (neighborState.m_61138_(BlockStateProperties.f_61448_)) {
                    if (neighborState.m_61143_(BlockStateProperties.f_61448_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isPoleBlock(Block block) {
        // The instanceof tests also accept subclasses of these pole blocks.
        return block instanceof BlockSignalPole ||
                block instanceof BlockConcreteCatenaryPole ||
                block instanceof BlockSteelPipeCatenaryPole ||
                block instanceof BlockCrossingPole;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, POWERED);
    }
}
