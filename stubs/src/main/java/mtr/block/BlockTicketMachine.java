// Stand-in for MTR's BlockTicketMachine (mtr.block): the two-block-tall ticket machine.
package mtr.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Using this machine does nothing in this stub, unlike MTR, where it opens the ticket machine
 * screen.
 */
public class BlockTicketMachine extends BlockDirectionalDoubleBlockBase {

	public BlockTicketMachine(Properties properties) {
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return IBlock.getVoxelShapeByDirection(2, 0, 4, 14, 16, 16, IBlock.getStatePropertySafe(state, f_54117_));
	}
}
