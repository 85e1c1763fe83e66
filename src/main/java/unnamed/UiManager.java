package unnamed;

import javax.microedition.lcdui.Font;

public class UiManager {
	private static UiManager instance;
	/** The font the game's text is drawn in. */
	public static Font font = Font.getDefaultFont();
	/** True while the pause UI is open. */
	public boolean pauseOpen;

	public static UiManager getInstance() {
		if (instance == null)
			instance = new UiManager();
		return instance;
	}

	public void pause() {
		pauseOpen = true;
	}

	public void hidePause() {
		pauseOpen = false;
	}
}
