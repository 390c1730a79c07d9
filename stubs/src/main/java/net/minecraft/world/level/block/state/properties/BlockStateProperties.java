// Stand-in for Minecraft 1.20.1's BlockStateProperties (net.minecraft.world.level.block.state.properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST); // HORIZONTAL_FACING
	public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class); // DOUBLE_BLOCK_HALF
	public static final BooleanProperty f_61435_ = BooleanProperty.m_61465_("hanging"); // HANGING
	public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
}
