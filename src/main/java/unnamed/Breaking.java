package unnamed;

/**
 * Runs on its own thread and checks canvas.b_3 against the current stage's objects every 100 ms.
 */
public class Breaking implements Runnable {

	public Thread thread;
	public int stage;
	public HouseCanvas canvas;
	public boolean hit;
	public boolean armed;
	public boolean canAdvance;

	/**
	 * <p>The constructor initialises stage number and canvas, and starts the thread.</p>
	 *
	 * @param cvs
	 * @param s
	 */
	public Breaking(HouseCanvas cvs, int s) {
		// The thread starts only after every field run() reads is set; starting it earlier could
		// let run() see a null canvas.
		thread = new Thread(this);
		hit = true;
		armed = false;
		canAdvance = true;
		stage = s;
		canvas = cvs;
		thread.start();
	}

	/**
	 * <p>The method that checks if the player has been killed or if the player has advanced to next stage.</p>
	 */
	public void run() {
		// Any exception, including an interrupted sleep, ends run() silently with no further
		// checks.
		try {
			// For any other canvas.a_4 value run() returns at once and the thread ends.
			if (canvas.a_4 == 1 || canvas.a_4 == 2 || canvas.a_4 == 3) {
				// Both flags are static and are also set below, so setting either one ends this
				// loop on its next pass.
				while (!GameThread.b && !GameThread.a_6) {
					// canvas.h selects the stage. Each branch repeats the same kinds of checks,
					// with different objects and margins.
					if (canvas.h == 1) {
						// Matches when b_3.a() lies in e_2.a() .. e_2.a()+15, e.g. 40..55 for 40.
						// Clearing hit lets the next armed match zero m_2 and n_2.
						if (canvas.b_3.a() >= canvas.e_2.a()
								&& canvas.e_2.a() + 15 >= canvas.b_3.a()
								&& canvas.e_2.b() <= (canvas.b_3.b() + 40)) {
							canvas.e_3 = true;
							canvas.f_3 = true;
							hit = false;
						} else if (canvas.b_3.a() >= canvas.g_2.a()
								&& canvas.g_2.a() + 6 >= canvas.b_3.a()
								&& canvas.g_2.b() <= (canvas.b_3.b() + 43)
								&& armed) {
							// Zeroes m_2 and n_2 only on the first armed match after the branch
							// above cleared hit. hit starts true, so nothing is zeroed before
							// that.
							if (!hit) {
								canvas.m_2 = 0;
								canvas.n_2 = 0;
							}
							hit = true;
							canvas.e_3 = true;
							canvas.f_3 = true;
						}						
						// Hazard test: b_3.a() within 9 either side of the object's a(), and
						// b_3.b()+25 reaching its b(). For c_5.a() = 50 that is 41..59. The
						// else-if chain takes at most one hazard per poll.
						if (canvas.b_3.a() >= (canvas.c_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.c_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.c_5.b()) {
							// Decremented once per 100 ms poll while the overlap lasts, so staying
							// on a hazard for half a second takes off about five.
							canvas.b--;
							// The end comes below zero, not at zero: a value of 0 still plays on.
							// Both flags are set before the sleep, so the loop ends after the
							// calls that follow.
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.d_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.d_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.d_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.j_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.j_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.j_2.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.m.a() - 9)
								&& canvas.b_3.a() <= (canvas.m.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.m.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.l_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.l_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.l_2.b()
								&& canvas.b_3.b() <= (canvas.h_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						}
						// This is a separate if, so it runs even on a poll where a hazard matched.
						// It sets canAdvance, which the exit check below needs.
						if (canvas.b_3.a() >= (canvas.k_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.k_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.k_2.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canAdvance = true;
							canvas.k_2.a(-20);
						}
						// Exit needs canAdvance and b_3.b() at most 65.
						if (canvas.b_3.a() <= (canvas.i_2.a() + 15)
								&& canvas.b_3.b() <= 65 && canAdvance) {
							// Cleared before advancing, so if this runner is restarted, the pickup
							// check must set canAdvance again.
							canAdvance = false;
							GameThread.b = true;
							Thread.sleep(500);
							// h is incremented before canvas.b(h), so the call gets the next stage
							// number, e.g. 2 when leaving stage 1.
							canvas.h++;
							canvas.b(canvas.h);
							// stop() only drops the thread reference; the break is what leaves the
							// loop.
							this.stop();
							break;
						}

					} else if (canvas.h == 2) {
						if (canvas.b_3.a() >= canvas.f_2.a()
								&& canvas.f_2.a() + 15 >= canvas.b_3.a()
								&& canvas.f_2.b() <= (canvas.b_3.b() + 40)) {
							canvas.e_3 = true;
							canvas.f_3 = true;
							hit = false;
						} else if (canvas.b_3.a() >= canvas.i_2.a()
								&& canvas.i_2.a() + 6 >= canvas.b_3.a()
								&& canvas.i_2.b() <= (canvas.b_3.b() + 43)
								&& armed) {
							if (!hit) {
								canvas.m_2 = 0;
								canvas.n_2 = 0;
							}
							hit = true;
							canvas.e_3 = true;
							canvas.f_3 = true;
						}
						if (canvas.b_3.a() >= (canvas.d_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.d_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.d_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.e_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.e_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.e_2.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.h_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.h_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.h_2.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.k_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.k_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.k_2.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.m.a() - 9)
								&& canvas.b_3.a() <= (canvas.m.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.m.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.n.a() - 9)
								&& canvas.b_3.a() <= (canvas.n.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.n.b()
								&& canvas.b_3.b() <= (canvas.j_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.o.a() - 9)
								&& canvas.b_3.a() <= (canvas.o.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.o.b()
								&& canvas.b_3.b() <= (canvas.j_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.p.a() - 9)
								&& canvas.b_3.a() <= (canvas.p.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.p.b()
								&& canvas.b_3.b() <= (canvas.j_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.c_5.a() - 10)
								&& canvas.b_3.a() <= (canvas.c_5.a() + 10)
								&& (canvas.b_3.b() + 25) >= canvas.c_5.b()
								&& canvas.b_3.b() <= 90) {
							// Unlike stage 1, pickup and exit share the hazard else-if chain, so
							// neither is tested on a poll where a hazard matched. The margin here
							// is 10, and b_3.b() must be at most 90.
							canAdvance = true;
							canvas.c_5.a(-20);
						} else if (canvas.b_3.a() >= (canvas.q.a() - 15)
								&& canvas.b_3.b() <= 65 && canAdvance) {
							// Exit when b_3.a() is at least q.a() - 15, e.g. 85 or more for q at
							// 100, with b_3.b() at most 65.
							canAdvance = false;
							GameThread.b = true;
							Thread.sleep(500);
							canvas.h++;
							canvas.b(canvas.h);
							this.stop();
							break;
						}
					} else if (canvas.h == 3) {
						if (canvas.b_3.a() >= canvas.f_2.a()
								&& canvas.f_2.a() + 15 >= canvas.b_3.a()
								&& canvas.f_2.b() <= (canvas.b_3.b() + 40)) {
							canvas.e_3 = true;
							canvas.f_3 = true;
							hit = false;
						} else if (canvas.b_3.a() >= canvas.i_2.a()
								&& canvas.i_2.a() + 6 >= canvas.b_3.a()
								&& canvas.i_2.b() <= (canvas.b_3.b() + 43)
								&& armed) {
							if (!hit) {
								canvas.m_2 = 0;
								canvas.n_2 = 0;
							}
							hit = true;
							canvas.e_3 = true;
							canvas.f_3 = true;
						}													
						if (canvas.b_3.a() >= (canvas.c_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.c_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.c_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.d_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.d_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.d_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.e_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.e_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.e_2.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.h_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.h_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.h_2.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.k_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.k_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.k_2.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.m.a() - 9)
								&& canvas.b_3.a() <= (canvas.m.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.m.b()
								&& canvas.b_3.b() <= (canvas.g_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.n.a() - 10)
								&& canvas.b_3.a() <= (canvas.n.a() + 10)
								&& (canvas.b_3.b() + 25) >= canvas.n.b()
								&& canvas.b_3.b() <= 120) {
							// The pickup sits mid-chain, so the o and p hazards after it are
							// skipped on a poll where it matches.
							canAdvance = true;
							canvas.n.a(-20);
						} else if (canvas.b_3.a() >= (canvas.o.a() - 9)
								&& canvas.b_3.a() <= (canvas.o.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.o.b()
								&& canvas.b_3.b() <= (canvas.j_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.p.a() - 9)
								&& canvas.b_3.a() <= (canvas.p.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.p.b()
								&& canvas.b_3.b() <= (canvas.j_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.q.a() - 15)
								&& canvas.b_3.b() <= 65 && canAdvance) {
							canAdvance = false;
							GameThread.b = true;
							Thread.sleep(500);
							canvas.h++;
							canvas.b(canvas.h);
							this.stop();
							break;
						}
					} else if (canvas.h == 4) {
						if (canvas.b_3.a() >= canvas.e_2.a()
								&& canvas.e_2.a() + 15 >= canvas.b_3.a()
								&& canvas.e_2.b() <= (canvas.b_3.b() + 40)) {
							canvas.e_3 = true;
							canvas.f_3 = true;
							hit = false;
						} else if (canvas.b_3.a() >= canvas.g_2.a()
								&& canvas.g_2.a() + 6 >= canvas.b_3.a()
								&& canvas.g_2.b() <= (canvas.b_3.b() + 43)
								&& armed) {
							if (!hit) {
								canvas.m_2 = 0;
								canvas.n_2 = 0;
							}
							hit = true;
							canvas.e_3 = true;
							canvas.f_3 = true;
						}
						if (canvas.b_3.a() >= (canvas.c_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.c_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.c_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.d_5.a() - 9)
								&& canvas.b_3.a() <= (canvas.d_5.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.d_5.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.j_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.j_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.j_2.b()) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.m.a() - 9)
								&& canvas.b_3.a() <= (canvas.m.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.m.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.n.a() - 9)
								&& canvas.b_3.a() <= (canvas.n.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.n.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.o.a() - 9)
								&& canvas.b_3.a() <= (canvas.o.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.o.b()
								&& canvas.b_3.b() <= (canvas.f_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.k_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.k_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.k_2.b()
								&& canvas.b_3.b() <= (canvas.h_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.l_2.a() - 9)
								&& canvas.b_3.a() <= (canvas.l_2.a() + 9)
								&& (canvas.b_3.b() + 25) >= canvas.l_2.b()
								&& canvas.b_3.b() <= (canvas.h_2.b() + 3)) {
							canvas.b--;
							if (canvas.b < 0) {
								GameThread.a_6 = true;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.b();
								canvas.a_3.m();
							}
						} else if (canvas.b_3.a() >= (canvas.p.a() - 10)
								&& canvas.b_3.a() <= (canvas.p.a() + 10)
								&& canvas.b_3.b() <= 45) {
							// This pickup has no test against p.b(); it needs only b_3.b() at most
							// 45.
							canAdvance = true;
							canvas.p.a(-20);
						} else if (canvas.b_3.a() <= (canvas.i_2.a() + 10)
								&& canvas.b_3.b() <= 45 && canAdvance) { 
								// The last stage calls canvas.a() instead of incrementing h.
								canAdvance = false;
								GameThread.b = true;
								Thread.sleep(500);
								canvas.a();
								this.stop();
								break;
							}
					}
					// Poll period: every check above runs at most about ten times a second.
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
		// Reuses this object, so hit, armed and canAdvance keep their current values.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * <p>The method is for stopping the thread.</p>
	 */
	public void stop() {
		// run() never reads thread, so clearing it does not end a running loop by itself.
		thread = null;
		System.gc();
	}
}
