/*
 * Holds an image and its position; draw places the image with its top-left corner at (x, y), both
 * 0 until set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HouseSprite
{
    public int x, y;
    public Image image;
    
    public HouseSprite(Image image)
    {
        this.image = image;
    }
    
    public void draw(Graphics g)
    {
    	g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
    
    public int getX()
    {
        return this.x;
    }
    
    public void setX(int x)
    {
        this.x = x;
    }
    
    public int getY()
    {
        return this.y;
    }
    
    public void setY(int y)
    {
        this.y = y;
    }
}
