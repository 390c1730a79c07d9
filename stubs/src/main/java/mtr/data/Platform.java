// Stand-in for MTR's Platform (mtr.data): a named platform rail between two positions.
package mtr.data;

import net.minecraft.core.BlockPos;

public class Platform {

	public final long id;
	public String name;
	public final BlockPos pos1;
	public final BlockPos pos2;

	public Platform(long id, String name, BlockPos pos1, BlockPos pos2) {
		this.id = id;
		this.name = name;
		this.pos1 = pos1;
		this.pos2 = pos2;
	}

	public BlockPos getMidPos() {
		return new BlockPos(Math.floorDiv(pos1.m_123341_() + pos2.m_123341_(), 2), Math.floorDiv(pos1.m_123342_() + pos2.m_123342_(), 2), Math.floorDiv(pos1.m_123343_() + pos2.m_123343_(), 2));
	}
}
