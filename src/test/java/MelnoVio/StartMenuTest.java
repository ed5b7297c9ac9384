/*
 * Runs in name order on one emulator, each test starting where the last one left off; d_ ends the
 * MIDlet and so comes last.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Start and menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartMenuTest {

	@BeforeClass
	public static void startEmulator() throws Exception {
		start();
	}

	@Test
	public void a_startShowsTheMenuAfterLoading() throws Exception {
		assertNotNull(LoadingCanvas.back);
		assertEquals("PLAY\nEXIT\n", paintedText(g -> midlet.menuCanvas.paint(g)));
	}

	@Test
	public void b_playByKeysStartsANewGame() throws Exception {
		// DOWN then UP lands back on PLAY.
		key(-2);
		key(-1);
		key(-5);
		waitFor(() -> display().getCurrent() == game());
		assertEquals(game().GScreen, game().CurrentScreen);
		// A new game starts at score 1 and waits for OK.
		assertEquals(1, GameCanvas.score, 0);
		assertFalse(GameCanvas.beginGame);
	}

	@Test
	public void c_tapOnPlayStartsANewGame() throws Exception {
		key(-7);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);
		// A y of 130 lies in the PLAY band from 120 to 160.
		tap(120, 130);
		waitFor(() -> display().getCurrent() == game());
	}

	@Test
	public void d_exitEndsTheMidlet() throws Exception {
		key(-7);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);
		// DOWN from PLAY selects EXIT.
		key(-2);
		key(-5);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
