/*
 * Shows a full-screen canvas that paints three images over a black fill and returns to the game
 * when the right soft key is pressed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About extends Canvas {

	private final HauntedHouse game;
	public Image header;
	public Image bottom;
	public Image main1;
	public int selection = 0;

	public About(HauntedHouse hauntedHouse) {
		game = hauntedHouse;
		setFullScreenMode(true);
		// If any image fails to load, the exception is swallowed and that image field stays null.
		try {
			header = Image.createImage("/header.png");
			bottom = Image.createImage("/bottom.png");
			main1 = Image.createImage("/main1.png");
		} catch (Exception ex) {
		}
	}

	public void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);
		g.drawImage(header, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The images sit at fixed y offsets of 0, 65 and 200 from the top-left, whatever the
		// screen height.
		g.drawImage(main1, 0, 65, Graphics.TOP | Graphics.LEFT);
		g.drawImage(bottom, 0, 200, Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		// -7 is the right soft key
		if (keyCode == -7) {
			game.backFromHelp();
		}
	}
}
