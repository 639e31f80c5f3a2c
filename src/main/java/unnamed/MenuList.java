/*
 * Draws the main menu with an arrow beside the selected entry and turns key presses into actions.
 * UP and DOWN move the selection among six entries, and -5 or -6 opens the chosen one through the
 * game object.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuList extends Canvas
{
	public int selected, choice, arrowY, width, height;
	public Image menuImage, arrowImage;
	public HouseCanvas canvas;
	private HauntedHouse game;
	
	public MenuList(HauntedHouse hauntedHouse)
	{
		try
		{
			// The arrow's y tracks selected: 59 plus 15 per entry, so entries 0 to 5 sit at 59,
			// 74, 89, 104, 119 and 134.
			arrowY = 59;
			setFullScreenMode(true);
			game = hauntedHouse;
			height = getHeight();
			width = getWidth();
			menuImage = Image.createImage("/menu.png");
			arrowImage = Image.createImage("/arrow.png");
		}catch(Exception e){}
	}
	
	public void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);
		g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(arrowImage, 20, arrowY, Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) 
	{
		// right soft key
		if(keyCode == -7)
			game.quit();
		
		if(keyCode == -5 || keyCode == -6)
		{
			choice = selected;
			switch(choice)
			{
				case 0:
					setFullScreenMode(true);
					// Both static flags are reset so the new game's star threads keep running.
					GameThread.exit = false;
					GameThread.halt = false;
					canvas = new HouseCanvas(game);
					game.gameCanvas = canvas;
					game.startGame();
					break;
				case 1:
					setFullScreenMode(true);
					game.showHelp();
					break;
				case 2:
					setFullScreenMode(true);
					game.showHighScores();
					break;
				case 3:
					setFullScreenMode(true);
					game.showSettings();
					break;
				case 4:
					game.showAbout();
					break;
				case 5:
					game.quit();
					break;
			}
		}
		
	    int key = getGameAction(keyCode);
	    
	    if(key == UP) 
	    {
	    	selected--;
	    	
	    	if(selected < 0)
	        	selected = 0;
	        
	    	arrowY -= 15;
	    
	    	// Clamped separately from selected; at the ends both stop, which keeps arrowY equal to
	    	// 59 + 15 × selected.
	    	if(arrowY < 59)
	        	arrowY = 59;
	    }
	    
	    else if(key == DOWN) 
	    {
	        arrowY += 15;
	        selected++;
	       
	        if(selected > 5)
	            selected = 5;
	        
	        if(arrowY > 134)
	            arrowY = 134;
	    }
	   
	    repaint();
	}
}
