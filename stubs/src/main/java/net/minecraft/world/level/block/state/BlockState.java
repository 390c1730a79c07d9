// Stand-in for Minecraft 1.20.1's BlockState (net.minecraft.world.level.block.state): a block with property values.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.Map;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() { // getBlock
		return f_61112_;
	}

	public boolean m_60713_(Block block) { // is
		return f_61112_ == block;
	}

	public boolean m_60795_() { // isAir
		return f_61112_.properties().isAir();
	}

	public boolean m_155947_() { // hasBlockEntity
		return f_61112_ instanceof EntityBlock;
	}

	public boolean m_247087_() { // canBeReplaced()
		return f_61112_.properties().isReplaceable();
	}

	public boolean m_60629_(BlockPlaceContext context) { // canBeReplaced(context)
		return f_61112_.m_6864_(this, context);
	}

	public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { // getShape
		return m_60651_(level, pos, CollisionContext.m_82749_());
	}

	public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { // getShape(context)
		return f_61112_.m_5940_(this, level, pos, context);
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { // getCollisionShape
		return m_60742_(level, pos, CollisionContext.m_82749_());
	}

	public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) { // getCollisionShape(context)
		return f_61112_.m_5939_(this, level, pos, context);
	}

	/**
	 * Unlike the game, which checks whether the collision shape's geometry covers the whole block,
	 * this stub rests on equals between the collision shape and the full-block shape.
	 */
	public boolean m_60838_(BlockGetter level, BlockPos pos) { // isCollisionShapeFullBlock
		return Shapes.m_83144_().equals(m_60812_(level, pos));
	}

	public boolean m_60796_(BlockGetter level, BlockPos pos) { // isRedstoneConductor
		return f_61112_.properties().isRedstoneConductor(this, level, pos);
	}

	public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) { // getSignal
		return f_61112_.m_6378_(this, level, pos, direction);
	}

	public int m_60775_(BlockGetter level, BlockPos pos, Direction direction) { // getDirectSignal
		return f_61112_.m_6376_(this, level, pos, direction);
	}

	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { // use
		return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
	}

	public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { // updateShape
		return f_61112_.m_7417_(this, direction, neighborState, level, pos, neighborPos);
	}

	public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { // neighborChanged
		f_61112_.m_6861_(this, level, pos, block, fromPos, isMoving);
	}

	public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { // onPlace
		f_61112_.m_6807_(this, level, pos, oldState, isMoving);
	}

	public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) { // onRemove
		f_61112_.m_6810_(this, level, pos, newState, isMoving);
	}

	public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { // tick
		f_61112_.m_213897_(this, level, pos, random);
	}

	public boolean m_60710_(LevelReader level, BlockPos pos) { // canSurvive
		return f_61112_.m_7898_(this, level, pos);
	}
}
