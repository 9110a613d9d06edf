package de.fenvanex.game.ragnaroths;

import android.view.KeyEvent;

import com.google.android.gms.games.snapshot.Snapshots;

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
		// saveAndLeave already stops the device, so stop only a device that was started and is
		// still alive.
		if (device != null && !device.activity.isDestroyed()) device.stop();
	}

	/** Starts the game, taps the cover and picks a new game: the knight stands in Coast Camp. */
	protected void newGame() {
		load("new");
	}

	/** Starts the game, taps the cover and picks this save ("new" for a new game). */
	protected void load(String save) {
		device = Device.start();
		// The first tap leaves the cover; the 2 seconds let the map load.
		device.tap(512, 300);
		device.pick(save);
		device.waitSeconds(2);
	}

	/** Saves to the cloud with the Back key, quits; returns the snapshot's name. */
	protected String saveAndLeave() {
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitSeconds(1);
		// Back asks whether to save; yes writes the snapshot.
		device.answer(true);
		device.stop();
		// Assumes the save left at least one stored snapshot and takes the first.
		return Snapshots.listStored(device.activity).get(0).getUniqueName();
	}

	/** Opens the menu and its tab (0 shop, 1 stats, 2 bag, 3 equipment, 4 skills, 5 pets). */
	protected void openTab(int tab) {
		device.tap(game().getLayers().menuButton);
		// Tabs are 80 apart from y 560 upwards: tab 0 at 560, tab 5 at 160.
		device.tap(44, 560 - 80 * tab);
	}

	/** The screen's class name. */
	protected static String current() {
		return game().currentScene.getClass().getSimpleName();
	}

	/** Sends Coast Camp's monsters to its far corner, out of the way of the taps. */
	protected static void monstersAway() {
		// The world's players list holds Coast Camp's monsters here.
		for (Object mob : game().getWorld().players) ((Mob) mob).teleportTo(1400, 900);
	}

	protected static GameScene game() {
		return GameScene.getInstance();
	}

	protected static Hero hero() {
		return GameScene.getInstance().getPlayer();
	}
}
