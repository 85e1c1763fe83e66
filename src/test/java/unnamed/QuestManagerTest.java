/*
 * Tests QuestManager against the shipped quest table: accepting, counting kills, completing,
 * paying, removing, saving and loading. Setup starts the game, drops the QuestManager singleton so
 * getInstance reads the table anew, and clears the markers. Inventory and MapMarkers.rewardPool
 * carry over between tests, so payouts are checked against values read just before.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Before;
import org.junit.Test;

public class QuestManagerTest {
	/**
	 * Ids of the table's two quests: KILL needs three kills and marks point 5; VISIT has no
	 * counter and marks point 3.
	 */
	private static final short KILL = 0, VISIT = 1;
	private QuestManager manager;
	private MessageBox box = MessageBox.getInstance();
	private Inventory inventory = Inventory.getInstance();

	/** A fresh manager, its table read again from the shipped resource. */
	@Before
	public void start() throws InterruptedException {
		Emulator.screen();
		QuestManager.instance = null;
		manager = QuestManager.getInstance();
		MapMarkers.getInstance().markers.clear();
	}

	private Short marker(int point) {
		return (Short) MapMarkers.getInstance().markers.get(new Short((short) point));
	}

	@Test
	public void loadsTheShippedTable() {
		assertEquals("Diệt sói hoang", manager.getQuest(KILL).name);
		assertArrayEquals(new byte[] { 1, 2 }, manager.getQuest(KILL).monsterIds);
		assertEquals(-1, manager.findQuest(VISIT).requiredCount);
		assertNull(manager.getQuest((short) 2));
	}

	@Test
	public void acceptListsTheQuestOnceAndMarksItsTarget() {
		manager.acceptQuest(KILL);
		assertEquals("Tăng thêm nhiệm vụ mới", box.text);
		assertEquals(KILL, marker(5).shortValue());
		box.close();
		// A second accept neither lists the quest again nor shows a message; the box was closed
		// first, so null proves it.
		manager.acceptQuest(KILL);
		assertEquals(1, manager.questCount);
		assertNull(box.text);
	}

	@Test
	public void killQuestWaitsForItsTurnInThenPays() {
		int gold = inventory.gold, exp = MapMarkers.rewardPool.exp;
		int potions = inventory.counts[0][2], armour = inventory.counts[1][4];
		manager.acceptQuest(KILL);
		manager.updateQuestProgress(KILL);
		// One kill of three: the message ends in the count and the required count joined by a
		// backslash.
		assertTrue(box.text.endsWith("1\\3"));
		manager.updateQuestProgress(KILL);
		manager.updateQuestProgress(KILL);
		// The third kill completes it and clears its marker, but pay waits one more update even
		// with no turn-in NPC.
		assertTrue(box.text.startsWith("Hoàn thành nhiệm vụ") && box.text.endsWith("Diệt sói hoang"));
		assertNull(marker(5));
		assertEquals(-1, manager.getQuest(KILL).turnInNpc);
		assertEquals(gold, inventory.gold);
		// That update pays 50 gold, 120 exp, 3 of item 2 and 1 of equipment 4; with no quest left
		// the list is null.
		manager.updateQuestProgress(KILL);
		assertNull(manager.getActiveQuests());
		assertEquals(gold + 50, inventory.gold);
		assertEquals(exp + 120, MapMarkers.rewardPool.exp);
		assertEquals(potions + 3, inventory.counts[0][2]);
		assertEquals(armour + 1, inventory.counts[1][4]);
	}

	@Test
	public void questWithNoCounterNorNpcPaysOnItsFirstUpdate() {
		int gold = inventory.gold;
		manager.acceptQuest(VISIT);
		assertEquals(VISIT, marker(3).shortValue());
		// With requiredCount -1, advance leaves currentCount at -1 and -1 >= -1 completes it, so
		// one update pays and removes it.
		manager.updateQuestProgress(VISIT);
		assertEquals(0, manager.questCount);
		assertNull(marker(3));
		assertEquals(gold + 20, inventory.gold);
		manager.updateQuestProgress(VISIT);
		assertEquals(gold + 20, inventory.gold);
	}

	@Test
	public void removeKeepsTheListPackedAndSkipsABadCount() {
		manager.acceptQuest(KILL);
		manager.acceptQuest(VISIT);
		// A zero reward count is expected to be skipped; VISIT then moves to slot 0 and slot 1
		// reads -1.
		manager.getQuest(KILL).itemCounts[0] = 0;
		int potions = inventory.counts[0][2];
		manager.removeQuest(KILL);
		assertEquals(-1, manager.questIds[1]);
		assertArrayEquals(new Quest[] { manager.getQuest(VISIT) }, manager.getActiveQuests());
		assertEquals(potions, inventory.counts[0][2]);
	}

	@Test
	public void saveThenLoadBringsBackTheListCountsAndMarkers() throws InterruptedException {
		manager.acceptQuest(VISIT);
		manager.acceptQuest(KILL);
		manager.updateQuestProgress(KILL);
		manager.updateQuestProgress(KILL);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		manager.save(new DataOutputStream(bytes));
		// start() gives a fresh manager and cleared markers, so what follows is rebuilt by load
		// and refreshQuests alone.
		start();
		manager.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		manager.refreshQuests();
		assertArrayEquals(new short[] { VISIT, KILL }, manager.questIds);
		assertEquals(2, manager.getQuest(KILL).currentCount);
		assertFalse(manager.getQuest(KILL).isComplete());
		assertEquals(KILL, marker(5).shortValue());
		assertEquals(VISIT, marker(3).shortValue());
		manager.updateQuestProgress(KILL);
		assertTrue(manager.getQuest(KILL).isComplete());
	}
}
