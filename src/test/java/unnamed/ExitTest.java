package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static unnamed.Emulator.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Ends the MIDlet, so it runs in a JVM of its own, where no other test's MIDlet is. */
public class ExitTest
{
	/** Presses the key that ends the MIDlet, and waits until its event thread has finished. */
	static void end(HauntedHouse game, int key) throws InterruptedException
	{
		Thread[] events = new Thread[1];
		Display.getDisplay(game).callSerially(() -> events[0] = Thread.currentThread());
		waitUntil("the event thread", () -> events[0] != null);
		display().keyPressed(key);
		events[0].join(15000);
		assertFalse(events[0].isAlive());
		assertNull(MIDletBridge.getMIDletContext(game));
		// destroyApp drops the screens.
		assertNull(game.menu);
	}

	@Test
	public void lastMenuItemAndSoftKeyOnMenuEndTheMidlet() throws InterruptedException
	{
		HauntedHouse game = start();
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		end(game, SELECT);
		end(start(), SOFT_RIGHT);
	}
}
