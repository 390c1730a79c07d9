// Stand-in for MTR's ClientData (mtr.client): the railway data the client holds (stations, platforms, routes, schedules),
// and the rail positions trains occupy, which signals read. Tests fill these, then call DATA_CACHE.sync().
package mtr.client;

import mtr.data.Platform;
import mtr.data.Route;
import mtr.data.ScheduleEntry;
import mtr.data.Station;
import net.minecraft.core.BlockPos;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ClientData {

	public static final Set<Station> STATIONS = new LinkedHashSet<>();
	public static final Set<Platform> PLATFORMS = new LinkedHashSet<>();
	public static final Set<Route> ROUTES = new LinkedHashSet<>();
	public static final Map<Long, Set<ScheduleEntry>> SCHEDULES_FOR_PLATFORM = new HashMap<>();
	// Block positions of rail taken by a train (see mtr.render.RenderSignalBase).
	public static final Set<BlockPos> OCCUPIED_RAILS = new HashSet<>();
	public static final ClientCache DATA_CACHE = new ClientCache(STATIONS, PLATFORMS, ROUTES);

	// Plain helper: empties all of the above.
	public static void clear() {
		STATIONS.clear();
		PLATFORMS.clear();
		ROUTES.clear();
		SCHEDULES_FOR_PLATFORM.clear();
		OCCUPIED_RAILS.clear();
		DATA_CACHE.sync();
	}
}
