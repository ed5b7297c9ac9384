/*
 * Checks how the road, the other cars and the player's car move and crash in a game begun by
 * newGame. The arrays from ints are the ones the running game moves, so writes before OK place its
 * parts and clone keeps a snapshot. One emulator serves the class, so the static score carries
 * between tests.
 */
package MelnoVio;

import static MelnoVio.Emulator.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import ValleTor.gameResources.OtherCars;

/** Drive by keys, drive by touch, crash, and the rules of the road they rest on. */
public class DriveTest {

	@BeforeClass
	public static void startEmulator() throws Exception {
		start();
	}

	@Test
	public void okStartsPlayAndLeftRightSteerWhileHeld() throws Exception {
		GameCanvas game = newGame();
		int roadY = ints(game.road, "roadTileY")[0];
		// Copied, since the game moves these arrays while the test waits.
		int[] carsY = ints(game.otherCars, "variedYOtherCars_1").clone();
		int[] carsX = ints(game.otherCars, "variedXOtherCars_1").clone();
		key(-5);
		waitFor(() -> GameCanvas.score > 5);
		assertNotEquals(roadY, ints(game.road, "roadTileY")[0]);
		assertTrue(ints(game.otherCars, "variedYOtherCars_1")[0] > carsY[0]);
		int[] driftedX = ints(game.otherCars, "variedXOtherCars_1");
		waitFor(() -> driftedX[1] != carsX[1] && driftedX[3] != carsX[3]);
		assertEquals("only the truck and slot 1 drift", carsX[0], driftedX[0]);

		display().keyPressed(-4);
		waitFor(() -> game.VariedXCar >= game.startX + 15);
		// The car moves in steps of 5 from startX; waiting for 15 lets several steps pass first.
		assertEquals(0, (game.VariedXCar - game.startX) % 5);
		display().keyReleased(-4);
		waitFor(() -> game.straight);
		int x = game.VariedXCar;
		// About three 30 ms frames; an unchanged position shows steering ended with the key.
		Thread.sleep(100);
		assertEquals(x, game.VariedXCar);
	}

	@Test
	public void aGroupThatLeftTheScreenRespawnsAboveIt() throws Exception {
		GameCanvas game = newGame();
		int[] carsY = ints(game.otherCars, "variedYOtherCars_1");
		// Two pixels above the bottom edge, so the next frames carry every car below the screen.
		Arrays.fill(carsY, Constants.CANVAS_HEIGHT - 2);
		key(-5);
		waitFor(() -> carsY[0] < 0);
		for (int y : carsY)
			assertTrue(y < 0);
	}

	@Test
	public void speedRisesOnceAtScore500AndNotWhilePausedOnAMultiple() throws Exception {
		newGame();
		// Just under 500, so the wait past 501 crosses the step once; the jump to 1000 comes while
		// paused.
		GameCanvas.score = 490;
		key(-5);
		waitFor(() -> GameCanvas.score > 501);
		assertEquals(4, OtherCars.speed);
		pause();
		GameCanvas.score = 1000;
		Thread.sleep(150);
		assertEquals(4, OtherCars.speed);
		key(-1);
	}

	@Test
	public void theRoadTilesStayATileApartAcrossTheWrap() throws Exception {
		GameCanvas game = newGame();
		int[] roadY = ints(game.road, "roadTileY");
		// Tiles one screen height apart, the first about to pass the bottom.
		roadY[0] = 300;
		roadY[1] = -20;
		key(-5);
		waitFor(() -> roadY[0] < 100);
		pause();
		assertEquals(-Constants.CANVAS_HEIGHT, roadY[1] - roadY[0]);
		key(-1);
	}

	/** DOWN selects the bottom ad strip, which pauses play; waits out the frame being drawn. */
	private static void pause() throws Exception {
		key(-2);
		waitFor(() -> !GameCanvas.beginGame);
		Thread.sleep(60);
	}

	@Test
	public void aTapSteersThatWayAndStartsPlay() throws Exception {
		GameCanvas game = newGame();
		// Left of the centre at 120, with no OK first: the tap alone must start play.
		display().pointerPressed(60, 160);
		waitFor(() -> game.VariedXCar <= game.startX - 10);
		assertTrue(GameCanvas.okPressed);
		display().pointerReleased(60, 160);
		waitFor(() -> game.straight);
		display().pointerPressed(180, 160);
		waitFor(() -> game.right);
		display().pointerReleased(180, 160);
		waitFor(() -> game.straight);
	}

	@Test
	public void theFootpathCrashShowsTheBoomThenTheResult() throws Exception {
		GameCanvas game = newGame();
		key(-5);
		display().keyPressed(-3);
		waitFor(() -> game.collision);
		long crashed = System.currentTimeMillis();
		assertTrue(game.VariedXCar < game.road.footPathWidth);
		assertEquals(game.GScreen, game.CurrentScreen);
		// Samples a pixel just inside the car's corner; the mask drops the alpha byte.
		int boom = paint(g -> game.paint(g), new StringBuffer()).getRGB(game.VariedXCar + 2,
				game.VariedYCar + 2);
		assertEquals(0xff5a00, boom & 0xffffff);
		waitFor(() -> game.CurrentScreen == game.RScreen);
		assertTrue(System.currentTimeMillis() - crashed > 800);
		// Released only now, so the held key does not reach the next test.
		display().keyReleased(-3);
	}

	@Test
	public void anOncomingCarCrashesTheCar() throws Exception {
		GameCanvas game = newGame();
		ints(game.otherCars, "variedXOtherCars_1")[0] = game.VariedXCar;
		// Car 0 is put in the player's lane 45 px above it, so it hits without any steering.
		ints(game.otherCars, "variedYOtherCars_1")[0] = game.VariedYCar - 45;
		key(-5);
		waitFor(() -> game.collision);
		assertTrue(game.straight);
		assertEquals(game.startX, game.VariedXCar);
		waitFor(() -> game.CurrentScreen == game.RScreen);
	}
}
