// Stand-in for MTR's DataCache (mtr.data): id lookups over the railway's stations, platforms and routes, rebuilt by sync().
package mtr.data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DataCache {

	public final Map<Long, Station> stationIdMap = new HashMap<>();
	public final Map<Long, Platform> platformIdMap = new HashMap<>();
	public final Map<Long, Route> routeIdMap = new HashMap<>();
	// The station whose area holds each platform's middle.
	public final Map<Long, Station> platformIdToStation = new HashMap<>();
	protected final Map<Long, Map<Long, Platform>> stationIdToPlatforms = new HashMap<>();

	private final Set<Station> stations;
	private final Set<Platform> platforms;
	private final Set<Route> routes;

	public DataCache(Set<Station> stations, Set<Platform> platforms, Set<Route> routes) {
		this.stations = stations;
		this.platforms = platforms;
		this.routes = routes;
	}

	public void sync() {
		stationIdMap.clear();
		platformIdMap.clear();
		routeIdMap.clear();
		platformIdToStation.clear();
		stationIdToPlatforms.clear();
		stations.forEach(station -> stationIdMap.put(station.id, station));
		routes.forEach(route -> routeIdMap.put(route.id, route));
		platforms.forEach(platform -> {
			platformIdMap.put(platform.id, platform);
			final Station station = RailwayData.getStation(stations, this, platform.getMidPos());
			if (station != null) {
				platformIdToStation.put(platform.id, station);
				stationIdToPlatforms.computeIfAbsent(station.id, id -> new LinkedHashMap<>()).put(platform.id, platform);
			}
		});
	}
}
