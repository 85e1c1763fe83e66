package unnamed;

public class ResourcePaths {
	/** The quest table, read by QuestManager.loadQuests. */
	public static final String QUEST_DATA = "/quest.dat";
}
