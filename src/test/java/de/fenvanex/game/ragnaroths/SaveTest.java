/*
 * Covers the cloud save the Back key makes, the local file named "savegame-…" in the activity's
 * files directory, and loading a save on a later start. saved() reads that file as a serialized
 * SaveGame and takes the knight's SJob, whose map field shows where the save was made. toPopoField
 * walks a new game's hero through the Coast Camp sign at x 1452 to Popo Field, since map changes
 * are among the steps that write the local file.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

import de.fenvanex.game.ragnaroths.util.SaveGame;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.junit.Test;

/** Cloud and local saves, and loading a save on a later start. */
public class SaveTest extends GameTest {

	@Test
	public void backKeySavesToTheCloudAndAsksToQuit() {
		newGame();
		device.key(KeyEvent.KEYCODE_BACK);
		device.waitSeconds(1);
		List<SnapshotMetadata> stored = Snapshots.listStored(device.activity);
		// One Back press leaves exactly one snapshot, described from the hero's level 2.
		assertEquals(1, stored.size());
		assertTrue(stored.get(0).getDescription(), stored.get(0).getDescription().startsWith("Lv. 2 // "));
		assertTrue(device.screen(), device.screen().contains("dialog: Quit the game? [Yes] [No]"));
		// No closes the dialog and keeps the game scene running.
		device.answer(false);
		assertNull(device.dialog());
		assertFalse(device.activity.isFinishing());
		assertSame(game(), game().currentScene);
		// A second Back then Yes finishes the activity.
		device.key(KeyEvent.KEYCODE_BACK);
		device.answer(true);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void leavingTheAppWritesTheLocalSave() {
		newGame();
		// A new game writes no local file until the app is left.
		assertNull(localSave());
		// Pausing the controller writes the file, and resume returns the app to play for the
		// @After stop.
		device.controller.pause();
		device.waitSeconds(0.2);
		assertEquals(Id.MAP_COAST_CAMP, saved().map);
		device.controller.resume();
	}

	@Test
	public void mapChangeAndLeavingAMenuRewriteTheLocalSave() {
		newGame();
		toPopoField();
		// With the file deleted, the one read below can only come from leaving the menu.
		assertTrue(localSave().delete());
		device.tap(game().getLayers().menuButton);
		device.tap(992, 568);
		assertEquals(Id.MAP_POPO_FIELD, saved().map);
	}

	@Test
	public void secondStartLoadsThePickedSave() {
		newGame();
		// A stick with a Popo card in socket 0 goes to the bag, to check that sockets come back
		// after a load.
		Item sword = EntityBootstrap.createDefault(Id.WEAPON_WOODEN_STICK);
		sword.addChild(0, EntityBootstrap.createDefault(Id.CARD_POPO));
		hero().getEquipPanel().addItem(sword, false, true, false);
		hero().setMark(Mark.LV, 7);
		toPopoField();
		// saveAndLeave returns the snapshot's name, which load picks on a fresh start.
		load(saveAndLeave());
		assertEquals(Id.MAP_POPO_FIELD, game().getWorld().mapId);
		// A new start puts the hero within 1 of x 160 on Popo Field.
		assertEquals(160, hero().T(), 1);
		assertEquals(7, hero().getMark(Mark.LV));
		assertEquals(Id.WEAPON_WOODEN_STICK, hero().weapon.id);
		// findItem finds the stick in the bag, apart from the worn one.
		Item loaded = hero().getEquipPanel().findItem(Id.WEAPON_WOODEN_STICK);
		assertNotNull("the bag's stick", loaded);
		assertEquals("the card in its slot", Id.CARD_POPO, loaded.getChild(0).id);
	}

	@Test
	public void loadTakesTheNewerOfLocalFileAndCloudCopy() {
		newGame();
		toPopoField();
		String save = saveAndLeave();
		load(save);
		// Level 9 is set only after the cloud save, so only the local file written on stop holds
		// it.
		hero().setMark(Mark.LV, 9);
		device.stop(); // the local file, newer than the cloud copy
		load(save);
		assertEquals(9, hero().getMark(Mark.LV));
		device.stop();
		// With the local file gone, the cloud copy gives level 2 on Popo Field.
		assertTrue(localSave().delete());
		load(save);
		assertEquals(2, hero().getMark(Mark.LV));
		assertEquals(Id.MAP_POPO_FIELD, game().getWorld().mapId);
	}

	private void toPopoField() {
		hero().teleportTo(1300, 512);
		monstersAway();
		device.waitSeconds(0.5);
		for (Object sign : game().getWorld().decorations) {
			// Every sign at x 1452 is tapped.
			if (((TeleportZone) sign).T() == 1452) device.tap((TeleportZone) sign);
		}
		device.waitSeconds(2);
		assertEquals(Id.MAP_POPO_FIELD, game().getWorld().mapId);
	}

	private File localSave() {
		// listFiles gives null when the directory can't be listed, so both null and empty count as
		// no save.
		File[] saves = device.activity.getFilesDir().listFiles((dir, name) -> name.startsWith("savegame-"));
		return saves == null || saves.length == 0 ? null : saves[0];
	}

	private SaveGame.SJob saved() {
		// Any failure to read or cast the file fails the test as an AssertionError.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(localSave()))) {
			return ((SaveGame) in.readObject()).getJob(Id.PLAYER_KNIGHT);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
