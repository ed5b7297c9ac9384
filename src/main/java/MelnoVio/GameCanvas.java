/*
 * Runs the in-game screen of a car driving game. The constructor loads scaled images, builds the
 * car and booster sprites and requests ads, and SetInitialValue resets state before each run and
 * starts a timer task built on this canvas. Each paint draws the background, then either the road,
 * other cars, player car and score or the result page, and then the ad banners and back key. Keys
 * and taps set the static beginGame and okPressed flags and the left, straight and right steering
 * flags that drawcar reads to move the car. A footpath hit sets boomFlag, and the next paint calls
 * gameOver, which saves a higher best score and switches to the result screen about one second
 * later.
 */
package MelnoVio;

import ValleTor.gameResources.OtherCars;
import ValleTor.gameResources.Road;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Implements AddsResponce so that the GetAddsData request made in the constructor reports back
 * through adsReceived or adsReceivedError.
 */
public class GameCanvas extends Canvas implements AddsResponce {
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Timer AnimationTimer;

	MenuCanvas MC;

	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	/**
	 * Both ad slots start on, so selectedMenuMinMaxValue lets the selection run from 0 to
	 * MaxMenuItem + 1.
	 */
	boolean[] isAdsOn = { true, true };

	/**
	 * These are the two values of CurrentScreen, and paint and the input handlers branch on it to
	 * serve either the game or the result page.
	 */
	int GScreen = 1;
	int RScreen = 2;
	int CurrentScreen = GScreen;
	int[] CureentXY = { 0, 0 };

	/**
	 * This is the selection index that means the game itself. The indexes one below and one above
	 * it are the ad slots, so selection takes the values 0, 1 and 2.
	 */
	int MaxMenuItem = 1;
	Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	ApplicationMidlet AppMidlet;

	public Image background;
	public Image booster;
	int selectedMenu = 1;

	int startX, startY;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	Image imgSelection;
	Image imgDissolve;

	/**
	 * The top ad is drawn this many pixels above the screen top and the bottom ad this many pixels
	 * below the screen bottom, so both sit partly off screen.
	 */
	public static int AdsHeightDisplacement = 0;

	private GetAddsData getAds = null;
	private GetAddsData getAds1 = null;

	DrawResultPage drawResult;
	int variableRandom = 0;

	// GAME SCREEN
	Road road;
	OtherCars otherCars;

	/**
	 * beginGame gates car movement, booster animation and scoring. okPressed is set only by the OK
	 * action, and it must also hold for the score to rise.
	 */
	public static boolean beginGame = false;
	public static boolean okPressed = false;

	public static Image imgCar;
	public static Sprite spriteCar;
	public Sprite spriteBooster;

	/**
	 * HandleLeft, HandleRight and the tap code toggle these flags, and a key or pointer release
	 * sets straight again.
	 */
	boolean straight = true;
	boolean left = false;
	boolean right = false;
	int VariedXCar = 0;
	int VariedYCar = 0;
	int dx = 0;

	/**
	 * Booster frames play in the order 0, 2, 1 and loop, one step for each frame painted while
	 * beginGame holds.
	 */
	int FrameSequenceBooster[] = { 0, 2, 1 };
	/**
	 * score starts at 1 for each run. MAXscore holds the best score, which is read from and
	 * written to the record store under the key MAXscore.
	 */
	public static double score = 1;
	public static double MAXscore = 0;
	String str_score = "";
	public static boolean boomFlag = false;

	/*
	 * For COlliosion animation
	 */
	Image boom;
	boolean collision = false;

	/*************** Resize Code For Orientation Change ********************/

	boolean screen_size = true;

	/**
	 * Any size other than the constant canvas size makes paint show an orientation notice and
	 * makes the input handlers ignore input until the size matches again.
	 */
	protected void sizeChanged(int w, int h) {
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
			screen_size = true;
		else {
			screen_size = false;
		}
	}

