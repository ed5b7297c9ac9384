/*
 * Runs in name order against one emulator whose record store starts empty in memory, so a_ sees no
 * best yet and b_ reuses what a_ stored.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Best score, from an empty store, and result screen. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ResultTest {

	@BeforeClass
	public static void startEmulator() throws Exception {
		start();
	}

	@Test
	public void a_aBeatenBestIsStoredAndReadBackByTheNextGame() throws Exception {
		newGame();
		assertEquals(0, GameCanvas.MAXscore, 0);
		GameCanvas.score = 200;
		// The score keeps climbing until the crash, so the stored best ends above 200.
		crash();
		double best = Double.parseDouble(rms_counter.Get("MAXscore"));
		assertTrue(best > 200);
		assertEquals(best, GameCanvas.MAXscore, 0);

		// as on a new start of the program, when nothing but the store holds the best
		GameCanvas.MAXscore = 0;
		newGame();
		assertEquals(best, GameCanvas.MAXscore, 0);
		// A fresh game restarts the score low, so this crash must leave the stored best untouched.
		crash();
		assertTrue(GameCanvas.score < best);
		assertEquals("" + best, rms_counter.Get("MAXscore"));
		assertEquals(best, GameCanvas.MAXscore, 0);
	}

	@Test
	public void b_theResultShowsScoreAndBestAndLeadsOn() throws Exception {
		GameCanvas game = newGame();
		crash();
		String text = paintedText(g -> game.paint(g));
		// The trailing newline shows the whole number was drawn.
		assertTrue(text, text.contains("SCORE :" + (int) GameCanvas.score + "\n"));
		assertTrue(text, text.contains("BEST :" + (int) GameCanvas.MAXscore + "\n"));

		key(-5);
		waitFor(() -> game.CurrentScreen == game.GScreen && !game.collision);
		crash();
		key(-7);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);

		newGame();
		crash();
		// Bottom-right corner, inside the region DrawResultPage reads as the back button; the
		// centre tap below plays again.
		tap(235, 315);
		waitFor(() -> display().getCurrent() == midlet.menuCanvas);

		newGame();
		crash();
		tap(120, 160);
		waitFor(() -> game.CurrentScreen == game.GScreen && !game.collision);
	}
}
