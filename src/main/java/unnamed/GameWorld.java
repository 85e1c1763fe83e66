package unnamed;

import javax.microedition.lcdui.Graphics;

/** What the player sees in this part of the game: the screen and the message on it. */
public class GameWorld {
	/** Milliseconds a frame: 50 gives about 20 fps. */
	public static int frameDelay = 50;
	public static int fps;
	private int width;
	private int height;

	public GameWorld(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void update() {
		GameState.inGame = true;
		MessageBox.getInstance().update();
	}

	public boolean isIdle() {
		return !MessageBox.getInstance().isShowing();
	}

	public void render(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		MessageBox.getInstance().paint(g, width, height);
	}

	public void onKeyPressed(int keyCode) {
		int action = KeyMapper.getAction(keyCode);
		if (action == 5 || action == 24)
			MessageBox.getInstance().close();
	}

	public void onKeyReleased(int keyCode) {
	}

	public void onPointerPressed(int x, int y) {
		MessageBox.getInstance().close();
	}

	public void onPointerReleased(int x, int y) {
	}

	public void onPointerDragged(int x, int y) {
	}
}
