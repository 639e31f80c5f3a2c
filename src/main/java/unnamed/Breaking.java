/*
 * Polls, on a thread of its own, where canvas.player stands relative to the current stage's
 * sprites, and writes the outcome into shared HouseCanvas state and the static GameThread flags.
 * Each pass first tests two climb points, which set canMoveUp, canMoveDown and hit. It then walks
 * an else-if chain of hazards that each cost one life, and tests a pickup that sets canAdvance and
 * an exit that needs canAdvance. Reaching the exit loads the following stage and leaves the loop,
 * while losing the last life raises halt and exit and shows the game-over screen. The constructor
 * starts polling at once, so canvas must be fully set up before construction.
 */
package unnamed;

/**
 * Runs on its own thread and checks canvas.player against the current stage's objects every 100 ms.
 */
public class Breaking implements Runnable {

	/**
	 * The thread running this poller, replaced by restart and cleared by stop. run never reads it,
	 * so clearing it does not end the loop.
	 */
	public Thread thread;
	/**
	 * The stage number given at construction. run branches on canvas.stage and canvas.level
	 * instead of this field.
	 */
	public int stage;
	public HouseCanvas canvas;
	/**
	 * Starts true. The upper climb match clears it, and the next armed lower match sets it again,
	 * so the step counters are zeroed once in between.
	 */
	public boolean hit;
	/**
	 * Gates the lower climb match. It is false from construction and is never set true in this
	 * class, so only outside code can open that branch.
	 */
	public boolean armed;
	/**
	 * Set by a stage's pickup and required by that stage's exit test. It is cleared again when the
	 * exit is taken.
	 */
	public boolean canAdvance;

	/**
	 * <p>The constructor initialises stage number and canvas, and starts the thread.</p>
	 *
	 * @param canvas
	 * @param stage
	 */
	public Breaking(HouseCanvas canvas, int stage) {
		// Every field is assigned before thread.start(), which guarantees the new thread sees the
		// assigned canvas and flags rather than defaults.
		thread = new Thread(this);
		hit = true;
		armed = false;
		canAdvance = false;
		this.stage = stage;
		this.canvas = canvas;
		thread.start();
	}

