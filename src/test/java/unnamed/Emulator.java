package unnamed;

import com.arpg.DBAgameMidlet;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/** Starts the game's MIDlet in MicroEmulator's headless launcher, again once it has ended. */
class Emulator {
	static GameScreen screen() throws InterruptedException {
		if (DBAgameMidlet.instance == null || !DBAgameMidlet.instance.bRunning)
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"com.arpg.DBAgameMidlet" });
		Display display = Display.getDisplay(DBAgameMidlet.instance);
		for (int i = 0; i < 300 && !(display.getCurrent() instanceof GameScreen && GameState.inGame); i++)
			Thread.sleep(10);
		return (GameScreen) display.getCurrent();
	}
}
