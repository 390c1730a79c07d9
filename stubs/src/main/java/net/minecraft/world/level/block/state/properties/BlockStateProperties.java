// Stand-in for Minecraft 1.20.1's BlockStateProperties (net.minecraft.world.level.block.state.properties).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST); // HORIZONTAL_FACING
	public static final DirectionProperty f_61372_ = DirectionProperty.m_156018_("facing"); // FACING
	public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class); // DOUBLE_BLOCK_HALF
	public static final BooleanProperty f_61435_ = BooleanProperty.m_61465_("hanging"); // HANGING
	public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
	public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open"); // OPEN
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged"); // WATERLOGGED
	public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit"); // LIT
	public static final IntegerProperty f_61426_ = IntegerProperty.m_61631_("power", 0, 15); // POWER
}
