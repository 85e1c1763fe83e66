package unnamed;

import javax.microedition.lcdui.Canvas;

public class KeyMapper {
	/**
	 * Number keys give their digit and the fire key (-5) gives 24, both OK actions with 5; other
	 * keys give -1.
	 */
	public static int getAction(int keyCode) {
		if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
			return keyCode - Canvas.KEY_NUM0;
		return keyCode == -5 ? 24 : -1;
	}
}
