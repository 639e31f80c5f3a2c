/*
 * Runs menu-level checks on one MIDlet that startMidlet launches once and every test shares
 * through the static game field. Tests may run in any order, so each ends back on the menu. open()
 * first presses UP five times, so a selection left by an earlier test does not matter.
 * Emulator.press waits for the event thread before any assertion reads screen fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest
{
	static HauntedHouse game;

	@BeforeClass
	public static void startMidlet()
	{
		game = start();
	}

	@Test
	public void startShowsLogoSplashThenMenuWithMusic()
	{
		assertEquals(Arrays.asList(Logo.class, SplashScreen.class, MenuList.class), screensSeen);
		assertEquals(Player.STARTED, game.effects.player.getState());
	}

	@Test
	public void menuMovesSelectionAndArrowTogetherWithinSixItems()
	{
		MenuList menu = game.menu;
		// Seven DOWNs on six items stop at index 5; the asserted arrow positions step 15 px per
		// item, 74 at item 1 and 134 at item 5.
		press(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(5, menu.selected);
		assertEquals(134, menu.arrowY);
		press(UP, UP, UP, UP, UP, UP, UP, DOWN);
		assertEquals(1, menu.selected);
		assertEquals(74, menu.arrowY);
		press(SELECT);
		assertTrue(current() instanceof help);
		press(SOFT_RIGHT);
		assertSame(menu, current());
	}

	@Test
	public void helpScrollsDownFreelyAndUpToItsTop()
	{
		open(1);
		help screen = (help) current();
		// Each DOWN lowers scrollY by 12 from its top value 63, so two give 39; three UPs return
		// it to 63, and the third is ignored at the top.
		press(DOWN, DOWN);
		assertEquals(39, screen.scrollY);
		press(UP, UP, UP);
		assertEquals(63, screen.scrollY);
		display().keyRepeated(DOWN);
		settle();
		assertEquals(51, screen.scrollY);
		press(SOFT_RIGHT);
		assertSame(game.menu, current());
	}

	@Test
	public void highScoresAndAboutOpenFromMenuAndSoftKeyReturns()
	{
		open(2);
		assertTrue(current() instanceof highScoreScreen);
		press(SOFT_RIGHT);
		assertSame(game.menu, current());
		open(4);
		assertTrue(current() instanceof About);
		press(SOFT_RIGHT);
		assertSame(game.menu, current());
	}

	@Test
	public void settingsTurnMusicOffAndOnOnlyWhenConfirmed()
	{
		Player music = game.effects.player;
		open(3);
		press(DOWN, SELECT);
		assertSame(game.menu, current());
		assertFalse(game.soundOn);
		assertEquals(Player.PREFETCHED, music.getState());
		open(3);
		press(UP, SOFT_RIGHT);
		assertSame(game.menu, current());
		assertFalse(game.soundOn);
		open(3);
		press(UP, SELECT);
		assertTrue(game.soundOn);
		assertEquals(Player.STARTED, music.getState());
	}
}
