/*
 * Runs the game as a MIDlet and moves the player between screens: Logo, then SplashScreen, then
 * the menu. From the menu the game canvas, help, scores, settings and about screens open. Screens
 * call back into the show and back methods here. The menu built by showMenu is reused when
 * returning, so showMenu must run before any back method.
 */
package unnamed;

import a.j;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class HauntedHouse extends MIDlet
{	
	public int level, stage, lives, score;
	public boolean soundOn;
	private boolean paused, initialized;
	public HouseCanvas gameCanvas;
	public MenuList menu;
	public Over overScreen;
	public Effects effects;
  
	public void init()
	{
		stage = 1;
		lives = 3;
		paused = false;
		score = 0;
		effects = new Effects("menus");
		soundOn = true;
	}
	    
	public void startApp()
	{
		// startApp can be called again after a pause; the flag keeps init from resetting stage,
		// lives and score on resume.
		if(!initialized)
	    {
			initialized = true;
			init();
	    }
	    
	    if(j.a(Display.getDisplay(this)) == null)
	        j.a(Display.getDisplay(this), new Logo(this));
	}
	    
	public void pauseApp()
	{
		
	}
	
	public void destroyApp(boolean unconditional)
	{
		menu = null;
		gameCanvas = null;
		System.gc();
		j.c();
	}
	    
	public void showMenu()
	{
	    menu = new MenuList(this);
	    j.a(Display.getDisplay(this), menu);
	}
	    
	public void quit()
	{
	    destroyApp(true);
	    j.c();
	}
	
	public void backToMenu()
	{
		j.a(Display.getDisplay(this), menu);
		overScreen.thread = null;
		overScreen.game = null;
		overScreen.image = null;
		overScreen = null;
		System.gc();
	}
	   
	public void showHelp()
	{
	    j.a(Display.getDisplay(this), new help(this));
	}
	    
	public void showAbout()
	{
	    j.a(Display.getDisplay(this), new About(this));
	}
	    
	public void backFromHelp()
	{
	    j.a(Display.getDisplay(this), menu);
	}
	    
	public void startGame()
	{
	    // Expects gameCanvas to be set already, as the menu does before calling this.
	    j.a(Display.getDisplay(this), gameCanvas);
	    gameCanvas.startThread();
	}
	
	public void showSplash()
	{
	    j.a(Display.getDisplay(this), new SplashScreen(this));
	}
	
	public void backFromScores()
	{
	    j.a(Display.getDisplay(this),  menu);
	}
	
	public void showHighScores()
	{
	    j.a(Display.getDisplay(this), new highScoreScreen(this));
	}
	
	public void showOver()
	{
		overScreen = new Over(this);
		j.a(Display.getDisplay(this), overScreen);
	}
	
	public void newGame()
	{
		// Cleared first so GameThread loops started for the new game run instead of ending at
		// once.
		GameThread.halt = false;
		gameCanvas = null;
		
		System.gc();
		
		gameCanvas = new HouseCanvas(this);
		j.a(Display.getDisplay(this), gameCanvas);
	    
	    gameCanvas.startThread();
	}
	
	public void showSettings()
	{
	    j.a(Display.getDisplay(this), new Settings(this));
	}
	
	public void applySound()
	{
		// Follows soundOn, which init sets to true and Settings changes.
		if(soundOn)
			effects.play();
		
		else
			effects.stop();
	}
	
	public void startAppGS()
	{
		j.a_6.f();
	}
	    
	public HauntedHouse()
	{
		j.a_8 = this;
	}
}
