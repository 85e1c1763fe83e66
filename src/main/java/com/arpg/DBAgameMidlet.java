package com.arpg;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;

/** The MIDlet that the phone (MicroEmulator) loads and starts. */
public class DBAgameMidlet extends MIDlet {
	public static DBAgameMidlet instance;
	/** The game loop runs while this is true. */
	public boolean bRunning;

	protected void startApp() {
		// startApp is called again on resume; the game starts once.
		if (bRunning)
			return;
		instance = this;
		bRunning = true;
		Display display = Display.getDisplay(this);
		GameScreen screen = new GameScreen(display);
		display.setCurrent(screen);
		screen.start();
	}

	protected void pauseApp() {
	}

	protected synchronized void destroyApp(boolean unconditional) {
		bRunning = false;
		// Gives the game loop time to reach exit() before the host stops the display it repaints.
		try {
			wait(1000);
		} catch (InterruptedException e) {
		}
	}

	/** Called by the game loop as it ends. */
	public synchronized void exit(boolean unconditional) {
		notifyAll();
		notifyDestroyed();
	}
}
