package unnamed;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless host, as the README's start command
 * does in a window, and drives it through the emulator's own key path.
 */
final class Emulator
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT_RIGHT = -7;

	/** Each screen class the display showed while start() waited for the menu, in order. */
	static final List<Class<?>> screensSeen = new ArrayList<Class<?>>();

	static HauntedHouse start()
	{
		Headless.main(new String[] {"--appclassloader", "system", "unnamed.HauntedHouse"});
		screensSeen.clear();
		waitUntil("the menu", () -> {
			Displayable screen = current();
			if(screen != null && (screensSeen.isEmpty() || screensSeen.get(screensSeen.size() - 1) != screen.getClass()))
				screensSeen.add(screen.getClass());
			return screen instanceof MenuList;
		});
		return (HauntedHouse) MIDletBridge.getCurrentMIDlet();
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** The screen shown, or null while no MIDlet or display is there yet. */
	static Displayable current()
	{
		return MIDletBridge.getMIDletAccess() == null || display() == null ? null : display().getCurrent();
	}

	/**
	 * Waits until the event thread has handled every key event put before this call, and then the
	 * screen changes those events put in its queue.
	 */
	static void settle()
	{
		for(int round = 0; round < 2; round++)
		{
			final boolean[] done = {false};
			Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> done[0] = true);
			waitUntil("the event thread", () -> done[0]);
		}
	}

	/** Each key pressed and released in turn, and handled by the current screen. */
	static void press(int... codes)
	{
		for(int code : codes)
		{
			// A game canvas's key poll locks the canvas, so it sees the pair as one tap.
			synchronized(current())
			{
				display().keyPressed(code);
				display().keyReleased(code);
			}
			settle();
		}
	}

	/** Opens a menu item as a player does: UP to the first item, DOWN to the item, then Enter. */
	static void open(int item)
	{
		press(UP, UP, UP, UP, UP);
		for(int i = 0; i < item; i++)
			press(DOWN);
		press(SELECT);
	}

	static void waitFor(final Class<?> screen)
	{
		waitUntil(screen.getSimpleName(), () -> screen.isInstance(current()));
	}

	static void waitUntil(String what, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 15000;
		while(!condition.getAsBoolean())
		{
			if(System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			pause(10);
		}
	}

	static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}catch(InterruptedException e){}
	}
}
