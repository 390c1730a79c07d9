// Stand-in for MTR's RailwayData (mtr.data): railway-wide look-ups.
package mtr.data;

import net.minecraft.core.BlockPos;

import java.util.Set;

public class RailwayData {

	// The first station (in the set's order) whose area holds the position; null when none does.
	public static Station getStation(Set<Station> stations, DataCache dataCache, BlockPos pos) {
		if (pos == null) {
			return null;
		}
		for (final Station station : stations) {
			if (station.inArea(pos.m_123341_(), pos.m_123343_())) {
				return station;
			}
		}
		return null;
	}
}
