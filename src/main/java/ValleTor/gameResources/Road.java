/*
 * Scrolls the road background by stacking two full-screen road tiles, each with a footpath image
 * drawn on top, and moving both down while the game runs. LoadImages must come before
 * createSprite, which builds sprites from the loaded images, and setCoordinates must run before
 * drawRoad, which reads roadTileX and roadTileY. Scrolling checks the same GameCanvas.beginGame
 * and GameCanvas.okPressed flags as OtherCars, so both stop on the same frame.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Road 
{
    Image imgRoad;
    Image imgFootPath;
    public Sprite[] spriteRoad;
    public Sprite[] spritefootpath;
    GameCanvas GC;
    int screenH=Constants.CANVAS_HEIGHT;
    int screenW=Constants.CANVAS_WIDTH;
    
    int[] roadTileX;
    int[] roadTileY;
    int MaxBackground = 2;
    /**
     * Pixels the tiles move down per running frame; static, and reset to 20 by the constructor.
     */
    public static int roadSpeed = 20;
    public int footPathWidth;
    
    
    public Road(GameCanvas GC) 
    {
        this.GC = GC;
        MaxBackground = 2;
        roadSpeed = 20;
    }

    public void LoadImages() 
    {
        try 
        {
            imgRoad = LoadingCanvas.scaleImage(Image.createImage("/res/item/road.png"), screenW, screenH);
        } 
        catch (Exception e) 
        {
            System.out.println("Car Game Exception");
        }
        try 
        {
            // Road and footpath are each scaled to the full screen and later drawn at the same
            // spot, the footpath layered over the road.
            imgFootPath = LoadingCanvas.scaleImage(Image.createImage("/res/item/footpath.png"), screenW, screenH);
        } 
        catch (Exception e)
        {
            System.out.println("Car Game Exception");
        }
        
        // Matches the footpathSize OtherCars uses for its lane limits, 24 on a 240-wide screen.
        footPathWidth=(int)(screenW*0.1);
    }

    public void createSprite() 
    {
        spriteRoad = new Sprite[MaxBackground];
        spritefootpath = new Sprite[MaxBackground];
        for (int i = 0; i < MaxBackground; i++) 
        {
            spriteRoad[i] = new Sprite(imgRoad, imgRoad.getWidth(), imgRoad.getHeight());
            spritefootpath[i] = new Sprite(imgFootPath, imgFootPath.getWidth(), imgFootPath.getHeight());
        }       
    }

    public void setCoordinates() 
    {
        MaxBackground = 2;
        roadTileX = new int[MaxBackground];
        roadTileY = new int[MaxBackground];
        int tileY = 0;
        for (int i = 0; i < MaxBackground; i++) {
            roadTileY[i] = tileY;
            // Tile 1 sits one image height above tile 0, so the pair covers the screen and the
            // stretch just above it.
            tileY = tileY - imgRoad.getHeight();
            roadTileX[i] = 0;
        }
    }

    public void drawRoad(Graphics g) 
    {
        spriteRoad[0].setFrame(0);
        spriteRoad[0].setPosition(roadTileX[0], roadTileY[0]);
        spriteRoad[0].paint(g);        
        spritefootpath[0].setFrame(0);
        spritefootpath[0].setPosition(roadTileX[0], roadTileY[0]);
        spritefootpath[0].paint(g);        
        spriteRoad[1].setFrame(0);
        spriteRoad[1].setPosition(roadTileX[1], roadTileY[1]);
        spriteRoad[1].paint(g); 
        spritefootpath[1].setFrame(0);
        spritefootpath[1].setPosition(roadTileX[1], roadTileY[1]);
        spritefootpath[1].paint(g); 
        
        if (GameCanvas.beginGame && GameCanvas.okPressed) 
        {
            for (int i = 0; i < MaxBackground; i++) 
            {
                // With a 320-high tile and roadSpeed 20, tile 0 reaches 320 after 16 steps while
                // tile 1 would reach 0; the reset puts them at 0 and -320, the same picture, so
                // the scroll looks seamless when the speed divides the height.
                roadTileY[i] = roadTileY[i] + roadSpeed;
                // once the first tile has scrolled off, stack the tiles again from the top
                if (roadTileY[0] >= screenH) 
                {
                    int tileY = 0;
                    for (int j = 0; j < MaxBackground; j++) 
                    {
                        roadTileY[j] = tileY;
                        tileY = tileY - imgRoad.getHeight();
                        roadTileX[j] = 0;
                    }
                    // Only tile 0 triggers the reset, which happens during i = 0; break skips
                    // moving tile 1, since the reset already placed it.
                    break;
                }
            }
        }
    }
}