	Image imgBackground;

	public GameCanvas(ApplicationMidlet appMidlet) {

		setFullScreenMode(true);

		// For example, a 240-pixel-tall screen gets 15 and a 320-pixel-tall one gets 0.
		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}
		AppMidlet = appMidlet;
		drawResult = new DrawResultPage(this, appMidlet);

		road = new Road(this);
		otherCars = new OtherCars(this);

		// Images load before createCarSprite because it builds the sprites from imgCar and
		// booster. Road and other cars likewise load their images before creating their sprites.
		LoadImage();
		getAds = new GetAddsData(this);
		getAds.requestAdd();
		createCarSprite();

		road.LoadImages();
		road.createSprite();

		screen_size = true;
		otherCars.LoadImages();
		otherCars.createSprite();
		selectedMenuMinMaxValue();

	}

	/*
	 * Set initial values on start game
	 */
	void SetInitialValue() {
		// Runs before each game run: it puts the car back at its start, reloads the best score,
		// resets speeds and the score, and clears the crash flags so input is accepted again.
		beginGame = false;
		okPressed = false;
		straight = true;
		left = false;
		right = false;
		readyItems();
		spriteCar.setVisible(true);
		boomFlag = false;

		CurrentScreen = GScreen;

		collision = false; // FOR BOOM ANIMATION STOP

		// The car is centred horizontally and placed above a 50-pixel band plus the booster
		// height. For example, screenW 240 and a car width of 22 give startX 120 - 11 = 109.
		startX = (screenW / 2) - (imgCar.getWidth() / 2);
		startY = (screenH - 50 - spriteBooster.getHeight())
				+ AdsHeightDisplacement - (imgCar.getHeight());

		System.out.println("screenW/2 :" + (screenW / 2));
		System.out.println("screenH-addImg1.getHeight()+AdsHeightDisplacement :"
				+ (screenH - MenuCanvas.addImg1.getHeight()
						+ AdsHeightDisplacement));
		VariedXCar = startX;
		VariedYCar = startY;

		dx = 5;

		Road.roadSpeed = 10;

		// An empty stored value means there is no best score yet. A value that fails to parse
		// leaves MAXscore as it was.
		str_score = rms_counter.Get("MAXscore");
		if (str_score.length() == 0) {
			MAXscore = 0;
		} else {
			try {
				MAXscore = Double.parseDouble(str_score);
			} catch (Exception e) {
				System.out
						.println("Exception is Here in the fetching Maxscore part");
			}
			System.out.println("MAXscore :" + MAXscore);
		}
		System.out.println("we are setting initials values :" + boomFlag);
		score = 1;
		otherCars.dx_truck_1 = 1;
		otherCars.dx_truck_2 = 1;
		otherCars.speed = 3;
		// startTimer does nothing when a timer already exists, so later runs keep the first timer.
		startTimer();
	}

	void readyItems() {

		road.setCoordinates();
		otherCars.setCoordinates();

	}

	protected void hideNotify() {

		super.hideNotify();
		// Once the canvas is hidden, movement and scoring stop until a key or tap sets beginGame
		// again.
		beginGame = false;

	}

	void LoadImage() {

		// ADDS

		try {
			// The image is scaled to the full width and 50 pixels tall, and it serves as the
			// fallback ad image.
			defaultAddImg = LoadingCanvas.scaleImage(
					Image.createImage("/res/add.png"), screenW, 50);
		} catch (Exception e) {

		}
		/* GAME SCREEN */

		try {

			// The car is 110/1200 of the screen width and 150/1200 of its height, which is 22 by
			// 40 pixels on a 240 by 320 screen.
			imgCar = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/car.png"),
					(int) (((double) 110 / 1200) * screenW),
					(int) (((double) 150 / 1200) * screenH));

		} catch (Exception Error) {
			System.out.println("Car Game Exception");
		}
		/*
		 * BOOSTER
		 */

		int boosterColumns = 3, boosterRows = 1;

		try {

			int boosterWidth = (int) (0.10416666666666669 * screenW);
			// The strip is made three frame-widths wide so that createCarSprite can cut it into
			// equal thirds. For example, a 320-pixel height gives frames 25 pixels tall.
			int boosterHeight = (int) (((double) 100 / 1280) * screenH);
			boosterWidth *= boosterColumns;
			boosterHeight *= boosterRows;
			// Trim sizes so they divide evenly into frames
			if (boosterWidth % boosterColumns != 0) {
				boosterWidth -= boosterWidth % boosterColumns;
			}
			if (boosterHeight % boosterRows != 0) {
				boosterHeight -= boosterHeight % boosterRows;
			}

			booster = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/boost.png"), boosterWidth, boosterHeight);

		} catch (Exception Error) {
			System.out.println("Car Game Exception");
		}

		/*
		 * Boom for collision
		 */
		try {
			boom = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/boom.png"), (int) (((double) 150 / 1200) * screenW),
					(int) (((double) 150 / 1200) * screenH));

			// The background is stretched to the whole screen. It shares the try block with the
			// boom image, so a failure loading boom skips it too.
			imgBackground = LoadingCanvas
					.scaleImage((Image.createImage("/res/background.png")), screenW, screenH);

		} catch (Exception e) {
			System.out.println("Exception in the Boom image");
		}

	}

	/*
	 * Create Car main Sprite
	 */
	void createCarSprite() {
		spriteCar = new Sprite(imgCar, imgCar.getWidth(), imgCar.getHeight());
		// The car sprite is one frame covering the whole image, while the booster image is split
		// into three frames of equal width.
		spriteBooster = new Sprite(booster, booster.getWidth() / 3,
				booster.getHeight());
		spriteBooster.setFrameSequence(FrameSequenceBooster);

	}

	/*
	 * SETTING MIN MAX VALUE selectedMenuMinValue,selectedMenuMaxValue BASED ON
	 * ADDS SHOWN
	 */
	void selectedMenuMinMaxValue() {
		// With both ads on, the range is 0 to 2. With both off, it is 1 to 1, so the game stays
		// selected.
		if (isAdsOn[0])
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;
		if (isAdsOn[1])
			selectedMenuMaxValue = MaxMenuItem + 1;
		else
			selectedMenuMaxValue = MaxMenuItem;
	}

	/*********** paint() *********/

	public void paint(Graphics g) {

		// While the size is wrong the game is halted and only the notice is drawn.
		if (!screen_size) {
			beginGame = false;
			showisOrientationChange(g);
			return;
		}

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);

		// The draw order is background, then game or result page, then ads and back key on top, so
		// the banners always cover the play area edges.
		drawBackground(g);
		g.setClip(0, 0, screenW, screenH);

		g.setColor(255, 255, 255);

		if (CurrentScreen == GScreen) {
			drawGamesection(g);
			// collision stays true after gameOver until SetInitialValue clears it, so the boom
			// image covers the car's last position on every frame until the result screen appears.
			if (collision)
				g.drawImage(boom, VariedXCar, VariedYCar,
						Graphics.TOP | Graphics.LEFT);
		} else if (CurrentScreen == RScreen) {
			drawResult.drawResultPage(g);
		}
		drawAdd(g);
		drawBack(g);

	}

	private void showisOrientationChange(Graphics g) {
		int W = getWidth();
		int H = getHeight();

		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);

		g.setColor(255, 255, 255);

		g.drawString("screen orientation change", W / 2, 55, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("is not supported", W / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", W / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", W / 2, 115,
				Graphics.TOP | Graphics.HCENTER);
	}

	/*
	 * Draw GAME SCREEN
	 */
	void drawGamesection(Graphics g) {
		// gameOver clears boomFlag, so this branch runs on one paint only, and that frame draws no
		// road or cars.
		if (boomFlag) {
			gameOver();
			spriteCar.setVisible(false);
			return;
		}
		road.drawRoad(g);
		otherCars.drawOtherCars(g);
		drawcar(g);
		drawScore(g);

	}

	/*
	 * Draw Score
	 */
	void drawScore(Graphics g) {
		if (okPressed) {
			if (beginGame)
				score = score + 1;
		}

		// Score starts at 1 and rises by one per painted frame. So otherCars.speed first grows at
		// 500, then at 1000, 1500 and so on, once each, on the frame that reaches it.
		if (okPressed && beginGame && ((int) score % 500) == 0) {
			otherCars.speed++;

			System.out.println("Score :"+score);

		}

		g.setFont(GameScreenFont);
		g.setColor(255, 255, 255);

		// The score text sits one font height above the top edge of the bottom ad.
		g.drawString("SCORE :" + (int) score, screenW / 2, (screenH
				- MenuCanvas.addImg.getHeight() + AdsHeightDisplacement)
				- GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);

	}

	private void drawBackground(Graphics g) {
		g.drawImage(imgBackground, screenW / 2, screenH / 2, Graphics.VCENTER
				| Graphics.HCENTER);
	}

	/*
	 * DRAW CAR
	 */
	private void drawcar(Graphics g) {

		// Only left and right move the car, by dx pixels per frame while beginGame holds. The
		// footpath is checked before each move, so a hit leaves the car at its last position.
		// Straight never checks.
		if (left) {
			spriteCar.setFrame(0);

			spriteCar.setPosition(VariedXCar, VariedYCar);
			spriteCar.paint(g);
			if (beginGame) {
				// The booster is drawn directly below the car at the same x, and only while the
				// car is moving.
				spriteBooster.setPosition(VariedXCar, VariedYCar
						+ spriteCar.getHeight());
				spriteBooster.paint(g);
				spriteBooster.nextFrame();
			}
			// Collision with left footpath
			if (VariedXCar < road.footPathWidth) {
				// Setting boomFlag makes the next drawGamesection call gameOver, and steering is
				// reset to straight.
				beginGame = false;
				boomFlag = true;
				straight = true;
				left = false;
				right = false;
			} else {
				if (beginGame)
					VariedXCar -= dx;
			}

		} else if (straight) {

			spriteCar.setFrame(0);
			spriteCar.setPosition(VariedXCar, VariedYCar);
			spriteCar.paint(g);
			if (beginGame){
				spriteBooster.setPosition(VariedXCar, VariedYCar
						+ spriteCar.getHeight());
				spriteBooster.paint(g);
				spriteBooster.nextFrame();
			}

		} else if (right) {
			spriteCar.setFrame(0);
			spriteCar.setPosition(VariedXCar, VariedYCar);
			spriteCar.paint(g);
			if (beginGame){
				spriteBooster.setPosition(VariedXCar, VariedYCar
						+ spriteCar.getHeight());
				spriteBooster.paint(g);
				spriteBooster.nextFrame();

			}

			// Collision with right footpath

			if (VariedXCar + spriteCar.getWidth() > screenW - road.footPathWidth) {
				System.out.println("Collision===========================");

				// The car's right edge is compared with the inner edge of the right footpath. For
				// example, with screenW 240, a footpath of 30 and a car width of 22, a hit comes
				// once VariedXCar exceeds 188.
				beginGame = false;
				boomFlag = true;
				straight = true;
				left = false;
				right = false;

			} else {
				if (beginGame)
					VariedXCar += dx;
			}

		}

	}

	public void gameOver() {

		// Called from drawGamesection once per crash. Clearing boomFlag stops repeat calls, and
		// collision blocks keys and taps until the next run.
		collision = true; // FOR BOOM ANIMATION START
		beginGame = false;
		okPressed = false;
		boomFlag = false;

		if (score > MAXscore) {
			MAXscore = score;
			// The best score is stored as the string form of the double, which SetInitialValue
			// parses back.
			rms_counter.Set("MAXscore", "" + MAXscore);
		}

		// A helper thread sleeps about one second and then calls changeScreen, so the boom image
		// stays up in the meantime.
		new Thread(new Runnable() {
			public void run() {

				int counter = 0;
				boolean flag = true;
				while (flag) {

					try {

						counter++;
						Thread.sleep(1000);
						if (counter == 1) {
							flag = false;
							changeScreen();
						}

					} catch (Exception ee) {

					}
				}// while
			}
		}).start();

	}

	/*
	 * GO TO RESULT SCREEN AFTER SOME DELAY WHEN COLLISION OCCURED
	 */
	void changeScreen() {

		// The change takes effect on the next paint, and from then on keys go to drawResult.
		CurrentScreen = RScreen;
	}

	/*
	 * DRAW BACK
	 */

	void drawBack(Graphics g) {

		// Soft Key BACk

		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), (screenH )
				-LoadingCanvas.back.getHeight(), Graphics.TOP| Graphics.LEFT);
	}

	public void mypaint() {
		// serviceRepaints blocks until the pending paint has run, so the screen shows the new
		// state before the caller continues.
		repaint();
		serviceRepaints();
	}

	/*********** keypressed() ********/
	public void keyPresssedMenu(int keyCode) {
		// Key codes -1 to -7 go to up, down, left, right, OK, left soft and right soft, and any
		// other code is ignored.
		switch (keyCode) {
		case -1:
			HandleUp();
			break;
		case -2:
			HandleDown();
			break;
		case -3:
			HandleLeft();
			break;
		case -4:
			HandleRight();
			break;
		case -5:
			HandelOKKey();
			break;
		case -6:
			HandleLeftSoft();
			break;
		case -7:
			HandleRightSoft();
			break;
		}

	}

	protected void keyPressed(int keyCode) {
		if (!screen_size)
			return;
		if (CurrentScreen == GScreen) {

			// During a crash keys are dropped, but the canvas is still repainted.
			if (!collision && !boomFlag)
			{
				keyPresssedMenu(keyCode);
			}
		} else
			drawResult.keyPressed(keyCode);
		mypaint();
	}

	/*********** keyreleased() *********/
	/*
	 * TO RESTORE CAR IN STRAIGHT POSITION
	 */

	protected void keyReleased(int keyCode) {

		if (!screen_size)
			return;

		if (collision || boomFlag)
			 return;

		/*
		 * MOVE CAR ONLY LEFT RIGHT INSIDE HIGHWAY
		 */
		if (keyCode == -3 || keyCode == -4) {
			{
				// Releasing left or right straightens the car, so keyboard steering lasts only
				// while the key is held.
				straight = true;
				right = false;
				left = false;

			}
		}

	}

	/*********** Handle Up key() *********/
	private void HandleUp() {
		// Moving onto MaxMenuItem starts the game and moving off it stops it. The wrap is checked
		// afterwards, so going up from 0 gives -1, clears beginGame and wraps to the maximum.
		selectedMenu--;

		if (selectedMenu != MaxMenuItem)
			beginGame = false;
		if (selectedMenu == MaxMenuItem)
			beginGame = true;

		if (selectedMenu < selectedMenuMinValue)
			selectedMenu = selectedMenuMaxValue;
	}

	/*********** Handle Down Key() ********/
	private void HandleDown() {

		// For example, with both ads on, 0 goes to 1 and starts the game, while 2 goes to 3,
		// clears beginGame and wraps to 0.
		selectedMenu++;

		if (selectedMenu != MaxMenuItem)
			beginGame = false;
		if (selectedMenu == MaxMenuItem)
			beginGame = true;

		if (selectedMenu > selectedMenuMaxValue)
			selectedMenu = selectedMenuMinValue;

	}

	/**************** HandleLeft Key() ********/
	private void HandleLeft() {
		// Ignored unless beginGame holds. Pressing left while steering right cancels back to
		// straight, and pressing it from straight turns left.
		if (beginGame) {

			if (right) {
				right = false;
				straight = true;
				left = false;
			} else if (straight) {
				straight = false;
				left = true;
				right = false;

			} else {
				left = true;

			}
		}
	}

	/************* Handle Right key() *****/

	private void HandleRight() {
		// This mirrors HandleLeft, so pressing right while steering left only returns to straight.
		if (beginGame) {

			if (left) {
				left = false;
				straight = true;
				right = false;
			} else if (straight) {
				straight = false;
				right = true;
				left = false;

			} else {
				right = true;

			}
		}
	}

	/************* Handel Ok Key() **********/
	private void HandelOKKey() {
		// Selections 0 and MaxMenuItem + 1 stop the game and open an ad link, while MaxMenuItem
		// starts or resumes the game.
		if (selectedMenu == 0) {
			beginGame = false;
			openBottumURl();

		}
		if (selectedMenu == MaxMenuItem + 1) {

			beginGame = false;
			openTopURl();
		}
		if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			okPressed = true;
		}

	}

	/*********** HandelLeftSoft() *********/
	void HandleLeftSoft() {

	}

	/*********** HandleRightSoft() ********/
	void HandleRightSoft() {

		// The right soft key leaves for the menu, but not while a crash is showing.
		if (collision || boomFlag)
			return;


		beginGame = false;
		okPressed = false;
		AppMidlet.StartMenuScreen();
	}

	/*********** Timer() *************/
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			// The AnimationGame task is scheduled every 30 ms after a 1 ms delay.
			AnimationTimer.schedule(new AnimationGame(this), 1, 30);
		}
	}

	/*********** End Timer() ******/
	void endTimer() {
		AnimationTimer.cancel();
	}

	/*
	 * 
	 * TO CALCULATE PRESSED POINTER REGION ()
	 */
	void calculateSelectionitem(int x, int y) {

		/* For ADS */
		if ((y > (screenH - MenuCanvas.addImg.getHeight()) && y < (screenH - LoadingCanvas.back
				.getHeight()))
				|| ( x<(screenW-LoadingCanvas.back.getWidth())&&y>(screenH-MenuCanvas.addImg.getHeight()))) {

			// A tap in the bottom ad band, other than on the back key, selects the upper ad index
			// and sends OK through keyPressed, which opens an ad link.
			selectedMenu = (MaxMenuItem + 1);

			keyPressed(-5);

		} else if (y > 0 && y < MenuCanvas.addImg.getHeight()) {

			// A tap within the top ad's height selects index 0 and opens an ad link the same way.
			selectedMenu = 0;

			keyPressed(-5);

		} else if (!collision && !boomFlag) {

			/* LEFT HALF STEERS LEFT */
			if (x > 0 && x < screenW / 2) {

				// The left half of the screen acts like the left key and the right half like the
				// right key, using the same toggle rules but without the beginGame check.
				if (right) {
					right = false;
					straight = true;
					left = false;
				} else if (straight) {
					straight = false;
					left = true;
					right = false;

				} else {
					left = true;

				}
			}
			/******/

			if (x > screenW / 2 && x < screenW) {

				/* FOR BACK KEY */
				if (x > (screenW - LoadingCanvas.back.getWidth())&& y > (screenH - LoadingCanvas.back.getHeight())) {

					// The back key corner in the right half returns to the menu.
					if (!collision && !boomFlag) {
						beginGame = false;
						okPressed = false;
						AppMidlet.StartMenuScreen();
					}

				} else {
					if (left) {
						left = false;
						straight = true;
						right = false;
					} else if (straight) {
						straight = false;
						right = true;
						left = false;

					} else {
						right = true;

					}

				}
			}

			// Every tap in the play area also selects the game and presses OK, so the first tap
			// starts a run.
			selectedMenu = MaxMenuItem;
			HandelOKKey();
		}

		mypaint();
	}

	/*************** Pointe Pressed **************/

	protected void pointerPressed(int x, int y) {

		if (!screen_size)
			return;

		if (CurrentScreen == GScreen) {

			// Taps are ignored during a crash. On the result screen, presses go to drawResult's
			// pointerReleased.
			if (collision || boomFlag)
				return;
			calculateSelectionitem(x, y);

		} else
			drawResult.pointerReleased(x, y);

	}

	/*************** Poiner Released ****************/

	protected void pointerReleased(int x, int y) {

		if (!screen_size)
			return;

		/* FOR BACK KEY */

		if (x > (screenW - LoadingCanvas.back.getWidth())
				&& y > (screenH - LoadingCanvas.back.getHeight())){

			if (collision || boomFlag)
				return;

			beginGame = false;
			okPressed = false;
			AppMidlet.StartMenuScreen();
		}
		else {
			straight = true;
			left = false;
			right = false;
		}

	}

	/*************** Poiner dragged ****************/

	protected void pointerDragged(int x, int y) {

	}


    /*
     * ADDS FECTHING FUNCTIONS
     */

    Image defaultAddImg;

    public void adsReceived(Vector vector) {
        // Expects an image at index 0 and its link at index 1, and gives the same ad to both
        // banner slots. A null image falls back to defaultAddImg and a fixed link.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 =(Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);

        // Fall back to the bundled image when no ad image arrived
        if (MenuCanvas.addImg==null) {
            MenuCanvas.addImg = defaultAddImg;
            MenuCanvas.addURL = "http://www.sponsor.example/";
        }
        if (MenuCanvas.addImg1==null) {
            MenuCanvas.addImg1 = defaultAddImg;
            MenuCanvas.addURL1 = "http://www.sponsor.example/";
        }
        mypaint();
    }

    public void adsReceivedError(int i) {
        try {

            // On an ad error, both slots use the bundled image and the fixed link, and no repaint
            // is requested here.
            MenuCanvas.addImg = MenuCanvas.addImg1 = defaultAddImg;
            MenuCanvas.addURL =  "http://www.sponsor.example/";
            MenuCanvas.addURL1 = "http://www.sponsor.example/";

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    private void drawAdd(Graphics g) {
		   // Any exception here ends ad drawing for that frame without stopping the rest of paint.
		   try {

			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				// The yellow box is drawn first and 2 pixels taller, so it shows as a 2-pixel band
				// below the top ad. The second box shows as a band above the bottom ad.
				g.fillRect(0, -AdsHeightDisplacement, MenuCanvas.addImg.getWidth(),
						MenuCanvas.addImg.getHeight()+2);
			}
			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(
						0,
						(screenH - MenuCanvas.addImg1.getHeight()-2)
								+ AdsHeightDisplacement,
						MenuCanvas.addImg1.getWidth(),
						MenuCanvas.addImg1.getHeight());
			}

			// The bottom ad is placed its own height above the screen bottom and then shifted down
			// by AdsHeightDisplacement.
			g.drawImage(MenuCanvas.addImg1, 0, (screenH - MenuCanvas.addImg1.getHeight())
					+ AdsHeightDisplacement, 0);
			g.drawImage(MenuCanvas.addImg, 0, -AdsHeightDisplacement, 0);

		   }catch(Exception e){

		   }
	}

	void openBottumURl() {

		try {
			// Used for selection 0, this opens addURL1 through the device, and any failure is
			// ignored.
			AppMidlet.platformRequest(MenuCanvas.addURL1);

		} catch (Exception ee) {

		}
	}

	void openTopURl() {

		try {
			// Used for selection MaxMenuItem + 1, this opens addURL, and any failure is ignored.
			AppMidlet.platformRequest(MenuCanvas.addURL);

		} catch (Exception ee) {

		}

	}


}
