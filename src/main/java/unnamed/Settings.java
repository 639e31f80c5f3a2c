/*
 * Lets the player switch sound on or off. UP and DOWN change only a local copy of soundOn and swap
 * the two option images. The choice is written to the game and applied only on -5 or -6, while -7
 * returns to the menu without saving.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Settings extends Canvas
{
	public HauntedHouse game;
	public Image background, firstImage, secondImage;
	public boolean soundOn;
	
	public Settings(HauntedHouse hauntedHouse)
	{
		game = hauntedHouse;
		soundOn = game.soundOn;
		setFullScreenMode(true);
		
		try
		{
			background = Image.createImage("/setting.png");
			// The pair is ordered by state, so the image placed first shows the current choice; UP
			// and DOWN below reuse the same two orders.
			if(soundOn)
			{
				firstImage = Image.createImage("/dd1.png");
				secondImage = Image.createImage("/dd2.png");
			}
			else
			{
				firstImage = Image.createImage("/dd2.png");
				secondImage = Image.createImage("/dd1.png");
			}
		}catch(Exception e){}
	}
	
	public void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(firstImage, 75, 109, Graphics.TOP | Graphics.LEFT);
		g.drawImage(secondImage, 75, 137, Graphics.TOP | Graphics.LEFT);
	}
	
	public void keyPressed(int keyCode)
	{
		try
		{
			int key = getGameAction(keyCode);
			// right soft key
			if(keyCode == -7)
			{
				System.gc();
				game.backToMenu();
			}
			if(keyCode == -11)
				game.quit();
			if(key == UP)
			{
				soundOn = true;
				firstImage = Image.createImage("/dd1.png");
				secondImage = Image.createImage("/dd2.png");
				repaint();
			}
			else if(key == DOWN)
			{
				soundOn = false;
				firstImage = Image.createImage("/dd2.png");
				secondImage = Image.createImage("/dd1.png");
				repaint();
			}else if(keyCode == -6 || keyCode == -5)
			{
				// applySound reads game.soundOn, so it must be set before that call.
				game.soundOn = soundOn;
				game.applySound();
				System.gc();
				game.backToMenu();
			}
		}catch(Exception e){}
	}
}
