// Stand-in for MTR's ClientCache (mtr.client): the client's DataCache, with the look-ups the client draws from.
package mtr.client;

import mtr.data.DataCache;
import mtr.data.Platform;
import mtr.data.Route;
import mtr.data.Station;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ClientCache extends DataCache {

	public ClientCache(Set<Station> stations, Set<Platform> platforms, Set<Route> routes) {
		super(stations, platforms, routes);
	}

	// The platforms inside the station's area (empty when none or unknown station).
	public Map<Long, Platform> requestStationIdToPlatforms(long stationId) {
		return stationIdToPlatforms.getOrDefault(stationId, Collections.emptyMap());
	}

	// Where a train of the route is heading from the given stop: the nearest custom destination set at
	// or before that stop, otherwise the name of the station at the route's last platform ("" when unknown).
	public String getFormattedRouteDestination(Route route, int currentStationIndex, String circularMarker) {
		if (route == null || route.platformIds.isEmpty()) {
			return "";
		}
		for (int i = Math.min(currentStationIndex, route.platformIds.size() - 1); i >= 0; i--) {
			final String customDestination = route.platformIds.get(i).customDestination;
			if (customDestination != null && !customDestination.isEmpty()) {
				return customDestination;
			}
		}
		final Station station = platformIdToStation.get(route.platformIds.get(route.platformIds.size() - 1).platformId);
		return station == null ? "" : station.name;
	}
}
