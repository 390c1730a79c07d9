// Stand-in for MTR's BlockStationNameTallBase (mtr.block): tall station-name signs; METAL says whether the sign is metal-framed.
package mtr.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class BlockStationNameTallBase extends BlockStationNameBase {

	public static final BooleanProperty METAL = BooleanProperty.m_61465_("metal");

	protected BlockStationNameTallBase(Properties properties) {
		super(properties);
	}
}
