package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the game in MicroEmulator as the README does, without a window, and plays it through the
 * emulator's own key and pointer events.
 */
class Emulator {
	static ApplicationMidlet midlet;

	static void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader",
				"system", "--rms", "memory", "MelnoVio.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> midlet.menuCanvas != null && display().getCurrent() == midlet.menuCanvas);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static GameCanvas game() {
		return midlet.gameCanvas;
	}

	static void key(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
	}

	static void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
	}

	/** From the menu, PLAY by keys: a new game on screen. */
	static GameCanvas newGame() throws Exception {
		if (display().getCurrent() != midlet.menuCanvas) {
			key(-7);
			waitFor(() -> display().getCurrent() == midlet.menuCanvas);
		}
		midlet.menuCanvas.selectedItem = 0;
		key(-5);
		waitFor(() -> display().getCurrent() == game() && game().isShown());
		return game();
	}

	/** OK on the game item, then the car into the left footpath: waits for the result screen. */
	static void crash() throws Exception {
		key(-5);
		waitFor(() -> GameCanvas.beginGame);
		display().keyPressed(-3);
		waitFor(() -> game().collision);
		display().keyReleased(-3);
		waitFor(() -> game().CurrentScreen == game().RScreen);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** A package-private int[] of the game's parts, as the running game holds it. */
	static int[] ints(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (int[]) field.get(owner);
	}

	/** Paints a canvas as the emulator would, adding the strings it draws to text, one a line. */
	static BufferedImage paint(Consumer<Graphics> painter, final StringBuffer text) {
		J2SEMutableImage image = new J2SEMutableImage(240, 320);
		Graphics2D awt = (Graphics2D) image.getImage().getGraphics();
		awt.setClip(0, 0, 240, 320);
		painter.accept(new J2SEDisplayGraphics(awt, image) {
			public void drawString(String str, int x, int y, int anchor) {
				text.append(str).append('\n');
				super.drawString(str, x, y, anchor);
			}
		});
		return (BufferedImage) image.getImage();
	}

	static String paintedText(Consumer<Graphics> painter) {
		StringBuffer text = new StringBuffer();
		paint(painter, text);
		return text.toString();
	}
}
