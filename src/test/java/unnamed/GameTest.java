package unnamed;

import static javax.microedition.lcdui.Canvas.KEY_NUM5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Emulator.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest
{
	static HauntedHouse game;

	@BeforeClass
	public static void startMidlet()
	{
		game = start();
	}

	@After
	public void backToMenu()
	{
		if(current() instanceof HouseCanvas)
			press(SOFT_RIGHT);
		waitFor(MenuList.class);
	}

	/** Item 0 of the menu, which stays selected in these tests. */
	static HouseCanvas newGame()
	{
		press(SELECT);
		waitFor(HouseCanvas.class);
		return (HouseCanvas) current();
	}

	/** A key tap, seen once by the canvas's key poll; waits for the player to reach (x, y). */
	static void step(HouseCanvas canvas, int key, int x, int y)
	{
		press(key);
		waitUntil("the player at " + x + "," + y, () -> canvas.player.getX() == x && canvas.player.getY() == y);
	}

	/** A key tap that must leave the player where it is. */
	static void stay(HouseCanvas canvas, int key)
	{
		int x = canvas.player.getX(), y = canvas.player.getY();
		press(key);
		pause(300);
		assertEquals(x, canvas.player.getX());
		assertEquals(y, canvas.player.getY());
	}

	/** Puts the player where a walk, climb or jump would, so a test need not cross every hazard. */
	static void place(HouseCanvas canvas, int x, int y)
	{
		// After the poll that follows a move, the player sprite is no longer replaced.
		pause(300);
		canvas.player.setX(x);
		canvas.player.setY(y);
	}

	/** From x on the top floor, one key tap through the door; waits until the next level runs. */
	static void door(HouseCanvas canvas, int x, int key, int level)
	{
		place(canvas, x, 38);
		press(key);
		waitUntil("level " + level, () -> canvas.level == level && canvas.thread.isAlive());
	}

	/** Takes each level's key and goes through its door, up to the canvas of the next stage. */
	static HouseCanvas playStage(HouseCanvas canvas)
	{
		place(canvas, 12, 108);
		step(canvas, LEFT, 0, 108);
		door(canvas, 24, LEFT, 2);
		place(canvas, 24, 76);
		waitUntil("the level 2 key", () -> canvas.flame1.getX() == -20);
		door(canvas, 144, RIGHT, 3);
		place(canvas, 12, 108);
		step(canvas, LEFT, 0, 108);
		door(canvas, 144, RIGHT, 4);
		place(canvas, 144, 38);
		press(RIGHT);
		waitUntil("the level 4 key", () -> canvas.wStarFour.getX() == -20);
		place(canvas, 12, 38);
		press(LEFT);
		waitUntil("the next stage", () -> current() instanceof HouseCanvas && current() != canvas);
		return (HouseCanvas) current();
	}

	@Test
	public void newGameStartsAtStageOneAndHeldRightWalks()
	{
		HouseCanvas canvas = newGame();
		assertEquals(1, canvas.stage);
		assertEquals(1, canvas.level);
		assertEquals(5, canvas.lifeCount);
		assertEquals(0, HouseCanvas.score);
		assertEquals(178, canvas.player.getY());
		int starX = canvas.wStarElv.getX();
		display().keyPressed(RIGHT);
		waitUntil("x 12", () -> canvas.player.getX() == 12);
		waitUntil("x 24", () -> canvas.player.getX() == 24);
		display().keyReleased(RIGHT);
		waitUntil("the stars moving", () -> canvas.wStarElv.getX() != starX);
	}

	@Test
	public void walkStopsAtEdgesAndStairsClimbFloorByFloor()
	{
		HouseCanvas canvas = newGame();
		stay(canvas, LEFT);
		place(canvas, 144, 178);
		step(canvas, RIGHT, 156, 178);
		stay(canvas, RIGHT);
		// A player waits for the star on the middle floor to be far from the stair.
		waitUntil("the lower stair", () -> canvas.canMoveUp && canvas.wStarEight.getX() <= 115);
		for(int y = 164; y >= 108; y -= 14)
			step(canvas, UP, 156, y);
		stay(canvas, UP);
		place(canvas, 96, 108);
		step(canvas, LEFT, 84, 108);
		waitUntil("the upper stair", () -> canvas.canMoveUp && canvas.upSteps == 0 && canvas.rStarTen.getX() <= 35);
		for(int y = 94; y >= 38; y -= 14)
			step(canvas, UP, 84, y);
	}

	@Test
	public void jumpLandsWhereItStartedAndRefusesASecondJump()
	{
		HouseCanvas canvas = newGame();
		press(KEY_NUM5);
		int lowest = 178;
		boolean again = false;
		do
		{
			lowest = Math.min(lowest, canvas.player.getY());
			if(lowest < 178 && !again)
			{
				display().keyPressed(KEY_NUM5);
				again = true;
			}
			pause(2);
		}
		while(canvas.jumping || !again);
		assertEquals(146, lowest);
		assertEquals(178, canvas.player.getY());
	}

	@Test
	public void eachPollOnAFlameCostsALifeAndBelowZeroEndsTheGame()
	{
		game.stage = 3;
		game.score = 120;
		HouseCanvas canvas = newGame();
		step(canvas, RIGHT, 12, 178);
		step(canvas, RIGHT, 24, 178);
		// The flame at x 40 reaches 9 px either side.
		place(canvas, 30, 178);
		pause(300);
		assertEquals(5, canvas.lifeCount);
		List<Integer> lives = new ArrayList<Integer>();
		canvas.player.setX(31);
		waitUntil("the lives run out", () -> {
			int count = canvas.lifeCount;
			if(lives.isEmpty() || lives.get(lives.size() - 1) != count)
				lives.add(count);
			return count < 0;
		});
		assertEquals(Arrays.asList(5, 4, 3, 2, 1, 0, -1), lives);
		waitFor(Over.class);
		waitFor(MenuList.class);
		assertEquals(1, newGame().stage);
		assertEquals(0, HouseCanvas.score);
	}

	@Test
	public void keyAndDoorLoadTheNextLevelWithFiveLives()
	{
		HouseCanvas canvas = newGame();
		// Each level's door stays shut until its key is taken.
		place(canvas, 12, 38);
		pause(1000);
		assertEquals(1, canvas.level);
		place(canvas, 12, 108);
		step(canvas, LEFT, 0, 108);
		assertEquals(-20, canvas.wStarNine.getX());
		canvas.lifeCount = 2;
		door(canvas, 24, LEFT, 2);
		assertEquals(5, canvas.lifeCount);
		assertEquals("/stage_1_2.png", canvas.stagePath);
		place(canvas, 156, 38);
		pause(1000);
		assertEquals(2, canvas.level);
		place(canvas, 24, 76);
		waitUntil("the level 2 key", () -> canvas.flame1.getX() == -20);
		door(canvas, 144, RIGHT, 3);
		assertEquals("/stage_1_3.png", canvas.stagePath);
	}

	@Test
	public void leavingLevelFourStartsTheNextStageWithFiftyMore()
	{
		HouseCanvas canvas = playStage(newGame());
		assertEquals(2, canvas.stage);
		assertEquals(1, canvas.level);
		assertEquals(50, HouseCanvas.score);
		assertEquals(5, canvas.lifeCount);
	}

	@Test
	public void stageThreeWrapsToOne()
	{
		game.stage = 3;
		game.score = 120;
		HouseCanvas canvas = playStage(newGame());
		assertEquals(1, canvas.stage);
		assertEquals(170, HouseCanvas.score);
	}

	@Test
	public void softKeyLeavesTheGameAndTheNextStartsFresh()
	{
		game.stage = 2;
		game.score = 50;
		HouseCanvas canvas = newGame();
		step(canvas, RIGHT, 12, 178);
		press(SOFT_RIGHT);
		assertSame(game.menu, current());
		assertEquals(1, newGame().stage);
		assertEquals(0, HouseCanvas.score);
	}

	@Test
	public void resumeKeepsScreenStageLivesAndScore() throws Exception
	{
		game.stage = 2;
		game.score = 50;
		HouseCanvas canvas = newGame();
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		settle();
		assertSame(canvas, current());
		assertEquals(2, game.stage);
		assertEquals(50, game.score);
		assertEquals(5, canvas.lifeCount);
	}
}
