package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: PLAY and EXIT, chosen with UP/DOWN and OK or by a tap on the item. It also holds the
 * ads that GameCanvas shows in its top and bottom strips.
 */
public class MenuCanvas extends Canvas {
	public static Image addImg, addImg1;
	public static String addURL, addURL1;

	String[] items = { "PLAY", "EXIT" };
	int selectedItem = 0;
	// Each item is drawn in a band this high, the first starting at itemTop.
	int itemTop = 120;
	int itemHeight = 40;
	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

	ApplicationMidlet AppMidlet;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(MenuFont);
		for (int i = 0; i < items.length; i++) {
			if (i == selectedItem)
				g.setColor(246, 234, 46);
			else
				g.setColor(255, 255, 255);
			g.drawString(items[i], Constants.CANVAS_WIDTH / 2, itemTop + i
					* itemHeight, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1:
			selectedItem = (selectedItem + items.length - 1) % items.length;
			break;
		case -2:
			selectedItem = (selectedItem + 1) % items.length;
			break;
		case -5:
			selectItem();
			break;
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		int item = (y - itemTop) / itemHeight;
		if (y >= itemTop && item < items.length) {
			selectedItem = item;
			selectItem();
		}
	}

	void selectItem() {
		if (selectedItem == 0)
			AppMidlet.StartGameScreen();
		else
			AppMidlet.ExitGame();
	}
}
