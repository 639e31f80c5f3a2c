package unnamed;

import static org.junit.Assert.assertNull;
import static unnamed.Emulator.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Ends the MIDlet, so it runs in a JVM of its own, where no other test's MIDlet is. */
public class ExitTest
{
	static void waitForEnd(HauntedHouse game)
	{
		waitUntil("the MIDlet dropped", () -> MIDletBridge.getMIDletContext(game) == null);
		// destroyApp drops the screens.
		assertNull(game.menu);
	}

	@Test
	public void lastMenuItemAndSoftKeyOnMenuEndTheMidlet()
	{
		HauntedHouse game = start();
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		// The MIDlet's event thread ends with it, so the last key is not waited for.
		display().keyPressed(SELECT);
		waitForEnd(game);
		game = start();
		display().keyPressed(SOFT_RIGHT);
		waitForEnd(game);
	}
}
