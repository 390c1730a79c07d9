// Stand-in for MTR's BlockTicketBarrier (mtr.block): a ticket gate for one way through (entrance or exit).
// A player tapping it (use) is checked by TicketSystem; when let through, OPEN holds the
// result, the gate's bar no longer blocks, and 40 ticks later the gate closes again.
package mtr.block;

import mtr.SoundEvents;
import mtr.data.TicketSystem;
import mtr.mappings.Utilities;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockTicketBarrier extends HorizontalDirectionalBlock implements IBlock {

	public static final EnumProperty<TicketSystem.EnumTicketBarrierOpen> OPEN = EnumProperty.m_61587_("open", TicketSystem.EnumTicketBarrierOpen.class);
	public static final int CLOSE_DELAY_TICKS = 40;

	public final boolean isEntrance;

	public BlockTicketBarrier(boolean isEntrance) {
		this(Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_60978_(2).m_60953_(state -> 5).m_60955_(), isEntrance);
	}

	public BlockTicketBarrier(Properties properties, boolean isEntrance) {
		super(properties);
		this.isEntrance = isEntrance;
		m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(OPEN, TicketSystem.EnumTicketBarrierOpen.CLOSED));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		return m_49966_().m_61124_(f_54117_, ctx.m_8125_());
	}

	/**
	 * In this stub a player starts the ticket check by using the gate, and success is returned on
	 * both sides. In MTR the check runs when a player walks into the gate.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		passThrough(state, level, pos, player);
		return InteractionResult.SUCCESS;
	}

	private void passThrough(BlockState state, Level level, BlockPos pos, Player player) {
		if (level.m_5776_() || state.m_61143_(OPEN).isOpen()) {
			return;
		}
		final TicketSystem.EnumTicketBarrierOpen open = TicketSystem.passThrough(level, pos, player, isEntrance, !isEntrance,
				SoundEvents.TICKET_BARRIER, SoundEvents.TICKET_BARRIER_CONCESSIONARY, SoundEvents.TICKET_BARRIER, SoundEvents.TICKET_BARRIER_CONCESSIONARY,
				SoundEvents.TICKET_PROCESSOR_FAIL, true);
		if (open.isOpen()) {
			level.m_7731_(pos, state.m_61124_(OPEN, open), 3);
			Utilities.scheduleBlockTick(level, pos, this, CLOSE_DELAY_TICKS);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		level.m_7731_(pos, state.m_61124_(OPEN, TicketSystem.EnumTicketBarrierOpen.CLOSED), 3);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return getBarrierShape(state);
	}

	// What blocks the way: the gate's cabinet and, while closed, its bar, whatever outline a subclass draws.
	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return getBarrierShape(state);
	}

	// The cabinet along the left side, and while closed the bar across the way through.
	public static VoxelShape getBarrierShape(BlockState state) {
		final Direction facing = IBlock.getStatePropertySafe(state, f_54117_);
		final VoxelShape cabinet = IBlock.getVoxelShapeByDirection(0, 0, 0, 4, 15, 16, facing);
		return IBlock.getStatePropertySafe(state, OPEN).isOpen() ? cabinet : Shapes.m_83110_(cabinet, IBlock.getVoxelShapeByDirection(0, 6, 7, 16, 12, 9, facing));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_, OPEN);
	}
}
