/*
 * Checks the exact description text an equipment item and a potion build from their fields, markup
 * and spacing included; only fields with a non-zero value are expected to get a line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemTest {
	@Test
	public void equipmentShowsItsTypeAndNonZeroBonuses() {
		EquipmentItem sword = new EquipmentItem();
		sword.name = "Kiếm sắt";
		sword.description = "Kiếm rèn";
		sword.price = 120;
		sword.requiredLevel = 5;
		sword.attackBonus = 12;
		assertEquals("{fc=s3;bc=default}Kiếm sắt{default}    {fc=s1;bc=default}[Vũ khí]{default}\n"
				+ "Đẳng cấp sử dụng  5\nCông kích  + 12\nThông tin \n{fc=s1;bc=default}Kiếm rèn{default}\n"
				+ "Giá mua:{fc=s1;bc=default}120{default}\n", sword.getDescription());
		// With equipType 5 the bracketed type label and its padding are expected to vanish, so the
		// level line follows the name.
		sword.equipType = 5;
		assertTrue(sword.getDescription().startsWith("{fc=s3;bc=default}Kiếm sắt{default}Đẳng cấp"));
	}

	@Test
	public void potionShowsItsNonZeroEffects() {
		PotionItem potion = new PotionItem();
		potion.name = "Bình máu";
		potion.price = 10;
		potion.hpRestore = 50;
		assertEquals("{fc=s3;bc=0}Bình máu{default}\n\nKhôi phục HP  50\nGiá mua:{fc=s1;bc=default}10{default}\n",
				potion.getDescription());
	}
}
