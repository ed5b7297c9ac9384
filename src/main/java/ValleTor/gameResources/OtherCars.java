/*
 * Manages two groups of four traffic sprites that scroll down the road toward the player's car. It
 * draws them, detects crashes and respawns each group above the screen. Call order matters:
 * LoadImages fills imageOtherCars, createSprite builds sprites from those images, setCoordinates
 * uses their sizes to place both groups, and drawOtherCars then runs once per frame. Positions
 * live in the variedX and variedY arrays, indexed the same as the sprite arrays. Slot 3 of each
 * group also drifts sideways with dx_truck_1 or dx_truck_2, and slot 1 with the shared dx_car.
 * Movement, bouncing and collision checks happen only while GameCanvas.beginGame and
 * GameCanvas.okPressed are both set.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class OtherCars 
{
    Image[] imageOtherCars;
    Sprite[] spriteOtherCars_1;
    Sprite[] spriteOtherCars_2;
    int screenW=Constants.CANVAS_WIDTH;
    int screenH=Constants.CANVAS_HEIGHT;
    int maxOtherCars=4;
    public int footpathSize;
    int[]lanesA;
    int[]lanesB;
    GameCanvas GC;
    int[] variedXOtherCars_1;
    int[] variedYOtherCars_1;
    int[] variedXOtherCars_2;
    int[] variedYOtherCars_2;
    /**
     * Static, so shared by every instance; the constructor resets both to 1, giving one pixel of
     * sideways drift per frame.
     */
    public static int dx_truck_1 = 0;
    public static int dx_truck_2 = 0;
    int dx_car = 0;
    int frame = 0;
    /**
     * Pixels each car moves down per running frame; static, and the constructor sets it to 3,
     * overriding this initializer.
     */
    public static int speed = 5;
    int car_gap;

    public OtherCars(GameCanvas GC) 
    {
        this.GC = GC;
        maxOtherCars = 4;
        car_gap = screenH / 2 - GameCanvas.AdsHeightDisplacement - 50;
        lanesA = new int[maxOtherCars];
        lanesB = new int[maxOtherCars];
        dx_truck_1 = 1;
        dx_truck_2 = 1;
        frame=0;
        speed=3;
        dx_car = 1;
        variedXOtherCars_1 = new int[maxOtherCars];
        variedYOtherCars_1 = new int[maxOtherCars];
        variedXOtherCars_2 = new int[maxOtherCars];
        variedYOtherCars_2 = new int[maxOtherCars];
        // On a 240-wide screen this is 24 pixels, the same tenth of the width that Road uses for
        // footPathWidth.
        footpathSize= (int) (0.1*screenW);
    }

    public void LoadImages() 
    {
        imageOtherCars = new Image[maxOtherCars];
        for (int i = 0; i < maxOtherCars; i++) {
            try 
            {
                // Images 1.png to 4.png are scaled to about 0.0917 of the screen width and an
                // eighth of its height, 22 x 40 on a 240 x 320 screen; a failed load only prints a
                // message and leaves that slot null.
                imageOtherCars[i] = LoadingCanvas.scaleImage(Image.createImage("/res/item/" + (i+1) + ".png"), (int)(0.09166666666666666* screenW), (int)(0.125*screenH));
            } catch (Exception e) 
            {
                System.out.println("Other cars Exception");
            }
        }
    }

    public void createSprite() 
    {
        spriteOtherCars_1 = new Sprite[maxOtherCars];
        spriteOtherCars_2 = new Sprite[maxOtherCars];
        // Frame width and height equal the image size, so each sprite has a single frame, frame 0;
        // slot i in both groups shares one image, so they look alike.
        for(int i=0; i<maxOtherCars-1;i++)
            {
        spriteOtherCars_1[i] = new Sprite(imageOtherCars[i],imageOtherCars[i].getWidth(),imageOtherCars[i].getHeight());
            spriteOtherCars_2[i] = new Sprite(imageOtherCars[i],imageOtherCars[i].getWidth(),imageOtherCars[i].getHeight());
            }
        // The last slot is built outside the loop but in the same way as the others.
        spriteOtherCars_1[maxOtherCars-1] = new Sprite(imageOtherCars[maxOtherCars-1],imageOtherCars[maxOtherCars-1].getWidth(),imageOtherCars[maxOtherCars-1].getHeight());
        spriteOtherCars_2[maxOtherCars -1] = new Sprite(imageOtherCars[maxOtherCars -1],imageOtherCars[maxOtherCars -1].getWidth(),imageOtherCars[maxOtherCars -1].getHeight());
    }

    public void setCoordinates() 
    {
       ExactRandom( lanesA);
       ExactRandom( lanesB);
        // Each ExactRandom_forY value already sits half a screen higher than its band before the
        // group-2 adjustment below.
        ExactRandom_forX(variedXOtherCars_1);
        ExactRandom_forX(variedXOtherCars_2);
        ExactRandom_forY(variedYOtherCars_1);
        ExactRandom_forY(variedYOtherCars_2);
        
        // the second group starts further above the screen
        for (int i = 0; i <maxOtherCars; i++) 
        {
            // Negating flips the band order and the ten-image offset lifts the group clear: with
            // screenH 320 and 40-high images, the first band's -159..-120 becomes -280..-241 and
            // the last band's 80..120 becomes -520..-480, while group 1 keeps unflipped values,
            // two of which (0..40 and 80..120) start on screen.
            variedYOtherCars_2[i]=- variedYOtherCars_2[i];
            variedYOtherCars_2[i]=variedYOtherCars_2[i]-(10*imageOtherCars[1].getHeight());
        }
    }

    public void drawOtherCars(Graphics g) 
    {
      int count1=0;
      int count2=0;
        // Slots 0 to 2 are drawn with frame 0; slot 3 uses the shared frame field, which the
        // bounce checks below reset to 0.
        for(int i=0;i<maxOtherCars-1;i++)
            {
        spriteOtherCars_1[i].setFrame(0);
        spriteOtherCars_1[i].setPosition(variedXOtherCars_1[i], variedYOtherCars_1[i]);
        spriteOtherCars_1[i].paint(g);
            }
        
        spriteOtherCars_1[maxOtherCars-1].setFrame(frame);
        spriteOtherCars_1[maxOtherCars-1].setPosition(variedXOtherCars_1[maxOtherCars-1], variedYOtherCars_1[maxOtherCars-1]);
        spriteOtherCars_1[maxOtherCars-1].paint(g);
        
        for(int i=0;i<maxOtherCars-1;i++)
            {
        spriteOtherCars_2[i].setFrame(0);
        spriteOtherCars_2[i].setPosition(variedXOtherCars_2[i], variedYOtherCars_2[i]);
        spriteOtherCars_2[i].paint(g);
            }
        spriteOtherCars_2[maxOtherCars-1].setFrame(frame);
        spriteOtherCars_2[maxOtherCars-1].setPosition(variedXOtherCars_2[maxOtherCars-1], variedYOtherCars_2[maxOtherCars-1]);
        spriteOtherCars_2[maxOtherCars-1].paint(g);
        
        // Drawing happens on every call, but movement and collision only while the game runs, so a
        // stopped game still shows the cars frozen in place.
        if (GameCanvas.beginGame && GameCanvas.okPressed)
        {
            for(int i=0;i<maxOtherCars;i++)
            {
                // Pixel-level collision against the player's sprite; a hit clears beginGame, which
                // halts this block and Road's scrolling from the next frame, and sets boomFlag.
                if(GameCanvas.spriteCar.collidesWith(spriteOtherCars_1[i], true) || GameCanvas.spriteCar.collidesWith(spriteOtherCars_2[i], true))
                    {
                        GameCanvas.beginGame=false;
                        GameCanvas.boomFlag=true;
                }
            }
            // trucks and one car bounce sideways between the footpaths
            if (variedXOtherCars_2[maxOtherCars -1] <= footpathSize) {
                dx_truck_2 = Math.abs(dx_truck_2);
                frame = 0;
            }
            // The right limit keeps the whole sprite on the road: 240 - 24 - 22 = 194 on a
            // 240-wide screen.
            if (variedXOtherCars_2[maxOtherCars -1] >= screenW -footpathSize-imageOtherCars[maxOtherCars -1].getWidth()) {
                dx_truck_2 = -Math.abs(dx_truck_2);
                frame = 0;
            }
            if (variedXOtherCars_1[maxOtherCars -1] <= footpathSize) {
                dx_truck_1 = Math.abs(dx_truck_1);
                frame = 0;
            }
            if (variedXOtherCars_1[maxOtherCars -1] >= screenW -footpathSize-imageOtherCars[maxOtherCars -1].getWidth()) {
                dx_truck_1 = -Math.abs(dx_truck_1);
                frame = 0;
            }

            // dx_car drives slot 1 of both groups. An edge hit in either group turns both back
            // inward.
            if (variedXOtherCars_2[maxOtherCars -3] <= footpathSize) {
                dx_car = Math.abs(dx_car);
                frame = 0;
            }
            if (variedXOtherCars_2[maxOtherCars -3] >= screenW - footpathSize-imageOtherCars[maxOtherCars -3].getWidth()) {
                dx_car = -Math.abs(dx_car);
                frame = 0;
            }
            if (variedXOtherCars_1[maxOtherCars -3] <= footpathSize) {
                dx_car = Math.abs(dx_car);
                frame = 0;
            }
            if (variedXOtherCars_1[maxOtherCars -3] >= screenW - footpathSize-imageOtherCars[maxOtherCars -3].getWidth()) {
                dx_car = -Math.abs(dx_car);
                frame = 0;
            }

            // Horizontal moves come after all edge checks, so each direction used here already
            // reflects this frame's positions.
            variedXOtherCars_1[maxOtherCars -1] = variedXOtherCars_1[maxOtherCars -1] + dx_truck_1;
            variedXOtherCars_2[maxOtherCars -1] = variedXOtherCars_2[maxOtherCars -1] + dx_truck_2;
            variedXOtherCars_1[maxOtherCars -3] = variedXOtherCars_1[maxOtherCars -3] + dx_car;
            variedXOtherCars_2[maxOtherCars -3] = variedXOtherCars_2[maxOtherCars -3] + dx_car;

            for(int i=0;i<maxOtherCars;i++)
            {
            variedYOtherCars_1[i]=variedYOtherCars_1[i]+speed;
            variedYOtherCars_2[i]=variedYOtherCars_2[i]+speed;
            
                // count1 and count2 are locals rebuilt on each call, so a group respawns only when
                // all four of its cars are below the bottom edge in the same frame.
                if (variedYOtherCars_1[i]>screenH)
                {
                 count1++;
                }
                if (variedYOtherCars_2[i]>screenH)
                {
                 count2++;
                }
            }
            // a group is respawned once all its cars have left the screen
            if(count1>=maxOtherCars)
            {
            count1=0;
            setsNewCoordinates_1(variedXOtherCars_1, variedYOtherCars_1);
                
            }
            if(count2>=maxOtherCars)
            {
            count2=0;
            setsNewCoordinates_2(variedXOtherCars_2, variedYOtherCars_2);
                
            }
            
            
        }
               
      }

     /**
      * Respawns group 1 the way setCoordinates places group 2, so after its first pass group 1
      * also restarts entirely above the screen.
      */
     void setsNewCoordinates_1(int[] x, int[] y) 
    {
	      ExactRandom_forX(x);
              ExactRandom_forY(y);
              for (int i = 0; i <maxOtherCars; i++) 
        {
            y[i]=- y[i];
            y[i]=y[i]-(10*imageOtherCars[1].getHeight());
        }
        
    }
     /**
      * Same placement for group 2; the two methods differ only in name.
      */
     void setsNewCoordinates_2(int[] x, int[] y) 
    {
	      ExactRandom_forX(x);
              ExactRandom_forY(y);
              for (int i = 0; i <maxOtherCars; i++) 
        {
            y[i]=- y[i];
            y[i]=y[i]-(10*imageOtherCars[1].getHeight());
        }    
        
    }
    
     // fills the array with distinct random x positions between the footpaths
     public void ExactRandom_forX(int[] values) 
    {
    // i counts filled slots; a draw matching any current entry is discarded and retried, so the
    // loop ends only after maxOtherCars accepted values.
    int i = 0;
    boolean UnfilledArray = true;
    boolean Found = false;
    while (UnfilledArray) 
        {
	// On a 240 x 320 screen with 22-wide images this draws 24 to 193.
	int RandomNumber = randam(footpathSize, screenW-footpathSize-imageOtherCars[maxOtherCars -1].getWidth());
	for (int j = 0; j < maxOtherCars; j++) 
            {
		if (values[j] == RandomNumber) 
                    {
                        Found = true;
                        break;
                    }
            }
	if (Found) 
            {
                Found = false;
            } 
              else 
            {
                values[i] = RandomNumber;
		i++;
            }
	if (i > maxOtherCars- 1 || i > values.length) 
        {
		UnfilledArray = false;
        }

        }
    }
    // fills the array with distinct random y positions, one per vertical band
    public void ExactRandom_forY(int[] values)
    {
    // The screen is split into maxOtherCars equal bands and slot i draws from band i, keeping cars
    // vertically apart; with screenH 320 each band is 80 high.
    int bandStart = 1;
    int bandEnd = (screenH) / maxOtherCars;
    int bandHeight = (screenH) / (maxOtherCars);
    // lastTop keeps the image inside its band: 80 - 40 = 40 for the first band, so randam(1, 41)
    // yields 1 to 40.
    int lastTop = bandEnd- imageOtherCars[1].getHeight();
    int i = 0;
    boolean UnfilledArray = true;
    boolean Found = false;
    while (UnfilledArray) 
    {
	int RandomNumber = randam(bandStart, lastTop + 1);
	for (int j = 0; j < maxOtherCars; j++)
        {
            if (values[j] == RandomNumber)
            {
		Found = true;
		break;
            }
        }
	if (Found)
        {
            Found = false;
        } 
        else 
        {
            // Shifting by half a screen moves every band upward: the first band's 1..40 becomes
            // -159..-120 and the fourth band's 240..280 becomes 80..120.
            RandomNumber = RandomNumber-(screenH/2);
            values[i] = RandomNumber;
            i++;
            // Only an accepted value advances to the next band, so a rejected draw is retried
            // within the same band.
            bandStart = bandEnd;
    	    bandEnd += bandHeight;  
                lastTop = bandEnd -imageOtherCars[1].getHeight();
    	}
	if (i > maxOtherCars- 1 || i > values.length) 
        {
		UnfilledArray = false;
        }
    }
    }
     // fills the array with distinct random numbers below maxOtherCars + 1
     public void ExactRandom(int[] values)
    {
    int i = 0;
    boolean UnfilledArray = true;
    boolean Found = false;
    while (UnfilledArray) 
    {
        // randam(0, maxOtherCars + 1) returns 0 to 4.
        int RandomNumber = randam(0, maxOtherCars + 1);
        for (int j = 0; j < maxOtherCars; j++) 
        {
            if (values[j] == RandomNumber) {
                Found = true;
                break;
            }
        }
        if (Found)
        {
            Found = false;
        } 
        else 
        {
            values[i] = RandomNumber;
            i++;
        }
        if (i > maxOtherCars- 1 || i > values.length) 
        {
            UnfilledArray = false;
        }
    }
    }
    public static int randam(int st, int end) 
    {
        // A new Random is created on each call.
        Random random = new Random();
        // For example randam(24, 194) returns 24 plus the absolute random value modulo 170, so 24
        // to 193; end must exceed st, since equal values make the modulo divide by zero and throw
        // ArithmeticException.
        int no = (random.nextInt());
        no = Math.abs(no);
        return st + (no % (end - st));
    }
     
}
