package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The result screen GameCanvas shows after a crash: the score just made and the best score.
 */
public class DrawResultPage {
	GameCanvas GC;
	ApplicationMidlet AppMidlet;

	public DrawResultPage(GameCanvas gameCanvas, ApplicationMidlet appMidlet) {
		GC = gameCanvas;
		AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		int x = Constants.CANVAS_WIDTH / 2;
		int y = Constants.CANVAS_HEIGHT / 2 - 2 * GC.ResultFont.getHeight();
		g.setFont(GC.ResultFont);
		g.setColor(255, 255, 255);
		g.drawString("GAME OVER", x, y, Graphics.TOP | Graphics.HCENTER);
		y += 2 * GC.ResultFont.getHeight();
		g.drawString("SCORE :" + (int) GameCanvas.score, x, y, Graphics.TOP
				| Graphics.HCENTER);
		y += GC.ResultFont.getHeight();
		g.drawString("BEST :" + (int) GameCanvas.MAXscore, x, y, Graphics.TOP
				| Graphics.HCENTER);
	}

	/*
	 * OK plays again, the right soft key goes to the menu.
	 */
	void keyPressed(int keyCode) {
		if (keyCode == -5)
			GC.SetInitialValue();
		else if (keyCode == -7)
			AppMidlet.StartMenuScreen();
	}

	/*
	 * A tap on the back button goes to the menu, any other tap plays again.
	 */
	void pointerReleased(int x, int y) {
		if (x > (Constants.CANVAS_WIDTH - LoadingCanvas.back.getWidth())
				&& y > (Constants.CANVAS_HEIGHT - LoadingCanvas.back.getHeight()))
			AppMidlet.StartMenuScreen();
		else
			GC.SetInitialValue();
	}
}
