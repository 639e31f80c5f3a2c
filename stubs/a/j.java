/*
 * Stand-in for the library "a.j" that the MIDlet was linked against and that is not to be had.
 * It holds only the members HauntedHouse calls, each passing straight to MIDP.
 */
package a;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class j
{
	public static MIDlet a_8;
	public static j a_6 = new j();

	public static Displayable a(Display display)
	{
		return display.getCurrent();
	}

	public static void a(Display display, Displayable screen)
	{
		display.setCurrent(screen);
	}

	public static void c()
	{
		a_8.notifyDestroyed();
	}

	public void f()
	{
	}
}
