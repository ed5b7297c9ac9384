package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen. Once shown it loads the back button, creates the menu and the game, and then
 * shows the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {
	public static Image back;

	ApplicationMidlet AppMidlet;
	boolean loading = false;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void showNotify() {
		if (!loading) {
			loading = true;
			new Thread(this).start();
		}
	}

	public void run() {
		try {
			back = Image.createImage("/res/back.png");
		} catch (Exception e) {
			System.out.println("Exception in the back image");
		}
		AppMidlet.menuCanvas = new MenuCanvas(AppMidlet);
		AppMidlet.gameCanvas = new GameCanvas(AppMidlet);
		AppMidlet.StartMenuScreen();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP
				| Graphics.HCENTER);
	}

	/**
	 * Resizes to w x h, taking the nearest source pixel for each and keeping its alpha.
	 */
	public static Image scaleImage(Image source, int w, int h) {
		int sourceW = source.getWidth();
		int sourceH = source.getHeight();
		int[] sourceRGB = new int[sourceW * sourceH];
		source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
		int[] rgb = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				rgb[y * w + x] = sourceRGB[(y * sourceH / h) * sourceW + x * sourceW / w];
			}
		}
		return Image.createRGBImage(rgb, w, h, true);
	}
}
