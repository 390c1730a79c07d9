/*
 * Defines a thin sign-post block that owns a TileEntitySpeedLimitSign and keeps a facing and a
 * speed limit type in its state. Placement sets only the facing, turned toward the placing player,
 * so TYPE starts at its default, NORMAL. Its shape is one fixed post that does not depend on
 * facing or type.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntitySpeedLimitSign;
import com.solnorel.data.EnumSpeedLimitType;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class BlockSpeedLimitSign extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    
    // 標識の種類
    public static final EnumProperty<EnumSpeedLimitType> TYPE = EnumProperty.m_61587_("type", EnumSpeedLimitType.class);
    
    // 細い支柱の当たり判定
    private static final VoxelShape SHAPE = Block.m_49796_(7.5, 0, 7.5, 8.5, 16, 8.5);

    public BlockSpeedLimitSign(BlockBehaviour.Properties settings) {
        super(settings);
        // This class never changes TYPE, so the NORMAL set here is what every newly placed sign
        // starts with.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(TYPE, EnumSpeedLimitType.NORMAL));
    }

    // ブロックエンティティの生成
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each position gets a fresh block entity, built from its position and state.
        return new TileEntitySpeedLimitSign(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The same box for every facing and type: one sixteenth square, centred, and full height.
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Reverses the player's horizontal direction, so a player looking north places a sign that
        // faces south, toward them.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, TYPE); // Typeプロパティを登録
    }
}
