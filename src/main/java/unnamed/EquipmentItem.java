/*
 * Holds an equipment item's stat bonuses on top of Item and turns them into a colour-tagged,
 * multi-line text block. getDescription writes the name and a bracketed slot label chosen by
 * equipType on one line. It then writes the required level and one "+ value" line for each nonzero
 * bonus, followed by the item's description and buy price.
 */
package unnamed;

public class EquipmentItem extends Item {
	/** 道具种类 */
	public byte itemKind = 1;
	/** 装备种类 */
	public byte equipType;       // 0-武器, 1-衣服, 2-配件, 3-宝石, 4-鞋子
	/** 适合等级 */
	public byte grade;
	/** 级别要求 */
	public byte requiredLevel;
	/** 品质 */
	public byte quality;
	/** 血加成 */
	public short hpBonus;
	/** 魔法加成 */
	public short mpBonus;
	/** 防御加成 */
	public short defenseBonus;
	/** 攻击加成 */
	public short attackBonus;

	/** 力量加成 */
	public short strengthBonus;
	/** 敏捷加成 */
	public short agilityBonus;
	/** 经验加成 */
	public byte expBonus;

	public short speedBonus;
	public byte regenBonus;
	/** 智力加成 */
	public short intelligenceBonus;
	public byte critBonus;

	/** 闪避加成 */
	public byte dodgeBonus;
	/** 精确加成 */
	public byte accuracyBonus;
	/**
	 * getDescription prints none of grade, quality or extraStat.
	 */
	public byte extraStat;

	/** 返回装备的信息详细介绍 */
	public String getDescription() {
		StringBuffer buffer = new StringBuffer();

		// Each {fc=..;bc=..} tag opens a highlighted span and {default} closes it. The name has no
		// newline, so the slot label lands on the same line.
		buffer.append("{fc=s3;bc=default}" + name + "{default}");
		// An equipType outside 0–4 matches no case, so no label and no newline are written and the
		// level text runs onto the name line.
		switch (equipType) {
		case 0:
			buffer.append("    {fc=s1;bc=default}[Vũ khí]{default}\n");
			break;
		case 1:
			buffer.append("    {fc=s1;bc=default}[Y phục]{default}\n");
			break;
		case 2:
			buffer.append("    {fc=s1;bc=default}[Đồ trang sức]{default}\n");
			break;
		case 3:
			buffer.append("    {fc=s1;bc=default}[Bảo thạch]{default}\n");
			break;
		case 4:
			buffer.append("    {fc=s1;bc=default}[Giày]{default}\n");
			break;
		}

		buffer.append("Đẳng cấp sử dụng  " + requiredLevel + "\n");
		// Bonuses print in this order, not in field order, and only when nonzero. For example,
		// hpBonus 0 and attackBonus 12 produce just "Công kích  + 12"; a negative value prints as
		// "+ -5".
		if (hpBonus != 0)
			buffer.append("HP  + " + hpBonus + "\n");
		if (mpBonus != 0)
			buffer.append("Ma lực  + " + mpBonus + "\n");
		if (defenseBonus != 0)
			buffer.append("Phòng ngự  + " + defenseBonus + "\n");
		if (attackBonus != 0)
			buffer.append("Công kích  + " + attackBonus + "\n");
		if (strengthBonus != 0)
			buffer.append("Lực lượng  + " + strengthBonus + "\n");
		if (agilityBonus != 0)
			buffer.append("Nhanh nhẹn  + " + agilityBonus + "\n");
		if (intelligenceBonus != 0)
			buffer.append("Trí lực  + " + intelligenceBonus + "\n");
		if (critBonus != 0)
			buffer.append("Bạo kích  + " + critBonus + "\n");
		if (expBonus != 0)
			buffer.append("EXP  + " + expBonus + "\n");
		if (speedBonus != 0)
			buffer.append("Tốc độ  + " + speedBonus + "\n");
		if (regenBonus != 0)
			buffer.append("Hồi phục  + " + regenBonus + "\n");
		if (dodgeBonus != 0)
			buffer.append("Né tránh  + " + dodgeBonus + "\n");
		if (accuracyBonus != 0)
			buffer.append("Chính xác  + " + accuracyBonus + "\n");

		// description and price are inherited from Item.
		buffer.append("Thông tin \n" + "{fc=s1;bc=default}" + description
				+ "{default}\n");
		buffer.append("Giá mua:" + "{fc=s1;bc=default}" + price + "{default}\n");

		return buffer.toString();
	}
}
