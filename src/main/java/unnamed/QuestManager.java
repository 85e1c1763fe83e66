/*
 * Keeps the static table of quest definitions, read once from a resource when the singleton is
 * first requested, plus the player's accepted quests. questIds holds accepted IDs in its first
 * questCount slots, and each ID indexes straight into quests, so a quest's ID must equal its
 * position in the table. Accepting appends an ID and sets a map marker. Progress updates advance a
 * quest and, on completion, either clear its turnInNpc or remove it and pay its rewards. save and
 * load write and read the accepted list with the progress of counted quests.
 */
package unnamed;

import com.arpg.DBAgameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class QuestManager {
	/** 单例对象实现 */
	public static QuestManager instance;
	/** 任务数组 */
	private static Quest[] quests;
	/** 当前 参与 任务ID 数组 参与任务ID最大为32767 */
	public short[] questIds;
	/** 当前任务数 */
	public short questCount;

	/**
	 * 获得当前任务管理实例，实现单例
	 */
	public static QuestManager getInstance() {
		// The first call builds the manager and loads the resource table before returning it.
		if (instance == null)
			createInstance();
		return instance;
	}

	/**
	 * 创建任务管理实例
	 */
	private static void createInstance() {
		instance = new QuestManager();
		instance.loadQuests();
	}

	public Quest findQuest(short id) {
		return getQuest(id);
	}

	public Quest getQuest(short id) {
		// An id at or past the table length is logged and yields null.
		if(id < quests.length)
			return quests[id];
		else{
			System.out.println("Không có tìm được ID vì   " + id + "  任务");
			return null;
		}
	}	

	/**
	 * 获得当前活跃的任务列表信息
	 * @return 当前活跃的任务列表信息数组
	 */
	public Quest[] getActiveQuests() {
		// Returns null rather than an empty array when nothing is accepted; slots holding -1 stay
		// null.
		if (questCount == 0) {
			return null;
		}

		Quest[] quests = new Quest[questCount];
		for (int i = 0; i < questCount; i++) {
			if (questIds[i] != -1) {
				quests[i] = findQuest(questIds[i]);
			}
		}
		return quests;
	}

	/**
	 * 将当前任务中的任务信息写出到DataOutputStream
	 * @param stream DataOutputStream流
	 */
	public void save(DataOutputStream stream) {
		try {
			// Record layout: a short count, then for each quest a short id, a boolean telling
			// whether it is counted, and a short currentCount only when it is. Quests with
			// requiredCount -1 store no progress.
			stream.writeShort(questCount);
			if (questCount > 0) {
				Quest quest;
				for (int i = 0; i < questCount; i++) {
					quest = findQuest(questIds[i]);
					stream.writeShort(questIds[i]);
					if (quest.requiredCount != -1) {
						stream.writeBoolean(true);
						stream.writeShort(quest.currentCount);
					} else {
						stream.writeBoolean(false);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 以DataInputStream获得当前任务信息
	 * @param stream DataInputStream流
	 */
	public void load(DataInputStream stream) {
		try {
			questCount = stream.readShort();

			// Every quest in the table is reset before saved values are applied, so quests absent
			// from the save start fresh.
			for (int i = 0; i < quests.length; i++) {
				quests[i].progress = 0;
				quests[i].currentCount = -1;
				quests[i].targetId = -1;
			}

			if (questCount > 0) {
				for (int i = 0; i < questCount; i++) {
					questIds[i] = stream.readShort();
					if (stream.readBoolean()) {
						Quest quest = findQuest(questIds[i]);
						quest.currentCount = stream.readShort();
						// currentCount must be set before restore and isComplete run. A restored
						// completed quest gets turnInNpc cleared, which mirrors the completion
						// branch in updateQuestProgress.
						quest.restore();
						if (quest.isComplete() && quest.turnInNpc != -1) {
							quest.turnInNpc = -1;
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 接任务
	 * @param questId 任务ID
	 */
	public void acceptQuest(short questId) {
		// Accepting an already accepted quest only logs and returns.
		for (int i = 0; i < questCount; i++) {
			if (questIds[i] == questId) {
				System.out.println("<<<<<<<<<<Tiếp nhận nhiệm vụ thất bại! ! ! Nhiệm vụ đã được tiếp nhận");
				return;
			}
		}
		// With duplicates rejected and ids within the table, the accepted list cannot outgrow
		// questIds.
		questIds[questCount] = questId;
		questCount++;
		// The quest id doubles as the marker id.
		setQuestTarget(questId, questId);
		MessageBox.getInstance().showMessage("Tăng thêm nhiệm vụ mới");
	}

	/**
	 * 为引导设置任务目标
	 * @param questId 任务ID
	 * @param markerId 传送点ID
	 */
	public void setQuestTarget(short questId, short markerId) {
		if (questId == -1) {
			return;
		}

		Quest quest = getQuest(questId);
		// A completed quest is not re-marked, except when markerId is -1; updateQuestProgress
		// passes -1 on completion.
		if ((quest.isComplete()) && (markerId != -1)) {
			return;
		}

		setMarker(quest, markerId);
	}

	/**
	 * 设置任务引导目标
	 * @param quest 任务
	 * @param markerId 引导点
	 */
	private void setMarker(Quest quest, short markerId) {
		// Type 2 uses the start marker and type 3 the target marker; other types set no marker.
		switch (quest.type) {
		case 2:
			MapMarkers.getInstance().setMarker(quest.startMarkerId, markerId);
			break;
		case 3:
			MapMarkers.getInstance().setMarker(quest.targetMarkerId, markerId);
			break;
		}
	}

	/**
	 * 刷新任务列表
	 */
	public void refreshQuests() {
		// Reapplies the marker of each accepted quest, using its own id as the marker id.
		for (int i = 0; i < questCount; i++)
			setQuestTarget(questIds[i], questIds[i]);
	}

	/**
	 * 刷新任务进度
	 * @param questId 任务ID
	 */
	public void updateQuestProgress(short questId) {
		for (int i = 0; i < questCount; i++) {
			if (questIds[i] == questId) {
				Quest quest = getQuest(questId);
				quest.advance();
				// The first completion of a quest with turnInNpc set only clears turnInNpc and
				// keeps the quest accepted. A later completion, with turnInNpc already -1, removes
				// it and pays its rewards.
				if (quest.isComplete()) {
					MessageBox.getInstance().showMessage(
							"Hoàn thành nhiệm vụ            " + quest.name);
					setQuestTarget(questId, (short) -1);
					if (quest.turnInNpc != -1)
						quest.turnInNpc = -1;
					else {
						removeQuest(questId);
					}
				} else {
					MessageBox.getInstance().showMessage(
							"Nhiệm vụ tiêu diệt quái thú            " + quest.currentCount + "\\"
									+ quest.requiredCount);
					System.out.println(questId + "Số lần nhiệm vụ thêm vào"); // ID 和 进度
				}
				return;
			}
		}
		// Reached only when questId is not among the accepted quests.
		System.out.println("<<<<<<跟新任务 可能出错");
	}

	/**
	 * 删除任务
	 * @param questId 需要删除任务ID
	 */
	public void removeQuest(short questId) {
		doRemoveQuest(questId);
	}

	private boolean doRemoveQuest(short questId) {
		int i;
		for (int index = 0; index < questCount; index++) {
			if (questIds[index] != questId)
				continue;

			// The quest is looked up by its id as a direct table index.
			Quest quest = quests[questId];
			// Shifts later ids left and blanks the vacated slot. For example, [4,7,9] with 7
			// removed becomes [4,9,-1], and count drops from 3 to 2. Removing the last entry skips
			// the loop, and the lowered count hides that slot.
			for (i = index; i < questCount - 1; i++) {
				questIds[i] = questIds[i + 1];
				questIds[i + 1] = -1;
			}

			if (quest.rewardMoney > 0) {
				Inventory.getInstance().addGold(quest.rewardMoney);
			}

			if (quest.rewardExp > 0) {
				MapMarkers.rewardPool.addReward(quest.rewardExp);
			}

			// Entries of -1 are skipped. A count of zero or less only prints a stack trace and
			// grants nothing; addItem's first argument is 0 for itemIds and 1 for equipIds.
			for (i = 0; i < quest.itemIds.length; i++) {
				byte id = quest.itemIds[i];
				if (id != -1) {
					byte count = quest.itemCounts[i];
					if (count > 0)
						Inventory.getInstance().addItem(0, id, count);
					else
						try {
							throw new Exception("表错误  得到药品数量有误，请更改");
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			}

			for (i = 0; i < quest.equipIds.length; i++) {
				byte id = quest.equipIds[i];
				if (id != -1) {
					byte count = quest.equipCounts[i];
					if (count > 0)
						Inventory.getInstance().addItem(1, id, count);
					else
						try {
							throw new Exception("表错误  得到装备数量有误，请更改");
						} catch (Exception e) {
							e.printStackTrace();
						}

				}
			}

			questCount--;
			System.out.println("<<<<<Thành công xóa bỏ nhiệm vụ\n     " + questId);
			return true;
		}

		return false;
	}

	/**
	 * 载入任务数据
	 */
	private void loadQuests() {
		// The resource holds an int count followed by each quest's fields in exactly this read
		// order, so the data file and this code must change together.
		DataInputStream in = new DataInputStream(DBAgameMidlet.instance.getClass()
				.getResourceAsStream(ResourcePaths.QUEST_DATA));
		int questCount;
		try {
			questCount = in.readInt();
			quests = new Quest[questCount];
			questIds = new short[questCount];
			for (int index = 0; index < questCount; index++) {
				questIds[index] = -1;
				Quest quest = new Quest(); // 创建任务
				// The read id is stored, but the table position used by getQuest is index.
				quest.id = in.readShort(); // 设置任务ID
				quest.name = in.readUTF(); // 设置任务名
				quest.type = in.readByte(); // 设置任务类型
				quest.minLevel = in.readByte(); // 最小等级
				quest.monsterIds = StringUtil.split(in.readUTF(), ';');

				quest.maxLevel = in.readByte(); // 最大等级
				quest.flags = in.readByte();
				quest.targetMarkerId = in.readShort(); // 任务指向点
				quest.rewardItemId = in.readShort();
				quest.startMarkerId = in.readShort();
				quest.requiredCount = in.readShort(); // 需要完成任务次数
				quest.description = in.readUTF();
				quest.hint = in.readUTF();
				quest.rewardExp = in.readInt(); 		// 奖励经验
				quest.rewardMoney = in.readInt(); // 奖励金币
				quest.itemIds = StringUtil.split(in.readUTF(), ';');
				quest.itemCounts = StringUtil.split(in.readUTF(), ';');
				quest.equipIds = StringUtil.split(in.readUTF(), ';');
				quest.equipCounts = StringUtil.split(in.readUTF(), ';');
				quest.turnInNpc = in.readShort();
				quest.completeText = in.readUTF();
				quests[index] = quest;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
