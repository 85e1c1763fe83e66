package unnamed;

/** One quest of the table, as QuestManager.loadQuests reads it, and its progress. */
public class Quest {
	public short id;
	public String name;
	/** 2: guided to startMarkerId, 3: guided to targetMarkerId */
	public byte type;
	public byte minLevel;
	public byte[] monsterIds;
	public byte maxLevel;
	public byte flags;
	public short targetMarkerId;
	public short rewardItemId;
	public short startMarkerId;
	/** Kills needed; -1 means no counter. */
	public short requiredCount;
	public String description;
	public String hint;
	public int rewardExp;
	public int rewardMoney;
	public byte[] itemIds;
	public byte[] itemCounts;
	public byte[] equipIds;
	public byte[] equipCounts;
	/** The NPC the finished quest is turned in to, or -1. */
	public short turnInNpc;
	public String completeText;

	/** 1 once complete */
	public byte progress = 0;
	/** Kills so far; -1 before the first. */
	public short currentCount = -1;
	public short targetId = -1;

	/** Counts one more kill; a quest with no counter completes at once. */
	public void advance() {
		if (requiredCount != -1)
			currentCount = (short) (Math.max(currentCount, 0) + 1);
		restore();
	}

	public boolean isComplete() {
		return progress == 1;
	}

	/** Sets the state from currentCount. */
	public void restore() {
		progress = (byte) (currentCount >= requiredCount ? 1 : 0);
	}
}
