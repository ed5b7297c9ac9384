package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start the host calls. It shows the loading screen, which creates the menu and the game,
 * and switches between them.
 */
public class ApplicationMidlet extends MIDlet {
	Display display;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	protected void startApp() {
		// Only the first start loads; a resume after pauseApp keeps the current screen.
		if (display == null) {
			display = Display.getDisplay(this);
			display.setCurrent(new LoadingCanvas(this));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// The game loop runs from the first game on and ends with the MIDlet.
		if (gameCanvas != null && gameCanvas.AnimationTimer != null)
			gameCanvas.endTimer();
	}

	public void StartMenuScreen() {
		display.setCurrent(menuCanvas);
	}

	void StartGameScreen() {
		gameCanvas.SetInitialValue();
		display.setCurrent(gameCanvas);
	}

	void ExitGame() {
		destroyApp(true);
		notifyDestroyed();
	}
}
