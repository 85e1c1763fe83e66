/*
 * Holds a consumable's restore and bonus values on top of Item and renders them as a colour-tagged
 * description: the name, a line for each nonzero stat, then the buy price.
 */
package unnamed;

public class PotionItem extends Item {
	/** 增加到hp */
	public short hpRestore;
	/** 增加到mp */
	public short mpRestore;
	/** hp极限增幅 */
	public short maxHpBonus;
	/** 攻击增幅 */
	public short attackBonus;
	public short armorBonus;
	public byte expBonus;
	public short durationBonus;
	/**
	 * getDescription reads neither hasEffect nor isLocked.
	 */
	public boolean hasEffect = false;
	public boolean isLocked = false;
	public byte requiredLevel;
	/** itemKind 0 marks potions, unlike EquipmentItem's 1. */
	public byte itemKind = 0;

	/** 取得详细内容说明 */
	public String getDescription() {
		StringBuffer buffer = new StringBuffer();
		// The name is followed by a blank line; unlike equipment, there is no slot label on it.
		buffer.append("{fc=s3;bc=0}" + name + "{default}\n\n");
		// Zero-valued stats are omitted.
		if (requiredLevel != 0)
			buffer.append("Đẳng cấp sử dụng  " + requiredLevel + "\n");
		if (hpRestore != 0)
			buffer.append("Khôi phục HP  " + hpRestore + "\n");
		if (mpRestore != 0)
			buffer.append("Khôi phục MP  " + mpRestore + "\n");
		if (maxHpBonus != 0)
			buffer.append("HP cao nhất + " + maxHpBonus + "\n");
		if (attackBonus != 0)
			buffer.append("Công kích + " + attackBonus + "\n");
		if (armorBonus != 0)
			buffer.append("Hộ giáp + " + armorBonus + "\n");
		if (expBonus != 0)
			buffer.append("EXP + " + expBonus + "\n");
		if (durationBonus != 0)
			buffer.append("Thời gian duy trì + " + durationBonus + "\n");
		// No description text is printed for potions, only the price.
		buffer.append("Giá mua:" + "{fc=s1;bc=default}" + price + "{default}\n");
		return buffer.toString();
	}
}