	/**
	 * <p>The method that checks if the player has been killed or if the player has advanced to next stage.</p>
	 */
	public void run() {
		// Any exception raised in the loop, including InterruptedException from Thread.sleep,
		// lands in the empty catch below and ends polling without notice.
		try {
			// For any other canvas.stage value run() returns at once and the thread ends.
			if (canvas.stage == 1 || canvas.stage == 2 || canvas.stage == 3) {
				// Both static flags are read before every pass, so a death or an exit raised
				// anywhere, this thread included, ends the loop after the current pass.
				while (!GameThread.halt && !GameThread.exit) {
					// canvas.level selects the stage. Each branch repeats the same kinds of checks,
					// with different objects and margins.
					if (canvas.level == 1) {
						// Matches when player.getX() lies in stairTop.getX() .. stairTop.getX()+15, e.g. 40..55 for 40.
						// Clearing hit lets the next armed match zero upSteps and downSteps.
						if (canvas.player.getX() >= canvas.stairTop.getX()
								&& canvas.stairTop.getX() + 15 >= canvas.player.getX()
								&& canvas.stairTop.getY() <= (canvas.player.getY() + 40)) {
							// This class only ever sets the two movement flags to true; it never
							// clears them.
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
							hit = false;
						} else if (canvas.player.getX() >= canvas.stairLow.getX()
								&& canvas.stairLow.getX() + 6 >= canvas.player.getX()
								&& canvas.stairLow.getY() <= (canvas.player.getY() + 43)
								&& armed) {
							// Zeroes upSteps and downSteps only on the first armed match after the branch
							// above cleared hit. hit starts true, so nothing is zeroed before
							// that.
							if (!hit) {
								// Zeroing both step counters here happens once per
								// upper-then-lower sequence, because hit is set true right after.
								canvas.upSteps = 0;
								canvas.downSteps = 0;
							}
							hit = true;
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
						}						
						// Hazard test: player.getX() within 9 either side of the object's getX(), and
						// player.getY()+25 reaching its getY(). For flame1.getX() = 50 that is 41..59. The
						// else-if chain takes at most one hazard per poll.
						if (canvas.player.getX() >= (canvas.flame1.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame1.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame1.getY()) {
							// One life is lost per poll while the player overlaps. Staying in
							// range for three consecutive 100 ms polls costs three lives.
							canvas.lifeCount--;
							// Game over comes only once the count drops below zero. For example,
							// at lifeCount 0 one more hit gives -1.
							if (canvas.lifeCount < 0) {
								// Raising exit and halt before the 500 ms pause means this loop
								// stops at its next condition check, after resetGame and showOver
								// have run.
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								// resetGame runs before showOver, so the canvas state is already
								// reset when the game-over screen is shown.
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.flame2.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame2.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame2.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarEight.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarEight.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarEight.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							// The extra bound limits this hazard to player.getY() no greater than
							// barTop.getY()+3, e.g. 63 when barTop is at 60.
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarElv.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarElv.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarElv.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.rStarTen.getX() - 9)
								&& canvas.player.getX() <= (canvas.rStarTen.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.rStarTen.getY()
								&& canvas.player.getY() <= (canvas.barLow.getY() + 3)) {
							// Here the vertical bound uses barLow instead of barTop, e.g.
							// player.getY() at most 103 for barLow at 100.
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						}
						if (canvas.player.getX() >= (canvas.wStarNine.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarNine.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarNine.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							canAdvance = true;
							// Moving the sprite to x -20 shifts its test range to -29..-11, so
							// later polls no longer match it for any player x of 0 or more, and
							// canAdvance stays set.
							canvas.wStarNine.setX(-20);
						}
						// Exit needs canAdvance and player.getY() at most 65.
						if (canvas.player.getX() <= (canvas.door.getX() + 15)
								&& canvas.player.getY() <= 65 && canAdvance) {
							// Clearing canAdvance before the stage change means the pickup must be
							// taken again before the next exit.
							canAdvance = false;
							// halt is raised before the pause and the stage load; the break below
							// leaves the loop either way.
							GameThread.halt = true;
							Thread.sleep(500);
							// level is incremented before canvas.loadStage(level), so the call gets the next stage
							// number, e.g. 2 when leaving stage 1.
							canvas.level++;
							// Stage 1 sets level to 2 here; the level branches after this one are
							// reached only by this chain of increments.
							canvas.loadStage(canvas.level);
							// stop only drops the thread reference and asks for garbage
							// collection; it is the break that actually ends this run.
							this.stop();
							break;
						}

					} else if (canvas.level == 2) {
						// In stages 2 and 3, barTop and door take the climb-point roles that
						// stairTop and stairLow hold in stages 1 and 4, and stairTop becomes a
						// hazard.
						if (canvas.player.getX() >= canvas.barTop.getX()
								&& canvas.barTop.getX() + 15 >= canvas.player.getX()
								&& canvas.barTop.getY() <= (canvas.player.getY() + 40)) {
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
							hit = false;
						} else if (canvas.player.getX() >= canvas.door.getX()
								&& canvas.door.getX() + 6 >= canvas.player.getX()
								&& canvas.door.getY() <= (canvas.player.getY() + 43)
								&& armed) {
							if (!hit) {
								canvas.upSteps = 0;
								canvas.downSteps = 0;
							}
							hit = true;
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
						}
						// Uses the same ±9 test as stage 1 over a different set of sprites, and
						// the vertical bounds refer to stairLow or wStarEight rather than the
						// bars.
						if (canvas.player.getX() >= (canvas.flame2.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame2.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame2.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.stairTop.getX() - 9)
								&& canvas.player.getX() <= (canvas.stairTop.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.stairTop.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.barLow.getX() - 9)
								&& canvas.player.getX() <= (canvas.barLow.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.barLow.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							// Bounded by stairLow.getY()+3, so for stairLow at 80 the hit counts
							// only while player.getY() is at most 83.
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarNine.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarNine.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarNine.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarElv.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarElv.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarElv.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarTwelve.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarTwelve.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarTwelve.getY()
								&& canvas.player.getY() <= (canvas.wStarEight.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarThree.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarThree.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarThree.getY()
								&& canvas.player.getY() <= (canvas.wStarEight.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarFour.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarFour.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarFour.getY()
								&& canvas.player.getY() <= (canvas.wStarEight.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.flame1.getX() - 10)
								&& canvas.player.getX() <= (canvas.flame1.getX() + 10)
								&& (canvas.player.getY() + 25) >= canvas.flame1.getY()
								&& canvas.player.getY() <= 90) {
							// Unlike stage 1, pickup and exit share the hazard else-if chain, so
							// neither is tested on a poll where a hazard matched. The margin here
							// is 10, and player.getY() must be at most 90.
							canAdvance = true;
							// Moving flame1 to x -20 makes its pickup range -30..-10, so it cannot
							// match again for a player x of 0 or more.
							canvas.flame1.setX(-20);
						} else if (canvas.player.getX() >= (canvas.exitDoor.getX() - 15)
								&& canvas.player.getY() <= 65 && canAdvance) {
							// Exit when player.getX() is at least exitDoor.getX() - 15, e.g. 85 or more for exitDoor at
							// 100, with player.getY() at most 65.
							canAdvance = false;
							GameThread.halt = true;
							Thread.sleep(500);
							canvas.level++;
							// Leaving stage 2, level becomes 3 before loadStage is called.
							canvas.loadStage(canvas.level);
							this.stop();
							break;
						}
					} else if (canvas.level == 3) {
						// Stage 3 climbs by the same barTop and door tests as stage 2.
						if (canvas.player.getX() >= canvas.barTop.getX()
								&& canvas.barTop.getX() + 15 >= canvas.player.getX()
								&& canvas.barTop.getY() <= (canvas.player.getY() + 40)) {
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
							hit = false;
						} else if (canvas.player.getX() >= canvas.door.getX()
								&& canvas.door.getX() + 6 >= canvas.player.getX()
								&& canvas.door.getY() <= (canvas.player.getY() + 43)
								&& armed) {
							if (!hit) {
								canvas.upSteps = 0;
								canvas.downSteps = 0;
							}
							hit = true;
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
						}													
						// Stage 3 reuses stage 2's hazards but puts flame1 at the head of the
						// chain, and wStarTwelve becomes the pickup instead of a hazard.
						if (canvas.player.getX() >= (canvas.flame1.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame1.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame1.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.flame2.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame2.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame2.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.stairTop.getX() - 9)
								&& canvas.player.getX() <= (canvas.stairTop.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.stairTop.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.barLow.getX() - 9)
								&& canvas.player.getX() <= (canvas.barLow.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.barLow.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarNine.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarNine.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarNine.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarElv.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarElv.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarElv.getY()
								&& canvas.player.getY() <= (canvas.stairLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarTwelve.getX() - 10)
								&& canvas.player.getX() <= (canvas.wStarTwelve.getX() + 10)
								&& (canvas.player.getY() + 25) >= canvas.wStarTwelve.getY()
								&& canvas.player.getY() <= 120) {
							// The pickup sits mid-chain, so the wStarThree and wStarFour hazards after it are
							// skipped on a poll where it matches.
							canAdvance = true;
							// Moving wStarTwelve to x -20 gives a range of -30..-10 with the
							// margin of 10, so the pickup fires once.
							canvas.wStarTwelve.setX(-20);
						} else if (canvas.player.getX() >= (canvas.wStarThree.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarThree.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarThree.getY()
								&& canvas.player.getY() <= (canvas.wStarEight.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarFour.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarFour.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarFour.getY()
								&& canvas.player.getY() <= (canvas.wStarEight.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.exitDoor.getX() - 15)
								&& canvas.player.getY() <= 65 && canAdvance) {
							// The exit test matches stage 2's: player.getX() at least
							// exitDoor.getX()-15 and player.getY() at most 65, with canAdvance
							// set.
							canAdvance = false;
							GameThread.halt = true;
							Thread.sleep(500);
							// Leaving stage 3, level becomes 4, which selects the last branch on
							// the next poller's passes.
							canvas.level++;
							canvas.loadStage(canvas.level);
							this.stop();
							break;
						}
					} else if (canvas.level == 4) {
						// Stage 4 climbs by stairTop and stairLow again, with the same margins of
						// 15 and 6 as stage 1.
						if (canvas.player.getX() >= canvas.stairTop.getX()
								&& canvas.stairTop.getX() + 15 >= canvas.player.getX()
								&& canvas.stairTop.getY() <= (canvas.player.getY() + 40)) {
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
							hit = false;
						} else if (canvas.player.getX() >= canvas.stairLow.getX()
								&& canvas.stairLow.getX() + 6 >= canvas.player.getX()
								&& canvas.stairLow.getY() <= (canvas.player.getY() + 43)
								&& armed) {
							if (!hit) {
								canvas.upSteps = 0;
								canvas.downSteps = 0;
							}
							hit = true;
							canvas.canMoveUp = true;
							canvas.canMoveDown = true;
						}
						if (canvas.player.getX() >= (canvas.flame1.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame1.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame1.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.flame2.getX() - 9)
								&& canvas.player.getX() <= (canvas.flame2.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.flame2.getY()) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarEight.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarEight.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarEight.getY()) {
							// Unlike stage 1's wStarEight test, this one has no upper bound on
							// player.getY(), so only the lower reach applies.
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarElv.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarElv.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarElv.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarTwelve.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarTwelve.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarTwelve.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarThree.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarThree.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarThree.getY()
								&& canvas.player.getY() <= (canvas.barTop.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarNine.getX() - 9)
								&& canvas.player.getX() <= (canvas.wStarNine.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.wStarNine.getY()
								&& canvas.player.getY() <= (canvas.barLow.getY() + 3)) {
							// The last two hazards are bounded by barLow, so they count only while
							// player.getY() is at most barLow.getY()+3.
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.rStarTen.getX() - 9)
								&& canvas.player.getX() <= (canvas.rStarTen.getX() + 9)
								&& (canvas.player.getY() + 25) >= canvas.rStarTen.getY()
								&& canvas.player.getY() <= (canvas.barLow.getY() + 3)) {
							canvas.lifeCount--;
							if (canvas.lifeCount < 0) {
								GameThread.exit = true;
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.resetGame();
								canvas.house.showOver();
							}
						} else if (canvas.player.getX() >= (canvas.wStarFour.getX() - 10)
								&& canvas.player.getX() <= (canvas.wStarFour.getX() + 10)
								&& canvas.player.getY() <= 45) {
							// This pickup has no test against wStarFour.getY(); it needs only player.getY() at most
							// 45.
							canAdvance = true;
							// Moved to x -20 so that later polls skip the pickup once it has been
							// taken.
							canvas.wStarFour.setX(-20);
						} else if (canvas.player.getX() <= (canvas.door.getX() + 10)
								&& canvas.player.getY() <= 45 && canAdvance) { 
								// The last stage calls canvas.nextStage() instead of incrementing level.
								canAdvance = false;
								// The left-side exit needs player.getX() at most door.getX()+10,
								// e.g. 30 or less for door at 20, and player.getY() at most 45.
								GameThread.halt = true;
								Thread.sleep(500);
								canvas.nextStage();
								this.stop();
								break;
							}
					}
					// This sleep is the only pause on an ordinary pass, so a pass that matches
					// nothing repeats about ten times a second.
					Thread.sleep(100);
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * <p>The method for starting a new thread.</p>
	 */
	public void restart() {
		// Starts a fresh thread on this same object, so hit, armed and canAdvance keep whatever
		// values they had.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * <p>The method is for stopping the thread.</p>
	 */
	public void stop() {
		// Only the reference is dropped; run ends through its own break or through the GameThread
		// flags.
		thread = null;
		System.gc();
	}
}
