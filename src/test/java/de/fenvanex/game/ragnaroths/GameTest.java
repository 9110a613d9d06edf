package de.fenvanex.game.ragnaroths;

import device.Device;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the game on the device stand-in; each test starts it and leaves it at the end. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Device device;

	@After
	public void leave() {
		if (device != null && !device.activity.isDestroyed()) device.stop();
	}

	/** Starts the game, taps the cover and picks a new game: the knight stands in Coast Camp. */
	protected void newGame() {
		device = Device.start();
		device.tap(512, 300);
		device.pick("new");
		device.waitSeconds(2);
	}

	/** Sends Coast Camp's monsters to its far corner, out of the way of the taps. */
	protected static void monstersAway() {
		for (Object mob : game().getWorld().players) ((Monster2) mob).teleportTo(1400, 900);
	}

	protected static GameScene game() {
		return GameScene.getInstance();
	}

	protected static Hero hero() {
		return GameScene.getInstance().getPlayer();
	}
}
