package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A message on the game screen, closed by OK, a tap, or when its frames run out. */
public class MessageBox {
	private static MessageBox instance;
	/** Frames a message stays: 3 seconds at 20 fps. */
	private static final int SHOW_FRAMES = 60;
	public String text;
	private int framesLeft;

	public static MessageBox getInstance() {
		if (instance == null)
			instance = new MessageBox();
		return instance;
	}

	public void showMessage(String text) {
		this.text = text;
		framesLeft = SHOW_FRAMES;
	}

	public boolean isShowing() {
		return text != null;
	}

	public void close() {
		text = null;
	}

	public void update() {
		if (text != null && --framesLeft <= 0)
			text = null;
	}

	/** Draws the text centred, wrapped at spaces to the screen's width. */
	public void paint(Graphics g, int width, int height) {
		String text = this.text;
		if (text == null)
			return;
		Font font = UiManager.font;
		g.setFont(font);
		g.setColor(0xffffff);
		int y = height / 3, start = 0, space = -1;
		for (int end = 0; end < text.length(); end++) {
			if (text.charAt(end) == ' ')
				space = end;
			if (space > start && font.substringWidth(text, start, end + 1 - start) > width - 8) {
				g.drawString(text.substring(start, space).trim(), width / 2, y, Graphics.TOP | Graphics.HCENTER);
				y += font.getHeight();
				start = space;
			}
		}
		g.drawString(text.substring(start).trim(), width / 2, y, Graphics.TOP | Graphics.HCENTER);
	}
}
