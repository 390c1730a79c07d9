// Stand-in for MTR's IBlock (mtr.block): shared block-state properties and shape helpers.
package mtr.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface IBlock {

	EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

	// The state's value of the property; the property's first value when the state's block lacks it.
	static <T extends Comparable<T>> T getStatePropertySafe(BlockState state, Property<T> property) {
		if (state != null && state.m_61138_(property)) {
			return state.m_61143_(property);
		}
		return property.m_6908_().iterator().next();
	}

	// A box given in pixels for a block facing north, turned about the block's centre to the given facing.
	static VoxelShape getVoxelShapeByDirection(double x1, double y1, double z1, double x2, double y2, double z2, Direction facing) {
		if (facing == null) {
			facing = Direction.NORTH;
		}
		switch (facing) {
			case EAST:
				return Block.m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2);
			case SOUTH:
				return Block.m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1);
			case WEST:
				return Block.m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1);
			default:
				return Block.m_49796_(x1, y1, z1, x2, y2, z2);
		}
	}
}
