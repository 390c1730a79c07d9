// Stand-in for Minecraft 1.20.1's BlockBehaviour (net.minecraft.world.level.block.state): what a block does, with its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties f_60439_; // properties
	protected final boolean f_60443_; // hasCollision

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		this.f_60439_ = properties;
		this.f_60443_ = properties.hasCollision;
	}

	// Plain helper: the properties this block was made with.
	public BlockBehaviour.Properties properties() {
		return f_60439_;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { // onPlace
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) { // onRemove
		if (state.m_155947_() && !newState.m_60713_(state.m_60734_())) level.m_46747_(pos);
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { // use
		return InteractionResult.PASS;
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { // updateShape
		return state;
	}

	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { // neighborChanged
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getShape
		return Shapes.m_83144_();
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { // getCollisionShape
		return f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
	}

	public boolean m_7899_(BlockState state) { // isSignalSource
		return false;
	}

	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { // getSignal
		return 0;
	}

	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { // getDirectSignal
		return 0;
	}

	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { // tick
	}

	public boolean m_6864_(BlockState state, BlockPlaceContext context) { // canBeReplaced
		ItemStack stack = context.m_43722_();
		return state.m_247087_() && (stack.m_41619_() || stack.m_41720_() != ((Block) this).m_5456_());
	}

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { // canSurvive
		return true;
	}

	public static class Properties {
		boolean hasCollision = true;
		boolean replaceable;
		boolean isAir;
		StatePredicate isRedstoneConductor = (state, level, pos) -> state.m_60838_(level, pos);

		private Properties() {
		}

		public static Properties m_284310_() { // of
			return new Properties();
		}

		/**
		 * Ignores the colour; the game stores it as the block's map colour.
		 */
		public Properties m_284180_(MapColor color) { // mapColor
			return this;
		}

		/**
		 * Both values are ignored; the game stores them as destroy time and explosion resistance.
		 */
		public Properties m_60913_(float destroyTime, float explosionResistance) { // strength
			return this;
		}

		public Properties m_60978_(float strength) { // strength
			return m_60913_(strength, strength);
		}

		/**
		 * Ignores the function, which the game uses for each state's light level.
		 */
		public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { // lightLevel
			return this;
		}

		/**
		 * Changes nothing, where the game marks the block as not occluding.
		 */
		public Properties m_60955_() { // noOcclusion
			return this;
		}

		/**
		 * Only collision is cleared; the game also marks the block as not occluding.
		 */
		public Properties m_60910_() { // noCollission
			this.hasCollision = false;
			return this;
		}

		/**
		 * No effect here; in the game it makes the block drop only when broken with the correct
		 * tool.
		 */
		public Properties m_60999_() { // requiresCorrectToolForDrops
			return this;
		}

		public Properties m_280170_() { // replaceable
			this.replaceable = true;
			return this;
		}

		public Properties m_60924_(StatePredicate predicate) { // isRedstoneConductor
			this.isRedstoneConductor = predicate;
			return this;
		}

		// Plain helper: marks the air block.
		public Properties air() {
			this.isAir = true;
			return this;
		}

		// Plain read helpers for the host and tests.
		public boolean isReplaceable() { return replaceable; }
		public boolean isAir() { return isAir; }
		boolean isRedstoneConductor(BlockState state, BlockGetter level, BlockPos pos) { return isRedstoneConductor.test(state, level, pos); }
	}

	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}
}
