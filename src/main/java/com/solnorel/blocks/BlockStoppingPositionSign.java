/*
 * Provides a thin stopping position sign that stands on the ground or hangs from a ceiling, faces
 * the player who placed it and carries its own block entity. The HANGING flag, fixed at placement
 * from the clicked face, selects which of two outline shapes is used.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntityStoppingPositionSign;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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

public class BlockStoppingPositionSign extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty HANGING = BlockStateProperties.f_61435_;

    // Shape when standing on the ground
    private static final VoxelShape SHAPE_STANDING = Block.m_49796_(7.25, 0, 7.25, 8.75, 12, 8.75);

    // Shape when hanging from a ceiling (hanging down from Y=16 to Y=5.5)
    private static final VoxelShape SHAPE_HANGING = Block.m_49796_(7.25, 5.5, 7.25, 8.75, 16, 8.75);

    public BlockStoppingPositionSign(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HANGING, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Both shapes are the same 1.5-unit-square post; the standing one spans heights 0 to 12
        // and the hanging one spans 5.5 to 16.
        return state.m_61143_(HANGING) ? SHAPE_HANGING : SHAPE_STANDING;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileEntityStoppingPositionSign(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // If hit 'Down', it's a ceiling placement
        boolean hanging = ctx.m_43719_() == Direction.DOWN;

        // Clicking the underside of a block is what reports DOWN; clicking a top or side face
        // gives a standing sign. FACING is reversed from the player's direction so the front faces
        // them.
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_())
                .m_61124_(HANGING, hanging);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // HANGING is set only at placement; no neighbour update in this class changes it.
        builder.m_61104_(FACING, HANGING);
    }
}
