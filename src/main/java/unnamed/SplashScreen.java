/*
 * Shows the splash image full screen for about 2 seconds from its own thread. finish then releases
 * its image and thread and opens the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable
{
	private HauntedHouse game;
	public Thread thread;
	public Image image;
		  
	public SplashScreen(HauntedHouse hauntedHouse)
	{
		try
		{
			thread = new Thread(this);
			game = hauntedHouse;
			setFullScreenMode(true);
			image = Image.createImage("/splash.png");
			thread.start();
		}catch(Exception e){}
	}
	
	public void run()
	{
		try
		{
			repaint();
			// The wait runs on this screen's thread, so the constructor returns at once.
			Thread.sleep(2000);
			System.gc();
			finish();
		}catch(Exception e){}
	}
		  
	public void paint(Graphics g)
	{
		int screenWidth = getWidth();
		int screenHeight = getHeight();
		g.setColor(124, 26, 129);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
		  
	public void finish()
	{
		thread = null;
		image = null;
		System.gc();
		// Sound starts here, before the menu appears, following the game's soundOn setting.
		game.applySound();
		game.showMenu();
	}
}
