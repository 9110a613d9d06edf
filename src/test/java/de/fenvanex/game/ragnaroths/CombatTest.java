/*
 * Plays combat through the test device and reads the results from marks, the screen's text dump
 * and the sound pool. Taps pick and fight monsters, and waits run in ticks of 0.1 or 0.5 seconds.
 * Helpers bring one monster beside the hero, poll until a hit, a death or a text appears, and
 * repeat attacks or deaths to measure hit and drop rates.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import de.fenvanex.game.ragnaroths.ui.HudScene;

import java.util.EnumMap;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class CombatTest extends GameTest {

	@Test
	public void tappedMonsterIsSelectedThenFoughtToDeath() {
		newGame();
		Mob popo = mob(Id.POPO);
		// The first tap brings up the label and the 96x8 rect; the second tap starts the fight.
		device.tap(popo);
		String screen = device.screen();
		assertTrue(screen, screen.contains("text \"Lv.1  Popo\""));
		assertTrue(screen, screen.contains("rect 96x8"));
		device.tap(popo);
		long hp = popo.getMark(Mark.HP_IS);
		waitForHit(popo, hp);
		assertTrue(device.screen(), device.screen().contains("text \"" + (hp - popo.getMark(Mark.HP_IS)) + "\""));
		waitForDeath(popo);
		assertEquals(1, popo.getMark(Mark.STATE));
		assertTrue(played(R.raw.hit_dumb));
	}

	@Test
	public void infoButtonShowsTheSelectedMonstersCard() {
		newGame();
		device.tap(mob(Id.POPO));
		device.tap(game().getLayers().infoButton);
		String screen = device.screen();
		assertTrue(screen, screen.contains("text \"Lv. 1 Popo\"") && screen.contains("text \"HP  30/30\"") && screen.contains("text \"Exp  3\""));
	}

	@Test
	public void hotbarPotionHealsAndTheStackShrinks() {
		newGame();
		Item potion = EntityBootstrap.createDefault(Id.POTION_HEALING);
		potion.setMark(Mark.AMOUNT, 3);
		hero().getEquipPanel().addItem(potion, false, true, false);
		game().getLayers().assignItemToSlot(0, potion);
		hero().setMark(Mark.HP_IS, 20);
		device.tap(40, 120);
		// Expected HP is the 20 set above plus a heal of 20 + LV + 2·VIT; with LV 1 and VIT 1 that
		// is 20 + 23 = 43.
		assertEquals(20 + 20 + hero().getMark(Mark.LV) + 2 * hero().getMark(Mark.VIT), hero().getMark(Mark.HP_IS));
		assertEquals(2, potion.getMark(Mark.AMOUNT));
	}

	@Test
	public void hotbarSkillCastsOnTheNextSwing() {
		newGame();
		hero().setMark(Mark.SKILL_BASH_GRADE, 1);
		HudScene hud = game().getLayers();
		hud.getSkillsPanel().refreshSlots();
		hud.assignItemToSlot(1, hud.getSkillsPanel().findSkill(Id.SKILL_BASH));
		hero().setMark(Mark.ENERGY_IS, 3);
		// Tapping 40,40 readies slot 1, and the bash on the next swing costs one ENERGY_IS, 3 to
		// 2.
		device.tap(40, 40);
		Mob popo = mob(Id.POPO);
		device.tap(popo);
		device.tap(popo);
		assertTrue(device.screen(), shows("text \"Bash\""));
		assertEquals(2, hero().getMark(Mark.ENERGY_IS));
	}

	@Test
	public void killGivesExpCountsTheQuestAndDropsLoot() {
		newGame();
		// A quest mark of 100 is an accepted quest with no kills; each Popo kill adds one, so 101
		// follows.
		hero().setMark(Mark.QUEST_KILL_10_POPOS, 100);
		Mob popo = mob(Id.POPO);
		popo.dropChances = new EnumMap(Id.class);
		// 100 is above the 83.4 that already drops on every one of 20 kills in
		// dropRateIsRaisedByDoubleLootAndLuck.
		popo.dropChances.put(Id.POTION_HEALING, 100f);
		device.tap(popo);
		device.tap(popo);
		waitForDeath(popo);
		assertTrue(device.screen(), device.screen().contains("text \"4 Exp\""));
		assertEquals(4, hero().getMark(Mark.EXP));
		assertEquals(101, hero().getMark(Mark.QUEST_KILL_10_POPOS));
		assertEquals(Id.POTION_HEALING, ((Item) game().getWorld().getDrops().get(0)).id);
		assertTrue(played(R.raw.drop));
	}

	@Test
	public void enoughExpLevelsTheHeroUpWithFullHp() {
		newGame();
		// 28 plus the 4 EXP a Popo gives make 32, the same total that takes the hero from level 1
		// to 3 in levelUpTakesExactlyTheTablesExp (15 and 1, each doubled by gainExp).
		hero().setMark(Mark.EXP, 28);
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP) / 2);
		Mob popo = mob(Id.POPO);
		device.tap(popo);
		device.tap(popo);
		waitForDeath(popo);
		assertEquals(3, hero().getMark(Mark.LV));
		assertEquals(hero().getMark(Mark.HP), hero().getMark(Mark.HP_IS));
		assertTrue(device.screen(), device.screen().contains("text \"3\" @375,570"));
		assertTrue(played(R.raw.effect_level_up));
	}

	@Test
	public void deadHeroWakesInCoastCampWithLowHp() {
		newGame();
		game().changeMap(Id.MAP_POPO_FIELD, 600, 600, false);
		device.waitSeconds(2);
		Mob popo = mob(Id.POPO);
		popo.setMark(Mark.HP, 100000);
		popo.setMark(Mark.HP_IS, 100000);
		hero().setMark(Mark.HP_IS, 1);
		hero().setTarget(popo);
		// Waits at most 60 × 0.5 s = 30 s for the map change, then half a second more before
		// reading position and marks.
		for (int i = 0; i < 60 && game().getWorld().mapId != Id.MAP_COAST_CAMP; i++) device.waitSeconds(0.5);
		device.waitSeconds(0.5);
		assertEquals(Id.MAP_COAST_CAMP, game().getWorld().mapId);
		assertEquals(1152, hero().T(), 1);
		assertEquals(820, hero().U(), 1);
		assertEquals(2, hero().getMark(Mark.STATE));
		assertEquals(hero().getMark(Mark.HP) / 20, hero().getMark(Mark.HP_IS));
	}

	@Test
	public void killedBossComesBackWhenItsTimerHasRun() {
		newGame();
		game().changeMap(Id.MAP_POPO_FIELD, 600, 600, false);
		device.waitSeconds(4);
		spawnsWhenDue(mob(Id.POPO_BOSS));
		// fought without taps, which another Popo Field monster could catch; a strong hero outlives the followers
		hero().setMark(Mark.LV, 30);
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP));
		Mob boss = mob(Id.POPO_BOSS);
		boss.setMark(Mark.HP_IS, 1);
		hero().setTarget(boss);
		waitForDeath(boss);
		device.waitSeconds(4);
		// Four seconds after the kill the boss is still in STATE 1 and no spawn text shows, so it
		// waits for playedTime to reach respawnTime.
		assertEquals(1, boss.getMark(Mark.STATE));
		assertFalse(device.screen().contains("Boss spawned!"));
		spawnsWhenDue(boss);
	}

	@Test
	public void gearAutoSkillCastsInCombat() {
		newGame();
		Item stick = EntityBootstrap.createDefault(Id.WEAPON_WOODEN_STICK);
		stick.setMark(Mark.AUTO_SKILL_BASH, 100);
		hero().equipItem(stick);
		Mob popo = mob(Id.POPO);
		device.tap(popo);
		device.tap(popo);
		assertTrue(device.screen(), shows("text \"Bash\""));
	}

	@Test
	public void hitChanceNeverFallsBelowTenPercent() {
		newGame();
		Mob popo = mob(Id.POPO);
		popo.setMark(Mark.HP, 100000);
		popo.setMark(Mark.HP_IS, 100000);
		// With accuracy equal to the Popo's own DODGE all 100 attacks land; this also shows each
		// landed attack takes one HP, so HP lost counts hits.
		assertEquals(100, hits(popo, (int) popo.getMark(Mark.DODGE)));
		popo.setMark(Mark.DODGE, 100000);
		int hits = hits(popo, 0);
		// Without a floor, dodge 100000 against accuracy 0 would leave nothing; a 10 % floor gives
		// about 10 of 100, and the bounds 1 to 34 leave room for chance.
		assertTrue(hits + " of 100 hit", hits > 0 && hits < 35);
	}

	@Test
	public void expIsSharedOutByDamageDealt() {
		newGame();
		Mob popo = mob(Id.POPO), eggs = mob(Id.EGGS);
		// At level 80 gainExp leaves the level unchanged, as the end of
		// levelUpTakesExactlyTheTablesExp shows, so the EXP differences below are the whole gain.
		hero().setMark(Mark.LV, 80);
		eggs.setMark(Mark.LV, 80);
		long heroExp = hero().getMark(Mark.EXP), eggsExp = eggs.getMark(Mark.EXP);
		popo.setMark(Mark.EXP, 100);
		popo.damageByAttacker.put(hero(), 30);
		popo.damageByAttacker.put(eggs, 10);
		popo.die();
		// 20 % in equal parts, 80 % by damage dealt; gainExp doubles it
		assertEquals(2 * (10 + 60), hero().getMark(Mark.EXP) - heroExp);
		assertEquals(2 * (10 + 20), eggs.getMark(Mark.EXP) - eggsExp);
	}

	@Test
	public void levelUpTakesExactlyTheTablesExp() {
		newGame();
		hero().gainExp(15);
		assertEquals(2, hero().getMark(Mark.LV));
		hero().gainExp(1);
		assertEquals(3, hero().getMark(Mark.LV));
		assertEquals(0, hero().getMark(Mark.EXP));
		// 93 doubled is 186 EXP, enough for two levels from 3 with 1 left over.
		hero().gainExp(93);
		assertEquals(5, hero().getMark(Mark.LV));
		assertEquals(1, hero().getMark(Mark.EXP));
		hero().setMark(Mark.LV, 80);
		hero().gainExp(100000);
		assertEquals(80, hero().getMark(Mark.LV));
	}

	@Test
	public void dropRateIsRaisedByDoubleLootAndLuck() {
		newGame();
		Mob popo = mob(Id.POPO);
		// each chance times its rate is just over 100 %; a missing factor would leave some kills empty
		assertEquals(20, drops(popo, 83.4f));
		// The mark holds a time in milliseconds: 600000 ahead keeps double loot on, and 0 below
		// turns it off.
		hero().setMark(Mark.STATUS_DOUBLE_LOOT, System.currentTimeMillis() + 600000);
		// 41.7 is half of 83.4, so double loot must about double the rate for every kill to drop;
		// 58.9 needs luck base 125 to lift it about 83.4 / 58.9 ≈ 1.42 times.
		assertEquals(20, drops(popo, 41.7f));
		hero().setMark(Mark.STATUS_DOUBLE_LOOT, 0);
		hero().setMark(Mark.LUK_BASE, 125);
		assertEquals(20, drops(popo, 58.9f));
	}

	/** Brings the first monster with this id next to the hero and sends the others nearby away, so taps find it. */
	private static Mob mob(Id id) {
		Mob found = null;
		// The spot is the hero's T() + 150 and U(); monsters within 200 of it on both axes are
		// moved 600 further, so only the found one stays there.
		float x = hero().T() + 150, y = hero().U();
		for (Object entity : game().getWorld().players) {
			Mob mob = (Mob) entity;
			if (found == null && mob.id == id) found = mob;
			else if (Math.abs(mob.T() - x) < 200 && Math.abs(mob.U() - y) < 200) mob.teleportTo(x + 600, y);
		}
		// If the map has no monster with this id, found is still null and this throws
		// NullPointerException.
		found.teleportTo(x, y);
		return found;
	}

	private void waitForHit(Mob mob, long hp) {
		// Polls up to 100 × 0.1 s and never fails by itself; the caller's assertion catches a
		// miss.
		for (int i = 0; i < 100 && mob.getMark(Mark.HP_IS) == hp; i++) device.waitSeconds(0.1);
	}

	private void waitForDeath(Mob mob) {
		for (int i = 0; i < 300 && mob.getMark(Mark.HP_IS) > 0; i++) device.waitSeconds(0.1);
		// One more tick after HP reaches zero, before callers read STATE, EXP or drops.
		device.waitSeconds(0.1);
	}

	private boolean shows(String text) {
		for (int i = 0; i < 100 && !device.screen().contains(text); i++) device.waitSeconds(0.1);
		return device.screen().contains(text);
	}

	private void spawnsWhenDue(Mob boss) {
		game().playedTime = boss.respawnTime;
		assertTrue(device.screen(), shows("text \"Boss spawned!\""));
		assertEquals(2, boss.getMark(Mark.STATE));
		assertEquals(boss.getMark(Mark.HP), boss.getMark(Mark.HP_IS));
	}

	private static boolean played(int sound) {
		// The sound pool is read from game().sounds by field name through reflection, and its
		// Robolectric shadow tells whether the resource was played.
		return shadowOf((SoundPool) ReflectionHelpers.getField(game().sounds, "soundPool")).wasResourcePlayed(sound);
	}

	private static int hits(Mob target, int accuracy) {
		long hp = target.getMark(Mark.HP_IS);
		for (int i = 0; i < 100; i++) hero().performAttack(target, hero(), 1, 0, accuracy, false, null, null, 0, 0);
		return (int) (hp - target.getMark(Mark.HP_IS));
	}

	private static int drops(Mob mob, float chance) {
		mob.dropChances = new EnumMap(Id.class);
		mob.dropChances.put(Id.LOOT_SHELL, chance);
		int before = game().getWorld().getDrops().size();
		for (int i = 0; i < 20; i++) {
			// The hero's damage is set before each death, so the hero counts as an attacker on all
			// 20 kills.
			mob.damageByAttacker.put(hero(), 1);
			mob.die();
		}
		return game().getWorld().getDrops().size() - before;
	}
}
