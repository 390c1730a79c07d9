/*
 * A cable rack block whose tray grows an arm toward each neighbouring rack on the four horizontal
 * sides. Four boolean state flags record which sides are joined. They are set from the surrounding
 * blocks when the block is placed, and updated one side at a time when a horizontal neighbour
 * changes. The collision and selection shape is built from whichever flags are true.
 */
package com.solnorel.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockCableRack extends Block {
    /**
     * One flag per horizontal side; true means another rack sits next to this block on that side,
     * and an arm is drawn toward it.
     */
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
    
    /**
     * Boxes are in sixteenths of a block: a square centre from 4 to 12 on x and z. All five pieces
     * share the height band 7.5 to 11, so the arms sit flush with the centre.
     */
    private static final VoxelShape SHAPE_CENTER = Block.m_49796_(4, 7.5, 4, 12, 11, 12);
    private static final VoxelShape SHAPE_N = Block.m_49796_(4, 7.5, 0, 12, 11, 4);
    private static final VoxelShape SHAPE_E = Block.m_49796_(12, 7.5, 4, 16, 11, 12);
    private static final VoxelShape SHAPE_S = Block.m_49796_(4, 7.5, 12, 12, 11, 16);
    private static final VoxelShape SHAPE_W = Block.m_49796_(0, 7.5, 4, 4, 11, 12);

    public BlockCableRack(Properties props) {
        super(props);
        // All four sides start unconnected; placement replaces this with real neighbour checks.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(NORTH, false)
            .m_61124_(EAST, false)
            .m_61124_(SOUTH, false)
            .m_61124_(WEST, false));
    }

    /**
     * Only other racks, including subclasses, count as a connection; any other block, air
     * included, leaves that side false.
     */
    private boolean connectsTo(BlockState state) {
        return state.m_60734_() instanceof BlockCableRack;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Starts from the centre and unions one arm for each true flag. For example, north and
        // east true gives an L-shaped box running from the centre to the north and east edges.
        VoxelShape shape = SHAPE_CENTER;
        if (state.m_61143_(NORTH)) shape = Shapes.m_83110_(shape, SHAPE_N);
        if (state.m_61143_(EAST)) shape = Shapes.m_83110_(shape, SHAPE_E);
        if (state.m_61143_(SOUTH)) shape = Shapes.m_83110_(shape, SHAPE_S);
        if (state.m_61143_(WEST)) shape = Shapes.m_83110_(shape, SHAPE_W);
        return shape;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        return this.m_49966_()
            .m_61124_(NORTH, connectsTo(level.m_8055_(pos.m_122012_())))
            .m_61124_(EAST, connectsTo(level.m_8055_(pos.m_122029_())))
            .m_61124_(SOUTH, connectsTo(level.m_8055_(pos.m_122019_())))
            .m_61124_(WEST, connectsTo(level.m_8055_(pos.m_122024_())));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only horizontal neighbours affect the rack's arms
        if (direction.m_122434_().m_122479_()) {
            // Each horizontal update rewrites only the flag for the side it came from, so the
            // other three flags keep their values.
            boolean isConnected = connectsTo(neighborState);
            switch (direction) {
                case NORTH: return state.m_61124_(NORTH, isConnected);
                case EAST: return state.m_61124_(EAST, isConnected);
                case SOUTH: return state.m_61124_(SOUTH, isConnected);
                case WEST: return state.m_61124_(WEST, isConnected);
            }
        }
        // Changes above or below fall through to the default handling and leave the arms
        // untouched.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the four side flags so every state carries them; the constructor and placement
        // set values on them.
        builder.m_61104_(NORTH, EAST, SOUTH, WEST);
    }
}
