/*
 * Drives the NPC dialogs as a player would. talkTo places the hero below the NPC and taps it.
 * press finds a button's label and position in the screen's text dump and taps there. closeDialog
 * taps 512,590 until the game scene is current again. Items are given and counted through the
 * equip panel, and NpcSprite's static service methods are also called directly to check prices and
 * refusals. Quest marks follow one scale: 100 when accepted, 100 plus kills while running (103
 * shows 3/10), 999999 when done and 1000000 once rewarded.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.ui.DialogLayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The NPC dialogs: talking, the quests and the services their buttons offer. */
public class DialogTest extends GameTest {

	@Test
	public void tappingAnNpcWalksThereAndOpensItsDialog() {
		newGame();
		NpcSprite otes = npc(Id.NPC_OTES);
		monstersAway();
		device.tap(otes);
		waitForDialog();
		assertTrue(Math.hypot(otes.T() - hero().T(), otes.U() - hero().U()) < 80);
		String screen = device.screen();
		assertTrue(screen, screen.contains("Welcome to the camp! What is your name?"));
		assertTrue(screen, screen.contains("text \"Enter\""));
	}

	@Test
	public void enterNamesTheHeroAndFinishesTheQuest() {
		newGame();
		talkTo(Id.NPC_OTES);
		// Enter runs the name action, which sets QUEST_HERO_NAME to 100 before the name dialog
		// opens, so a cancel leaves it at 100.
		press("Enter");
		assertNotNull("name dialog", device.dialog());
		device.type("Ariel");
		device.answer(true);
		assertEquals("Ariel", hero().displayName);
		// Confirming the name moves the mark straight to 999999, and npc_flags frame #2 then
		// shows.
		assertEquals(999999, hero().getMark(Mark.QUEST_HERO_NAME));
		closeDialog();
		assertTrue(device.screen(), device.screen().contains("text \"Your name - Finished!\""));
		assertTrue(device.screen(), device.screen().contains("gui/npc_flags #2"));
	}

	@Test
	public void cancelingTheNameChangesNothing() {
		newGame();
		talkTo(Id.NPC_OTES);
		press("Enter");
		device.answer(false);
		assertEquals("", hero().displayName);
		assertEquals(100, hero().getMark(Mark.QUEST_HERO_NAME));
	}

	@Test
	public void okAcceptsTheOfferedQuest() {
		newGame();
		// 1000000 marks the name quest as rewarded, so Otes offers the Popo quest.
		hero().setMark(Mark.QUEST_HERO_NAME, 1000000);
		talkTo(Id.NPC_OTES);
		assertTrue(device.screen().contains("Kill 10 of them!"));
		press("OK");
		closeDialog();
		assertEquals(100, hero().getMark(Mark.QUEST_KILL_10_POPOS));
		// Accepting shows npc_flags frame #1; frame #2 appears after the name quest ends and #3
		// while mail waits.
		assertTrue(device.screen(), device.screen().contains("gui/npc_flags #1"));
		hero().setMark(Mark.QUEST_KILL_10_POPOS, 103);
		talkTo(Id.NPC_OTES);
		assertTrue(device.screen(), device.screen().contains("Popos killed: 3/10"));
	}

	@Test
	public void okClaimsTheRewardAndTheNextQuestIsOffered() {
		newGame();
		hero().setMark(Mark.QUEST_HERO_NAME, 1000000);
		hero().setMark(Mark.QUEST_KILL_10_POPOS, 999999);
		// Claiming moves the mark from 999999 to 1000000 and gives a Popo card and 40 EXP.
		hero().setMark(Mark.LV, 10);
		long exp = hero().getMark(Mark.EXP);
		talkTo(Id.NPC_OTES);
		press("OK");
		closeDialog();
		assertNotNull(hero().getEquipPanel().findItem(Id.CARD_POPO));
		assertEquals(exp + 40, hero().getMark(Mark.EXP));
		assertEquals(1000000, hero().getMark(Mark.QUEST_KILL_10_POPOS));
		talkTo(Id.NPC_OTES);
		assertTrue(device.screen(), device.screen().contains("Now kill 5 Angry Popos!"));
	}

