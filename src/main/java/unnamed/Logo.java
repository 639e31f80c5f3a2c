/*
 * Shows the logo image on a full-screen canvas for about 2 seconds from its own thread. finish
 * then drops its references and asks the game to show the splash screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Logo extends Canvas implements Runnable
{
	private HauntedHouse game;
	public Image image;
	public Thread thread;
	
	public Logo(HauntedHouse hauntedHouse)
	{
		try
		{
			thread = new Thread(this);
			game = hauntedHouse;
			setFullScreenMode(true);
			image = Image.createImage("/Logo.png");
			thread.start();
		}catch(Exception e){}
	}
	
	public void run()
	{
		try
		{
			repaint();
			Thread.sleep(2000);
			System.gc();
			finish();
		}catch(Exception e)
		{
			System.out.println("Exception in Logo.java");
		}
	}
	
	public void paint(Graphics g)
	{
		int screenWidth = getWidth();
		int screenHeight = getHeight();
		// This colour fills any area the image leaves uncovered.
		g.setColor(124, 26, 129);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
	
	public void finish()
	{
		thread = null;
		image = null;
		System.gc();
		game.showSplash();
		// Cleared only after showSplash, which still needs it.
		game = null;
	}
}
