/*
 * Game-over screen that flips between two images on its own thread. It then returns to the menu
 * through backToMenu, which drops this screen's thread, game and image references.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Over extends Canvas implements Runnable{
	public HauntedHouse game;
	public Thread thread;
	public Image image;
	public String[] frameNames = {"/g1.png", "/g2.png"};
	
	public Over(HauntedHouse hauntedHouse)
	{
		try
		{
			setFullScreenMode(true);
			thread = new Thread(this);
			game = hauntedHouse;
			// Shown first; run then loads each following frame from its resource path.
			image = Image.createImage(frameNames[0]);
			thread.start();
		}catch(Exception e){}
	}
	
	public void paint(Graphics g)
	{
		try
		{
			int screenWidth = getWidth();
			int screenHeight = getHeight();
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(image, 0, 65, Graphics.LEFT | Graphics.TOP);
		}catch(Exception e){}
	}
	
	public void finish()
	{
		game.backToMenu();
	}
	
	public void run()
	{
		try
		{
			int index = 0;
			int frameCount = 0;
			while(true)
			{
				// After the first image, index toggles 1, 0, 1, 0, 1 while frameCount counts up. At 6
				// the screen ends after 5 more frames, about 1.5 s.
				index++;frameCount++;
				if(index == 2)
					index = 0;
				// finish runs on this thread and returns to the menu, so the loop must break right
				// after it.
				if(frameCount == 6)
				{
					finish();
					break;
				}
				image = Image.createImage(frameNames[index]);
				repaint();
				Thread.sleep(300);
			}
		}catch(Exception e){}
	}
}
