/*
 * Help screen that scrolls a tall body image between a fixed header at the top and a footer drawn
 * at y 198. Key presses and held keys both move the body 12 px per event. -7 releases the images
 * and returns to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class help  extends Canvas
{
	private final HauntedHouse game;
	public Image header, bottom, main;
	public int scrollY = 63, action = 0;
	
	public help(HauntedHouse hauntedHouse)
	{
		game = hauntedHouse;
	
		setFullScreenMode(true);
		
		try
		{
			header = Image.createImage("/header.png");
			bottom = Image.createImage("/bottom.png");
			main = Image.createImage("/main.png");
		}catch(Exception e){}
	}
	
	public void paint(Graphics g)
	{
		int screenWidth = getWidth();
		int screenHeight = getHeight();
		g.setColor(0, 0, 0);
	    g.fillRect(0, 0, screenWidth, screenHeight);
	    // Drawn first so the header and footer painted after it cover any part scrolled under
	    // them.
	    g.drawImage(main, 0, scrollY, Graphics.TOP | Graphics.LEFT);
	    g.drawImage(header,0, 0, Graphics.TOP | Graphics.LEFT);
	    g.drawImage(bottom,0, 198, Graphics.TOP | Graphics.LEFT);
	}
	
	 public void keyPressed(int keyCode) 
	 {
		 // right soft key
		 if(keyCode == -7)
		 {
			 header = null;
			 bottom = null;
			 main = null;
			 System.gc();
			 game.backFromHelp();
		 }
		 else action = getGameAction(keyCode);
		 
		 if(action == DOWN)
		 {
			 scrollY -= 12;
			 
			 repaint();
		 }
		 else if(action == UP)
		 {
			 scrollY +=12;
			 
			 // 63 is the starting position, so UP never pushes the body below where it began.
			 if(scrollY > 63)
				 scrollY = 63;
			 
			 repaint();
		 }
	 }
	 
	 public void keyRepeated(int keyCode)
	 {
		action = getGameAction(keyCode);
		 
		if(action == DOWN)
		{
			scrollY -= 12;
			 
			repaint();
		}
		else if(action == UP)
		{
			scrollY +=12;
			 
			if(scrollY > 63)
				scrollY = 63;
			 
			repaint();
		}
	 }
}
