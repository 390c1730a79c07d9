/*
 * Defines a small plate block with a horizontal facing, a flag recording whether a pole stands
 * directly behind it, and a block entity per position. The flag is worked out once at placement
 * from the block behind, then kept current as that neighbor changes. Together with facing, it
 * selects the outline box. Four pole block types count as poles.
 */
package com.solnorel.blocks;

import com.solnorel.blockentities.TileEntitySignalPlate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockSignalPlate extends HorizontalDirectionalBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * True when the block one step behind the plate, opposite its facing, is one of the recognized
     * pole types.
     */
    public static final BooleanProperty ON_POLE = BooleanProperty.m_61465_("on_pole");

    /**
     * Each box is 4 pixels wide, 14 tall (y 1 to 15) and 1 thick, pressed against the back face.
     * Facing north puts it at z 15 to 16, the south edge of the cell.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(6.0, 1.0, 15.0, 10.0, 15.0, 16.0);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(6.0, 1.0, 0.0, 10.0, 15.0, 1.0);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(15.0, 1.0, 6.0, 16.0, 15.0, 10.0);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0.0, 1.0, 6.0, 1.0, 15.0, 10.0);

    private static final VoxelShape SHAPE_POLE_NORTH = Block.m_49796_(6.0, 1.0, 15.0, 10.0, 15.0, 16.0);
    private static final VoxelShape SHAPE_POLE_SOUTH = Block.m_49796_(6.0, 1.0, 0.0, 10.0, 15.0, 1.0);
    private static final VoxelShape SHAPE_POLE_WEST = Block.m_49796_(15.0, 1.0, 6.0, 16.0, 15.0, 10.0);
    private static final VoxelShape SHAPE_POLE_EAST = Block.m_49796_(0.0, 1.0, 6.0, 1.0, 15.0, 10.0);

    public BlockSignalPlate(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(ON_POLE, false));
    }

    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Both state values feed the choice; the default branch only completes the switch.
        boolean onPole = state.m_61143_(ON_POLE);

        return switch (state.m_61143_(FACING)) {
            case NORTH -> onPole ? SHAPE_POLE_NORTH : SHAPE_NORTH;
            case SOUTH -> onPole ? SHAPE_POLE_SOUTH : SHAPE_SOUTH;
            case EAST -> onPole ? SHAPE_POLE_EAST : SHAPE_EAST;
            case WEST -> onPole ? SHAPE_POLE_WEST : SHAPE_WEST;
            default -> onPole ? SHAPE_POLE_NORTH : SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new TileEntitySignalPlate(pos, state);
    }

    @NotNull
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // Facing is turned toward the player, so the back is the direction they look. A player
        // looking east gives facing west, and the pole check then looks one block east.
        Direction facing = ctx.m_8125_().m_122424_();
        // The pole, if any, sits behind the plate
        boolean onPole = isPole(ctx.m_43725_(), ctx.m_8083_().m_121945_(facing.m_122424_()));
        return m_49966_().m_61124_(FACING, facing).m_61124_(ON_POLE, onPole);
    }

    @Override
    public BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction,
            @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos,
            @NotNull BlockPos neighborPos) {
        // Called when any neighbor changes; only the neighbor on the back side can change the pole
        // flag.
        Direction facingDirection = state.m_61143_(FACING);
        Direction backDirection = facingDirection.m_122424_();

        // Check for pole
        if (direction == backDirection) {
            // The neighbor's new state is already given, so its block is tested directly rather
            // than looked up. Removing the pole turns the flag off, and the base method is skipped
            // for this side.
            boolean onPole = isPoleBlock(neighborState.m_60734_());
            return state.m_61124_(ON_POLE, onPole);
        }

        // Changes on any other side leave the state to the base handling.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Looks up the block at a position in the world; used at placement, where no neighbor state is
     * supplied.
     */
    private boolean isPole(BlockGetter level, BlockPos pos) {
        return isPoleBlock(level.m_8055_(pos).m_60734_());
    }

    private boolean isPoleBlock(Block block) {
        // Recognition is by class, so subclasses of these pole blocks also count.
        return block instanceof BlockSignalPole ||
                block instanceof BlockConcreteCatenaryPole ||
                block instanceof BlockTrussCatenaryPole ||
                block instanceof BlockSteelPipeCatenaryPole;
    }

    @Override
    protected void m_7926_(@NotNull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ON_POLE);
    }
}
