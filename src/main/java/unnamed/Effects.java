/*
 * Holds one MIDP media Player, built from the bundled MIDI resource only when the name is "menus".
 * play restarts it looping and stop halts it.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Effects {

	public Player player;

	public Effects(String name) {
		if ("menus".equals(name)) {
			load("/HauntedHouse.mid", "audio/midi");
		}
	}

	public void play() {
		try {
			player.stop();
			// A loop count of 200 makes the track play 200 times in total before it stops.
			player.setLoopCount(200);
			player.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.gc();
	}

	public void stop() {
		try {
			player.stop();
		} catch (Exception ex) {
		}
	}

	private void load(String file, String type) {
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(file),
					type);
		} catch (Exception ex) {
		}
	}
}