	@Test
	public void healCostsNuggetsAndFillsHp() {
		newGame();
		game().changeMap(Id.MAP_POPO_FIELD, 220, 1300, false);
		device.waitSeconds(2);
		hero().setMark(Mark.LV, 9);
		hero().setMark(Mark.VIT_BASE, 45);
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP) - 1000);
		give(Id.GOLD_NUGGETS, 10);
		talkTo(Id.NPC_CARDEA);
		// The price is read from the screen; with LV 9, VIT_BASE 45 and 1000 HP missing it is the
		// 8 that healCostIsMissingHpPer200PlusLevelPer3 works out.
		Matcher cost = Pattern.compile("Costs (\\d+) Gold Nuggets").matcher(device.screen());
		assertTrue(device.screen(), cost.find());
		int paid = Integer.parseInt(cost.group(1));
		press("Heal me!");
		assertTrue(device.screen(), device.screen().contains("Your health is regenerated now!"));
		assertTrue(paid > 0);
		assertEquals(10 - paid, amount(Id.GOLD_NUGGETS));
		assertEquals(hero().getMark(Mark.HP), hero().getMark(Mark.HP_IS));
	}

	@Test
	public void nuggetsAreExchangedForCoins() {
		newGame();
		give(Id.GOLD_NUGGETS, 210);
		talkTo(Id.NPC_ATHEUS);
		press("Yes!");
		assertTrue(device.screen(), device.screen().contains("Yeah!! It worked!"));
		// 210 nuggets become 2 coins with 5 left, while aServiceYouCannotPayForChangesNothing
		// shows 104 is not enough for one.
		assertEquals(2, amount(Id.GOLD_COIN));
		assertEquals(5, amount(Id.GOLD_NUGGETS));
	}

	@Test
	public void addSlotGivesTheWeaponOneMoreSlot() {
		newGame();
		hero().weapon.setMark(Mark.SLOTS, 1);
		give(Id.GOLD_COIN, 2);
		talkTo(Id.NPC_WORREN);
		assertTrue(device.screen(), device.screen().contains("Add a slot to your Wooden Stick? Costs 2 Gold Coin."));
		press("Add slot");
		assertEquals(2, hero().weapon.getMark(Mark.SLOTS));
		assertEquals(0, amount(Id.GOLD_COIN));
	}

	@Test
	public void unslotReturnsTheCardsToTheBag() {
		newGame();
		Item weapon = hero().weapon;
		// With CLASS 0 and two filled slots the screen asks 7 coins; after Yes the weapon has no
		// children and both pieces are in the bag.
		weapon.setMark(Mark.CLASS, 0);
		weapon.setMark(Mark.SLOTS, 2);
		weapon.addChild(0, EntityBootstrap.createDefault(Id.SLOT_STRONG_GEM));
		weapon.addChild(1, EntityBootstrap.createDefault(Id.CARD_POPO));
		give(Id.GOLD_COIN, 7);
		talkTo(Id.NPC_RIFTY);
		press("weapon");
		assertTrue(device.screen(), device.screen().contains("Costs 7x Gold Coin."));
		press("Yes");
		assertNull(weapon.getChildren());
		assertNotNull(hero().getEquipPanel().findItem(Id.SLOT_STRONG_GEM));
		assertNotNull(hero().getEquipPanel().findItem(Id.CARD_POPO));
		assertEquals(0, amount(Id.GOLD_COIN));
	}

	@Test
	public void upgradeRaisesOnSuccessAndLowersOnFailure() {
		newGame();
		Item weapon = hero().weapon;
		// Luck base 120 makes the chance 100, and luck base 1 at upgrade level 30 makes it 0, so
		// both outcomes are certain.
		hero().setMark(Mark.LUK_BASE, 120);
		upgrade("Yeah!! It worked!");
		assertEquals(1, weapon.getMark(Mark.UPGRADE_LV));
		hero().setMark(Mark.LUK_BASE, 1);
		weapon.setMark(Mark.UPGRADE_LV, 30);
		upgrade("Oh no!!! I broke it");
		// A failed upgrade lowers the level by one, 30 to 29.
		assertEquals(29, weapon.getMark(Mark.UPGRADE_LV));
	}

	/** Upgrades the weapon at Rufus with one Crystal Piece and one coin: both are spent. */
	private void upgrade(String answer) {
		give(Id.LOOT_CRYSTAL_PIECE, 1);
		give(Id.GOLD_COIN, 1);
		talkTo(Id.NPC_RUFUS);
		press("weapon");
		press("Yes");
		assertTrue(device.screen(), device.screen().contains(answer));
		assertEquals(0, amount(Id.LOOT_CRYSTAL_PIECE));
		assertEquals(0, amount(Id.GOLD_COIN));
		closeDialog();
	}

	@Test
	public void resetSetsStatsAndSkillsBack() {
		newGame();
		hero().setMark(Mark.STR_BASE, 9);
		hero().setMark(Mark.SKILL_BASH_GRADE, 2);
		give(Id.GOLD_COIN, 30);
		give(Id.POTION_LEAF_OF_BREATH, 10);
		give(Id.DOLL_POPO, 1);
		talkTo(Id.NPC_ALTAR);
		press("Reset");
		// Reset uses up all the coins, leaves and doll given above and moves the weapon into the
		// bag.
		assertEquals(1, hero().getMark(Mark.STR_BASE));
		assertEquals(0, hero().getMark(Mark.SKILL_BASH_GRADE));
		assertNull(hero().weapon);
		assertNotNull(hero().getEquipPanel().findItem(Id.WEAPON_WOODEN_STICK));
		assertEquals(0, amount(Id.GOLD_COIN) + amount(Id.POTION_LEAF_OF_BREATH) + amount(Id.DOLL_POPO));
	}

	@Test
	public void shamanMakesAPetEggFromTenDolls() {
		newGame();
		talkTo(Id.NPC_SHAMAN);
		// A tap at 512,590 moves past the shaman's greeting; with too few dolls she answers with
		// the come-back line.
		device.tap(512, 590);
		assertTrue(device.screen(), device.screen().contains("So, come back when you have collected the dolls!"));
		closeDialog();
		give(Id.DOLL_POPO, 10);
		give(Id.GOLD_COIN, 3);
		talkTo(Id.NPC_SHAMAN);
		device.tap(512, 590);
		assertTrue(device.screen(), device.screen().contains("A Popo Egg for 3 Gold Coin?"));
		press("Yes");
		assertTrue(device.screen(), device.screen().contains("Yeah, here take your pet egg!"));
		// The egg lands in the inventory panel, not the equip panel.
		assertNotNull(hero().getInventoryPanel().findItem(Id.EGG_POPO));
		assertEquals(0, amount(Id.DOLL_POPO) + amount(Id.GOLD_COIN));
	}

	@Test
	public void takeMovesTheMailToTheBag() {
		newGame();
		// The box goes to the inventory, which is the mail; npc_flags frame #3 shows while it
		// holds anything and is gone once Take moves it to the equip panel.
		hero().addToInventory(EntityBootstrap.createDefault(Id.BOX_SURPRISE));
		hero().teleportTo(1400, 600);
		device.waitSeconds(0.3);
		assertTrue(device.screen(), device.screen().contains("gui/npc_flags #3"));
		talkTo(Id.NPC_MAIL_BOX);
		assertTrue(device.screen(), device.screen().contains("You have 1 items in the mail."));
		press("Take");
		assertTrue(device.screen(), device.screen().contains("All items retrieved."));
		assertTrue(hero().getInventory().isEmpty());
		assertNotNull(hero().getEquipPanel().findItem(Id.BOX_SURPRISE));
		closeDialog();
		assertFalse(device.screen(), device.screen().contains("gui/npc_flags #3"));
	}

	@Test
	public void noAnswersThenClosesAndTappingOutsideCloses() {
		newGame();
		give(Id.GOLD_NUGGETS, 210);
		talkTo(Id.NPC_ATHEUS);
		press("No");
		assertTrue(device.screen(), device.screen().contains("Ok, as you wish!"));
		// After No, one tap at 512,590 closes the dialog; opening it again and tapping there
		// closes it at once with no trade.
		device.tap(512, 590);
		assertSame(game(), game().currentScene);
		assertTrue(device.screen(), device.screen().contains("text \"Menu\""));
		talkTo(Id.NPC_ATHEUS);
		device.tap(512, 590);
		assertSame(game(), game().currentScene);
		assertEquals(210, amount(Id.GOLD_NUGGETS));
	}

	@Test
	public void aServiceYouCannotPayForChangesNothing() {
		newGame();
		hero().weapon.setMark(Mark.SLOTS, 1);
		hero().setMark(Mark.HP_IS, 1);
		hero().setMark(Mark.LV, 9);
		give(Id.GOLD_NUGGETS, 1);
		// The static services return their refusal text and change nothing: 1 nugget cannot pay
		// for healing level 9 at 1 HP, and 1 or 104 nuggets cannot buy a coin.
		assertEquals("Sorry, but you don't have enough Gold Nuggets!", NpcSprite.healPlayer());
		assertEquals(1, hero().getMark(Mark.HP_IS));
		assertEquals("Sorry, but you don't have enough Gold Nuggets!", NpcSprite.exchangeGoldNuggets());
		give(Id.GOLD_NUGGETS, 103);
		assertEquals("Sorry, but you don't have enough Gold Nuggets!", NpcSprite.exchangeGoldNuggets());
		assertEquals(104, amount(Id.GOLD_NUGGETS));
		assertEquals("You don't have enough Gold Coins!", NpcSprite.addSlot());
		give(Id.LOOT_CRYSTAL_PIECE, 1);
		// The upgrade still needs 1 coin, and the egg needs 3 coins while only 2 are held; the
		// checks below show nothing was spent.
		assertEquals("Come back when you got 1x Gold Coin!", NpcSprite.upgradeItem(hero().weapon));
		assertEquals(1, amount(Id.LOOT_CRYSTAL_PIECE));
		give(Id.DOLL_POPO, 10);
		give(Id.GOLD_COIN, 2);
		assertEquals("Come back when you got 3x Gold Coin!", NpcSprite.hatchPetEgg());
		assertEquals(10, amount(Id.DOLL_POPO));
		assertEquals(2, amount(Id.GOLD_COIN));
		assertEquals(1, hero().weapon.getMark(Mark.SLOTS));
		assertEquals(0, hero().weapon.getMark(Mark.UPGRADE_LV));
		assertNull(hero().getInventoryPanel().findItem(Id.EGG_POPO));
	}

	@Test
	public void healCostIsMissingHpPer200PlusLevelPer3() {
		newGame();
		hero().setMark(Mark.VIT_BASE, 45);
		hero().setMark(Mark.LV, 9);
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP));
		// At full HP the cost is 0 even at level 9; 1000 missing gives 1000/200 + 9/3 = 5 + 3 = 8,
		// and 199 missing at level 2 gives 0 + 0.
		assertEquals(0, NpcSprite.missingHealth());
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP) - 1000);
		assertEquals(8, NpcSprite.missingHealth());
		hero().setMark(Mark.LV, 2);
		hero().setMark(Mark.HP_IS, hero().getMark(Mark.HP) - 199);
		assertEquals(0, NpcSprite.missingHealth());
	}

	@Test
	public void upgradeChanceIs70PlusLukQuarterMinus4PerLevelWithin0To100() {
		newGame();
		Item weapon = hero().weapon;
		hero().setMark(Mark.LUK_BASE, 10);
		// The chance falls by 4 per upgrade level, 73 to 65 at level 2; luck base 120 holds it at
		// 100, and luck base 1 at level 30 falls below 0 and is held at 0.
		assertEquals(73, NpcSprite.upgradeChance(weapon));
		weapon.setMark(Mark.UPGRADE_LV, 2);
		assertEquals(65, NpcSprite.upgradeChance(weapon));
		hero().setMark(Mark.LUK_BASE, 120);
		weapon.setMark(Mark.UPGRADE_LV, 0);
		assertEquals(100, NpcSprite.upgradeChance(weapon));
		hero().setMark(Mark.LUK_BASE, 1);
		weapon.setMark(Mark.UPGRADE_LV, 30);
		assertEquals(0, NpcSprite.upgradeChance(weapon));
	}

	private static void give(Id id, int amount) {
		Item item = EntityBootstrap.createDefault(id);
		item.setMark(Mark.AMOUNT, amount);
		// Items go to the equip panel with all three flags false, and amount reads them back from
		// there, giving 0 when none is found.
		hero().getEquipPanel().addItem(item, false, false, false);
	}

	private static long amount(Id id) {
		Item item = hero().getEquipPanel().findItem(id);
		return item == null ? 0 : item.getMark(Mark.AMOUNT);
	}

	private NpcSprite npc(Id id) {
		for (Object o : game().getWorld().tickables) {
			// Every tickable on the map is cast to NpcSprite; fails with the id when none matches.
			if (((NpcSprite) o).id == id) return (NpcSprite) o;
		}
		throw new AssertionError("no " + id + " on this map");
	}

	/** Puts the hero a step from the NPC, then taps it as the player does. */
	private void talkTo(Id id) {
		NpcSprite npc = npc(id);
		// Placed at the NPC's T() and U() - 120 with monsters sent away, so the walk the tap
		// starts is short.
		hero().teleportTo(npc.T(), npc.U() - 120);
		monstersAway();
		device.waitSeconds(0.3);
		device.tap(npc);
		waitForDialog();
	}

	private void waitForDialog() {
		// Waits up to 20 × 0.5 s = 10 s for a DialogLayer to become the current scene.
		for (int i = 0; i < 20 && !(game().currentScene instanceof DialogLayer); i++) device.waitSeconds(0.5);
		assertTrue(device.screen(), game().currentScene instanceof DialogLayer);
	}

	/** Taps the dialog button whose label the screen shows. */
	private void press(String label) {
		// The dump lists each text as text "label" @x,y, possibly negative; the label is quoted so
		// characters such as ? or . match literally, and the first match is tapped.
		Matcher at = Pattern.compile("text \"" + Pattern.quote(label) + "\" @(-?\\d+),(-?\\d+)").matcher(device.screen());
		assertTrue(device.screen(), at.find());
		device.tap(Float.parseFloat(at.group(1)), Float.parseFloat(at.group(2)));
	}

	/** Taps outside the dialog's buttons until the game shows again. */
	private void closeDialog() {
		// At most five taps at 512,590; the assertion fails if a dialog is still current after
		// them.
		for (int i = 0; i < 5 && game().currentScene instanceof DialogLayer; i++) device.tap(512, 590);
		assertSame(game(), game().currentScene);
	}
}
