/*
 * Static scores screen: paint stacks a header, the main2 image at y 65 and a footer at y 195 on a
 * black background. Only the right soft key (-7) does anything, returning to the menu through the
 * game object.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class highScoreScreen extends Canvas
{
	private final HauntedHouse game;
	public Image header, bottom, content;
	public int scroll = 0;
	
	public void paint(Graphics g)
	{
		int screenWidth = getWidth();
		int screenHeight = getHeight();
		g.setColor(0, 0, 0);
	    g.fillRect(0, 0, screenWidth, screenHeight);
	    g.drawImage(header, 0, 0, Graphics.TOP | Graphics.LEFT);
	    g.drawImage(content, 0, 65, Graphics.TOP | Graphics.LEFT);
	    g.drawImage(bottom, 0, 195, Graphics.TOP | Graphics.LEFT);
	}
	
	public void keyPressed(int keyCode) 
	{
		// right soft key
		if(keyCode == -7)
			game.backFromScores();
	}
	
	public highScoreScreen(HauntedHouse hauntedHouse)
	{
		game = hauntedHouse;
		setFullScreenMode(true);
		
		try
		{
			header = Image.createImage("/header.png");
			bottom = Image.createImage("/bottom.png");
			content = Image.createImage("/main2.png");
		} catch(Exception e){}
	}
}
