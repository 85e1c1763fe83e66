package unnamed;

import java.util.Hashtable;

/** The quest markers on the map's points. */
public class MapMarkers {
	private static MapMarkers instance;
	/** The exp that finished quests reward. */
	public static RewardPool rewardPool = new RewardPool();
	/** Point id (Short) to the marker set on it (Short). */
	public Hashtable markers = new Hashtable();

	public static MapMarkers getInstance() {
		if (instance == null)
			instance = new MapMarkers();
		return instance;
	}

	/** markerId -1 clears the point's marker. */
	public void setMarker(short pointId, short markerId) {
		if (markerId == -1)
			markers.remove(new Short(pointId));
		else
			markers.put(new Short(pointId), new Short(markerId));
	}
}
