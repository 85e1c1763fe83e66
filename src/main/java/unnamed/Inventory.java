package unnamed;

/** The player's gold and held items. */
public class Inventory {
	private static Inventory instance;
	public int gold;
	/** Held counts by kind (0 items, 1 equipment) and id. */
	public int[][] counts = new int[2][128];

	public static Inventory getInstance() {
		if (instance == null)
			instance = new Inventory();
		return instance;
	}

	public void addGold(int amount) {
		gold += amount;
	}

	public void addItem(int kind, byte id, byte count) {
		counts[kind][id] += count;
	}
}
