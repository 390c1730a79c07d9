// Stand-in for MTR's ScheduleEntry (mtr.data): a train of a route due at a platform, ordered by arrival time.
package mtr.data;

public class ScheduleEntry implements Comparable<ScheduleEntry> {

	public final long arrivalMillis;
	public final long routeId;
	// Index, in the route's platform list, of the stop this entry is for.
	public final int currentStationIndex;

	public ScheduleEntry(long arrivalMillis, int trainCars, long routeId, int currentStationIndex) {
		this.arrivalMillis = arrivalMillis;
		this.routeId = routeId;
		this.currentStationIndex = currentStationIndex;
	}

	@Override
	public int compareTo(ScheduleEntry other) {
		if (arrivalMillis != other.arrivalMillis) {
			return Long.compare(arrivalMillis, other.arrivalMillis);
		}
		if (routeId != other.routeId) {
			return Long.compare(routeId, other.routeId);
		}
		return Integer.compare(currentStationIndex, other.currentStationIndex);
	}
}
