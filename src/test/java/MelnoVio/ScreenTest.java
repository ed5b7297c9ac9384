/*
 * Checks the ad strips, leaving the game by back, pausing when hidden, and the notice for another
 * screen size. The listener is added before start so every emulator message is counted; the tests
 * expect one message per opening of the ad's URL.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

/** Ad strips, back and pause, size change. */
public class ScreenTest {
	static Vector<String> messages = new Vector<String>();

	@BeforeClass
	public static void startEmulator() throws Exception {
		Message.addListener((level, title, text, throwable) -> messages.add(text));
		start();
	}

	@Test
	public void theStripsOpenTheBundledAdsUrlAndPausePlay() throws Exception {
		GameCanvas game = newGame();
		assertEquals(240, MenuCanvas.addImg.getWidth());
		assertEquals(50, MenuCanvas.addImg1.getHeight());
		key(-5);
		waitFor(() -> GameCanvas.beginGame);
		// DOWN during play selects the bottom strip and pauses; OK on it opens its URL, and UP
		// resumes.
		key(-2);
		waitFor(() -> game.selectedMenu == 2);
		assertFalse(GameCanvas.beginGame);
		key(-5);
		waitFor(() -> messages.size() == 1);
		assertTrue(messages.get(0).endsWith(": http://www.sponsor.example/"));
		key(-1);
		waitFor(() -> GameCanvas.beginGame);

		// A tap in the top strip opens its URL at once and pauses with item 0 selected.
		tap(120, 20);
		waitFor(() -> messages.size() == 2);
		assertEquals(0, game.selectedMenu);
		assertFalse(GameCanvas.beginGame);
		key(-2);
		waitFor(() -> GameCanvas.beginGame);
	}

	@Test
	public void backGoesToTheMenuButNotDuringTheCrash() throws Exception {
		GameCanvas game = newGame();
		key(-5);
		waitFor(() -> GameCanvas.beginGame);
		key(-7);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);
		assertFalse(GameCanvas.beginGame);

		newGame();
		tap(235, 315);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);

		newGame();
		key(-5);
		display().keyPressed(-3);
		waitFor(() -> game.collision);
		// Back by key and by tap during the crash are both ignored: the result still comes on the
		// game canvas.
		key(-7);
		tap(235, 315);
		waitFor(() -> game.CurrentScreen == game.RScreen);
		assertSame(game, display().getCurrent());
		display().keyReleased(-3);
	}

	@Test
	public void aHiddenGamePauses() throws Exception {
		GameCanvas game = newGame();
		key(-5);
		waitFor(() -> GameCanvas.beginGame);
		// Any other displayable in front hides the game.
		display().setCurrent(new Form("call"));
		waitFor(() -> !GameCanvas.beginGame);
		double score = GameCanvas.score;
		display().setCurrent(game);
		waitFor(() -> game.isShown());
		// Three frames' time with no change shows play stays paused after the game is shown again.
		Thread.sleep(100);
		assertEquals(score, GameCanvas.score, 0);
	}

	@Test
	public void anotherSizeShowsTheNoticeAndIgnoresInput() throws Exception {
		GameCanvas game = newGame();
		// Landscape size; until it is undone, key presses neither start play nor leave the game.
		resize(320, 240);
		waitFor(() -> !game.screen_size);
		assertTrue(paintedText(g -> game.paint(g)).startsWith("screen orientation change\n"));
		key(-5);
		key(-7);
		Thread.sleep(100);
		assertFalse(GameCanvas.okPressed);
		assertSame(game, display().getCurrent());

		resize(240, 320);
		waitFor(() -> game.screen_size);
		key(-5);
		waitFor(() -> GameCanvas.okPressed);
	}

	/** As the emulator's Resize does. */
	static void resize(int width, int height) {
		((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay())
				.setDisplayRectangle(new Rectangle(0, 0, width, height));
		// The new rectangle is set first, so sizeChanged reports the new size.
		display().sizeChanged();
	}
}
