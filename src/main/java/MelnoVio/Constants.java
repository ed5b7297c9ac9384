package MelnoVio;

/**
 * The screen size the game is drawn for. GameCanvas, Road and OtherCars size everything from it.
 */
public class Constants {
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
}
