/*
 * Runs the world through the simulated device and checks several things: walking by tap, a map
 * limit, picking up a drop, bag stacking, a portal sign's change of map and music, monster damage
 * kept across maps, the twelve-hour reward clock, and the HUD bars. Each test starts a new game
 * through the inherited helpers and sets up the hero or world directly where needed. It lets the
 * clock run with waitSeconds, then asserts on game state or on the screen dump, which doubles as
 * the failure message.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

public class WorldTest extends GameTest {

	@Test
	public void tapOnEmptyGroundWalksTheHeroThere() {
		newGame();
		monstersAway();
		// The world's T() and U() are read before tapping and subtracted from the tap point to get
		// the hero's expected end. For example, a tap at 400 with a world T() of -100 expects the
		// hero's T() near 500.
		float mapX = game().getWorld().T(), mapY = game().getWorld().U();
		device.tap(400, 150);
		device.waitSeconds(2);
		// the map scrolls while the finger is down, so the point lifted on lies a few steps further
		assertEquals(400 - mapX, hero().T(), 20);
		assertEquals(150 - mapY, hero().U(), 20);
	}

	@Test
	public void coastCampStopsTheHeroAtX210() {
		newGame();
		monstersAway();
		// Adding the world's U() undoes that subtraction, so the tap is at the hero's own height
		// far to the left, and only the map's limit can stop the walk at 210.
		device.tap(100, hero().U() + game().getWorld().U());
		device.waitSeconds(1);
		assertEquals(210, hero().T(), 1);
	}

	@Test
	public void tappedDropIsWalkedToAndLandsInTheBag() {
		newGame();
		monstersAway();
		// The potion is put 300 to the side of the hero, so the hero has to walk before it can be
		// picked up.
		Item drop = EntityBootstrap.createAtPosition(Id.POTION_HEALING, hero().T() + 300, hero().U(), 3);
		game().getWorld().addDrop(drop);
		// The drop is tapped only after time has run, so the world has ticked with it added.
		device.waitSeconds(0.5);
		device.tap(drop);
		device.waitSeconds(2);
		// assertSame requires the very object that lay on the ground to end in the bag.
		assertSame(drop, hero().getEquipPanel().findItem(Id.POTION_HEALING));
		assertFalse(game().getWorld().getDrops().contains(drop));
		assertTrue(device.screen(), device.screen().contains("text \"Healing Potion\""));
	}

	@Test
	public void bagStacksPotionsButNotWeapons() {
		newGame();
		for (Id id : new Id[] {Id.POTION_HEALING, Id.POTION_HEALING, Id.WEAPON_WOODEN_STICK, Id.WEAPON_WOODEN_STICK}) {
			hero().getEquipPanel().addItem(EntityBootstrap.createDefault(id), false, true, false);
		}
		// Two potions and two sticks make three entries: one potion stack of 2 plus two separate
		// sticks.
		assertEquals(3, hero().getEquipPanel().getItems().size());
		assertEquals(2, hero().getEquipPanel().findItem(Id.POTION_HEALING).getMark(Mark.AMOUNT));
	}

	@Test
	public void portalSignTakesTheHeroToPopoFieldWithNewMusic() {
		newGame();
		monstersAway();
		// Standing near the sign at x 1452 brings up the next map's name before the sign is
		// tapped.
		hero().teleportTo(1300, 512);
		device.waitSeconds(0.5);
		assertTrue(device.screen(), device.screen().contains("text \"Popo Field\""));
		// The music player is read by reflection before and after, so the check needs a new player
		// that is playing, not the old one reused.
		MediaPlayer before = ReflectionHelpers.getField(game().sounds, "music");
		device.tap(sign(1452, 512));
		device.waitSeconds(2);
		assertEquals(Id.MAP_POPO_FIELD, game().getWorld().mapId);
		assertEquals(160, hero().T(), 1);
		assertEquals(1085, hero().U(), 1);
		MediaPlayer after = ReflectionHelpers.getField(game().sounds, "music");
		assertNotSame(before, after);
		assertTrue(after.isPlaying());
	}

	@Test
	public void hurtMonsterIsStillHurtAfterLeavingAndComingBack() {
		newGame();
		monstersAway();
		// The Popo is hurt to 3 before the hero leaves the map.
		popo().setMark(Mark.HP_IS, 3);
		hero().teleportTo(1300, 512);
		device.waitSeconds(0.5);
		device.tap(sign(1452, 512));
		device.waitSeconds(2);
		// The return sign on Popo Field stands at 100,1085, beside the hero's arrival point.
		device.tap(sign(100, 1085));
		device.waitSeconds(2);
		assertEquals(Id.MAP_COAST_CAMP, game().getWorld().mapId);
		// Only staying below the maximum is required, so some recovery while the hero is away
		// still passes.
		assertTrue(popo().getMark(Mark.HP_IS) < popo().getMark(Mark.HP));
	}

	@Test
	public void dailyRewardArrivesTwelveHoursAfterTheLastOneOnly() {
		newGame();
		String save = saveAndLeave();
		load(save);
		// Reloading straight after the first save gives no box.
		assertEquals(0, rewardBoxes());
		saveAndLeave();
		// Robolectric's clock moves forward, so the twelve hours pass without real waiting.
		ShadowSystemClock.advanceBy(Duration.ofHours(12));
		load(save);
		assertEquals(1, rewardBoxes());
		saveAndLeave();
		load(save);
		// A third load right after the reward still counts one box, so the reward is not given
		// twice.
		assertEquals(1, rewardBoxes());
	}

	@Test
	public void hudShowsBuffIconsAndARedBarBelowAQuarterHp() {
		newGame();
		Item potion = EntityBootstrap.createDefault(Id.POTION_SPEED);
		hero().getEquipPanel().addItem(potion, false, true, false);
		potion.use(hero(), hero());
		device.waitSeconds(0.2);
		// Only the icon's x of 985 is fixed; the y after the comma may be anything.
		assertTrue(device.screen(), device.screen().contains("sprite " + Id.POTION_SPEED.getTextureName() + " @985,"));
		org.andengine.entity.a_2 hpBar = ReflectionHelpers.getField(game().getLayers(), "hpBarFill");
		assertEquals(0, hpBar.aa().getRed(), 0);
		// One fifth is under a quarter. For example, a maximum of 100 gives 20 hit points, which
		// must turn the fill red with no green.
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP) / 5);
		device.waitSeconds(0.2);
		assertEquals(1, hpBar.aa().getRed(), 0);
		assertEquals(0, hpBar.aa().getGreen(), 0);
		// a new maximum rebuilds the energy bar, which still shows only the energy left
		org.andengine.entity.a_2 energyBar = ReflectionHelpers.getField(game().getLayers(), "spBarFrame");
		// The energy is left at 1 while the maximum then rises from 4 to 5.
		hero().setMark(Mark.ENERGY, 4);
		hero().setMark(Mark.ENERGY_IS, 1);
		device.waitSeconds(0.2);
		hero().setMark(Mark.ENERGY, 5);
		device.waitSeconds(0.2);
		int shown = 0;
		// Counts the frame's children for which P() holds, one pass over all ab() of them.
		for (int i = 0; i < energyBar.ab(); i++) if (((org.andengine.entity.a_2) energyBar.d(i)).P()) shown++;
		// the starting gear may add energy of its own
		assertEquals(hero().getMark(Mark.ENERGY), energyBar.ab());
		assertEquals(1, shown);
	}

	private static Mob popo() {
		// The first Popo in the world's players list is returned. Each entry is cast to Mob, so an
		// entry of another type throws ClassCastException.
		for (Object mob : game().getWorld().players) if (((Mob) mob).id == Id.POPO) return (Mob) mob;
		throw new AssertionError("no Popo");
	}

	private static TeleportZone sign(float x, float y) {
		for (Object entity : game().getWorld().decorations) {
			// Both coordinates must match exactly as floats, so callers pass the sign's placement
			// values. Any decoration that is not a TeleportZone fails the cast.
			if (((TeleportZone) entity).T() == x && ((TeleportZone) entity).U() == y) return (TeleportZone) entity;
		}
		throw new AssertionError("no sign at " + x + "," + y);
	}

	private static int rewardBoxes() {
		int boxes = 0;
		// Items are counted, not amounts, so a stack of several boxes counts as one.
		for (Object item : hero().getInventory()) if (((Item) item).id == Id.BOX_SURPRISE) boxes++;
		return boxes;
	}
}
