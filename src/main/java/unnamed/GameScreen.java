/*
 * Runs the game on a full-screen canvas that owns a GameWorld and drives it from its own thread,
 * which start launches. run loops while the midlet's bRunning flag holds: it updates the world,
 * repaints, and sleeps so each frame lasts about GameWorld.frameDelay. Pointer and key callbacks
 * forward input to the world. hideNotify sets a paused flag that turns the loop into repaint-only
 * and makes paint draw a resume prompt. When the loop ends, the midlet's exit is called with
 * exitFlag.
 */
package unnamed;

import com.arpg.DBAgameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends Canvas implements Runnable {
	// 控制游戏运行的线程对象
	private Thread thread;
	// 游戏处理控制类
	GameWorld world;
	// 画布的宽
	public static int screenWidth = 240;
	// 画布的高
	public static int screenHeight = 320;
	// 游戏是否暂停标志
	private boolean paused = false;
	public static boolean exitFlag;

	public GameScreen(Display display) {
		world = new GameWorld(screenWidth, screenHeight);
		setFullScreenMode(true);
	}

	public void run() {
		long startTime = System.currentTimeMillis();
		while (DBAgameMidlet.instance.bRunning) {
			// While paused the world is not updated; the loop sleeps a full frame and repaints so
			// the prompt stays drawn.
			if (paused) {
				try {
					Thread.sleep(GameWorld.frameDelay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				repaint();
				continue;
			}
			startTime = System.currentTimeMillis();
			world.update();
			
			// When the world reports idle, the loop sleeps only an eighth of a frame and skips the
			// fps update. For example, a frameDelay of 80 gives 10 ms.
			if (world.isIdle()) {
				try {
					Thread.sleep(GameWorld.frameDelay / 8);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				repaint();
				serviceRepaints();
				continue;
			}
			repaint();
			serviceRepaints();
			long et = System.currentTimeMillis();
			// The loop sleeps only for the rest of the frame. For example, with frameDelay 100 and
			// 30 ms of work, it sleeps 70 ms; a frame that overran gets no sleep.
			if((et - startTime) < GameWorld.frameDelay)
				
				try {
					Thread.sleep(GameWorld.frameDelay - (et-startTime));
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			int interval = (int) (System.currentTimeMillis() - startTime);
			// interval includes the sleep, so a frame padded to 100 ms yields fps 10.
			GameWorld.fps = 1000 / interval;

		}
		DBAgameMidlet.instance.exit(exitFlag);
	}
	/**
	 * 触摸屏
	 */
	protected void pointerPressed(int x, int y) {

		
		// Taps are dropped while paused, but releases and drags below are still forwarded.
		if (paused)
			
			return;
		world.onPointerPressed(x, y);
		
	}

	protected void pointerReleased(int x, int y) {
		
		world.onPointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		world.onPointerDragged(x, y);
	}

	/**
	 * 按下按钮
	 */
	protected void keyPressed(int keyCode) {
		// Only keys whose action is 5 or 24 resume; while paused, any other key still reaches the
		// world.
		if (paused
				&& ((KeyMapper.getAction(keyCode) == 5)
						|| (KeyMapper.getAction(keyCode) == 24))) {
			paused = false;
			UiManager.getInstance().hidePause();
			return;
		}
		world.onKeyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		world.onKeyReleased(keyCode);
	}

	/**
	 * 绘制游戏主屏幕
	 */
	protected void paint(Graphics graphics) {
		if (paused) {
			graphics.setColor(0x000000);
			graphics.fillRect(0,0,screenWidth, screenHeight);
			graphics.setColor(0xffffff);
			String drawString = "Ấn OK để tiếp tục";
			// The prompt is centred horizontally using UiManager.font's width and placed at half
			// screen height.
			graphics.drawString(drawString, (screenWidth-UiManager.font.stringWidth(drawString))/2, screenHeight/2, 0);
		} else
			world.render(graphics);
	}

	public void start() {
		// A second call does nothing because the thread reference is kept.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void hideNotify() {
		paused = true;
		// The paused flag is set in every case, but the pause UI is shown only while
		// GameState.inGame is set.
		if (GameState.inGame)
			UiManager.getInstance().pause();
	}

	protected void showNotify() {
	}
}
