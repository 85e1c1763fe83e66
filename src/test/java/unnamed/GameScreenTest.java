/*
 * Runs the game in the emulator and checks what its screen paints and how it takes keys, taps,
 * hiding and destroying. Each test gets the screen from Emulator.screen, which restarts the MIDlet
 * after an earlier destroy, and first closes the shared MessageBox singleton. whitePixels paints
 * one frame off-screen and counts pure white pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.arpg.DBAgameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class GameScreenTest {
	private GameScreen screen;
	private MessageBox box = MessageBox.getInstance();

	@Before
	public void start() throws InterruptedException {
		screen = Emulator.screen();
		box.close();
	}

	/** Counts the white pixels that the screen paints. */
	private int whitePixels() {
		int width = GameScreen.screenWidth, height = GameScreen.screenHeight;
		Image image = Image.createImage(width, height);
		screen.paint(image.getGraphics());
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, 0, 0, width, height);
		int white = 0;
		// getRGB returns ARGB, so the alpha byte is masked off before comparing.
		for (int i = 0; i < rgb.length; i++)
			if ((rgb[i] & 0xffffff) == 0xffffff)
				white++;
		return white;
	}

	@Test
	public void loopDrawsTheMessageUntilItsFramesRunOut() throws InterruptedException {
		GameWorld.fps = 0;
		box.showMessage("Tăng thêm nhiệm vụ mới");
		assertTrue(whitePixels() > 0);
		// Polls up to 100 × 50 ms = 5 s while the loop's updates count the message's 60 frames
		// down.
		for (int i = 0; i < 100 && box.isShowing(); i++)
			Thread.sleep(50);
		assertFalse(box.isShowing());
		assertEquals(0, whitePixels());
		// fps was zeroed first; at a 50 ms frameDelay the rate is at most 1000 / 50 = 20.
		assertTrue(GameWorld.fps > 0 && GameWorld.fps <= 1000 / GameWorld.frameDelay);
	}

	@Test
	public void hidingPausesAndIgnoresTapsUntilFire() {
		screen.hideNotify();
		assertTrue(UiManager.getInstance().pauseOpen);
		assertTrue(whitePixels() > 0);
		box.showMessage("x");
		// A tap reaching GameWorld would close the message, so its staying open shows the pause
		// took the input.
		screen.pointerPressed(1, 1);
		screen.keyPressed(Canvas.KEY_NUM1);
		assertTrue(box.isShowing() && UiManager.getInstance().pauseOpen);
		// The fire key (-5, action 24) closes the pause but is not passed on to close the message.
		screen.keyPressed(-5);
		assertFalse(UiManager.getInstance().pauseOpen);
		assertTrue(box.isShowing());
	}

	@Test
	public void okOrTapClosesTheMessage() {
		box.showMessage("x");
		screen.keyPressed(Canvas.KEY_NUM5);
		assertFalse(box.isShowing());
		box.showMessage("x");
		screen.pointerPressed(1, 1);
		assertFalse(box.isShowing());
	}

	@Test
	public void destroyingEndsTheLoopAndTheMidlet() throws Exception {
		// destroyApp clears bRunning and waits up to a second for the loop's exit; the next
		// Emulator.screen then starts a fresh MIDlet.
		MIDletBridge.getMIDletAccess(DBAgameMidlet.instance).destroyApp(true);
		// exit's notifyDestroyed hands the phone back to MicroEmulator's launcher.
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
