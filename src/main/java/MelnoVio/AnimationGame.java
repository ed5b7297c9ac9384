package MelnoVio;

import java.util.TimerTask;

/**
 * The game loop: GameCanvas.startTimer runs it every 30 ms, and each run paints one frame.
 */
public class AnimationGame extends TimerTask {
	GameCanvas gameCanvas;

	public AnimationGame(GameCanvas gameCanvas) {
		this.gameCanvas = gameCanvas;
	}

	public void run() {
		gameCanvas.mypaint();
	}
}
