// Stand-in for MTR's Route (mtr.data): a named, coloured route calling at platforms in order.
package mtr.data;

import java.util.ArrayList;
import java.util.List;

public class Route {

	public final long id;
	public String name;
	public int color;
	public final List<RoutePlatform> platformIds = new ArrayList<>();

	public Route(long id, String name, int color) {
		this.id = id;
		this.name = name;
		this.color = color;
	}

	// Plain helper: appends a stop; returns this route.
	public Route addPlatform(long platformId) {
		platformIds.add(new RoutePlatform(platformId));
		return this;
	}

	public static class RoutePlatform {

		public final long platformId;
		// When not empty, the destination shown from this stop on.
		public String customDestination = "";

		public RoutePlatform(long platformId) {
			this.platformId = platformId;
		}
	}
}
