/*
 * Creates items with EntityBootstrap, places them in the hero's bag at chosen screen points, then
 * taps them on the bag tab and checks the popup's buttons and what each one changes: the equipped
 * slots, stack amounts, the hero's marks and the hero's inventory. Gem insertion runs through the
 * equipment tab's sockets, and the hotbar takes both a bag item and a learned skill by dragging.
 * Tests that equip the kitchen knife first set LV 3, since a new game's level 2 is below the level
 * the knife requires.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.ui.SelectableButton;

import org.junit.Test;

/** The bag, the item popup and what its buttons do; the hotbar. */
public class ItemActionsTest extends GameTest {

	/** Puts a new item in the bag at a point of the bag screen. */
	private static Item inBag(Id id, long amount, float x, float y) {
		Item item = EntityBootstrap.createDefault(id);
		item.setMark(Mark.AMOUNT, amount);
		// The item goes into the equip panel, the panel the bag tab shows, rather than into
		// getInventory(), where sold goods end up.
		hero().getEquipPanel().addItem(item, false, false, false);
		// The point given here is where later taps and drags aim, and the bag test finds the
		// sprite drawn exactly there.
		hero().getEquipPanel().clampPosition(item, x, y);
		return item;
	}

	@Test
	public void bagShowsItsItemsAndAnItemOpensItsPopup() {
		newGame();
		hero().setMark(Mark.LV, 3);
		// The knife requires level 3, as the last test's popup shows.
		Item knife = inBag(Id.WEAPON_KITCHEN_KNIFE, 1, 300, 300);
		inBag(Id.LOOT_SHELL, 3, 600, 300);
		openTab(2);
		assertTrue(device.screen(), device.screen().contains("sprite item/weapon/kitchen_knife @300,300"));
		assertTrue(device.screen(), device.screen().contains("sprite item/shell_egg @600,300"));
		// The stack's amount must be drawn within 40 on each axis of the shell at 600,300.
		float[] count = device.find("text \"3\"", -1);
		assertTrue(device.screen(), Math.abs(count[0] - 600) < 40 && Math.abs(count[1] - 300) < 40);
		device.tap(knife);
		assertEquals("DetailPopup", current());
		// a new item's class is rolled, so its name may carry one
		assertTrue(device.screen(), device.screen().contains("Kitchen Knife"));
		assertTrue(device.screen(), device.screen().contains("text \"equip\""));
		// The sell button carries the price calculateValue() gives.
		assertTrue(device.screen(), device.screen().contains("text \"sell (" + knife.calculateValue() + ")\""));
	}

	@Test
	public void equipPutsTheItemInHandAndTheOldOneInTheBag() {
		newGame();
		hero().setMark(Mark.LV, 3);
		Item stick = hero().weapon;
		long attack = hero().getMark(Mark.ATK);
		Item knife = inBag(Id.WEAPON_KITCHEN_KNIFE, 1, 300, 300);
		openTab(2);
		device.tap(knife);
		device.tap("text \"equip\"");
		assertSame(knife, hero().weapon);
		// Only a rise is checked, since a new item's class is rolled.
		assertTrue(hero().getMark(Mark.ATK) > attack);
		assertTrue(hero().getEquipPanel().getItems().contains(stick));
		assertFalse(hero().getEquipPanel().getItems().contains(knife));
		// The popup closes back to the bag tab rather than to the game.
		assertEquals("BagScene", current());
	}

	@Test
	public void unequipEmptiesTheSlotAndPutsTheItemInTheBag() {
		newGame();
		Item stick = hero().weapon;
		openTab(3);
		// On the equipment tab the worn stick is found by its sprite name.
		device.tap("sprite item/weapon/wooden_stick");
		assertEquals("DetailPopup", current());
		device.tap("text \"unequip\"");
		assertNull(hero().weapon);
		assertTrue(hero().getEquipPanel().getItems().contains(stick));
		assertEquals("EquipmentScene", current());
	}

	@Test
	public void healingPotionHealsAndTheStackDropsByOne() {
		newGame();
		Item potion = inBag(Id.POTION_HEALING, 3, 300, 300);
		hero().setMark(Mark.HP_IS, 1);
		// HP is read again after the wait rather than taken as 1, so the heal is measured from
		// whatever the game holds at that moment.
		device.waitSeconds(0.1);
		long hp = hero().getMark(Mark.HP_IS);
		openTab(2);
		device.tap(potion);
		device.tap("text \"use\"");
		// 20 + LV 2 + 2 * VIT 5
		assertEquals(hp + 32, hero().getMark(Mark.HP_IS));
		// One use takes one potion off the stack of 3.
		assertEquals(2, potion.getMark(Mark.AMOUNT));
	}

	@Test
	public void sellingThreeShellsGivesTwelveNuggetsToTheMailbox() {
		newGame();
		Item shells = inBag(Id.LOOT_SHELL, 3, 300, 300);
		openTab(2);
		device.tap(shells);
		// Three shells sell for 12, as the button's label shows.
		device.tap("text \"sell (12)\"");
		assertFalse(hero().getEquipPanel().getItems().contains(shells));
		// The nuggets are added at the end of the hero's inventory list, not to the bag panel.
		Item nuggets = (Item) hero().getInventory().get(hero().getInventory().size() - 1);
		assertEquals(Id.GOLD_NUGGETS, nuggets.id);
		assertEquals(12, nuggets.getMark(Mark.AMOUNT));
	}

	@Test
	public void aSocketedItemSellsForItselfPlusItsGem() {
		newGame();
		Item knife = inBag(Id.WEAPON_KITCHEN_KNIFE, 1, 300, 300);
		knife.setMark(Mark.STR, 2);
		Item gem = EntityBootstrap.createDefault(Id.SLOT_STRONG_GEM);
		gem.setMark(Mark.STR, 3);
		// Both prices are taken before the gem goes in, so the button must show the sum of the two
		// items' own values.
		int price = knife.calculateValue() + gem.calculateValue();
		knife.addChild(0, gem);
		openTab(2);
		device.tap(knife);
		assertTrue(device.screen(), device.screen().contains("text \"sell (" + price + ")\""));
	}

	@Test
	public void insertPutsAGemInAFreeSocket() {
		newGame();
		// Two sockets give the stick a free one for the gem.
		hero().weapon.setMark(Mark.SLOTS, 2);
		Item gem = inBag(Id.SLOT_LUCKY_GEM, 1, 300, 300);
		gem.setMark(Mark.LUK, 3);
		long luk = hero().getMark(Mark.LUK);
		openTab(2);
		device.tap(gem);
		// Insert switches to the equipment tab and waits there for a socket tap.
		device.tap("text \"Insert\"");
		assertEquals("EquipmentScene", current());
		assertTrue(device.screen(), device.screen().contains("text \"Tap a free slot!\""));
		// The first socket sprite is the weapon's first socket, which is free here.
		float[] socket = device.find("sprite gui/bg_slot", 0);
		device.tap(socket[0], socket[1]);
		assertSame(gem, hero().weapon.getChild(0));
		assertFalse(hero().getEquipPanel().getItems().contains(gem));
		// The gem's LUK 3 now counts toward the hero's LUK.
		assertEquals(luk + 3, hero().getMark(Mark.LUK));
		device.tap("sprite item/weapon/wooden_stick");
		// The name shows filled over total sockets, 1 of 2.
		assertTrue(device.screen(), device.screen().contains("Wooden Stick [1/2]\""));
	}

	@Test
	public void anItemOrALearnedSkillDraggedOntoTheHotbarStaysThere() {
		newGame();
		Item potion = inBag(Id.POTION_HEALING, 3, 300, 300);
		openTab(2);
		float[] slot = device.find("button gui/button_item", 0);
		// Drags from 300,300, where the potion was placed in the bag.
		device.drag(300, 300, slot[0], slot[1]);
		// Grade 1 makes bash a learned skill, and the tap at 44,240 is tab 4 by openTab's 560 - 80
		// * 4, the skills tab.
		hero().setMark(Mark.SKILL_BASH_GRADE, 1);
		device.tap(44, 240);
		SkillTile bash = game().getLayers().getSkillsPanel().findSkill(Id.SKILL_BASH);
		slot = device.find("button gui/button_item", 1);
		float[] tile = device.find("sprite skill/sk_bash", -1);
		// the tile hangs 84 below and 4 right of the finger
		device.drag(tile[0], tile[1], slot[0] - 4, slot[1] + 84);
		// Leaves the menu so that the hotbar is checked in the game itself.
		device.tap(992, 568);
		assertSame(potion, ((SelectableButton) game().getLayers().getHotbar().d(0)).getTarget());
		assertSame(bash, ((SelectableButton) game().getLayers().getHotbar().d(1)).getTarget());
		assertTrue(device.screen(), device.screen().contains("sprite skill/sk_bash @40,40"));
	}

	@Test
	public void popupOffersNoEquipBelowRequirementsAndNoSaleOfCoins() {
		newGame();
		// No level is set here, so the hero stays at 2, one short of the knife's 3.
		Item knife = inBag(Id.WEAPON_KITCHEN_KNIFE, 1, 300, 300);
		Item coins = inBag(Id.GOLD_COIN, 5, 500, 300);
		Item nuggets = inBag(Id.GOLD_NUGGETS, 5, 700, 300);
		openTab(2);
		device.tap(knife);
		assertFalse(device.screen(), device.screen().contains("text \"equip\""));
		assertTrue(device.screen(), device.screen().contains("text \"Lv. 3 Required\""));
		device.tap(512, 580);
		device.tap(coins);
		// Neither gold coins nor gold nuggets get a sell button.
		assertFalse(device.screen(), device.screen().contains("text \"sell"));
		device.tap(512, 580);
		device.tap(nuggets);
		assertFalse(device.screen(), device.screen().contains("text \"sell"));
	}

	@Test
	public void insertIsRefusedOnALockedOrTakenSocket() {
		newGame();
		// One socket, taken by the first gem, so socket 0 is taken and socket 1 is locked.
		hero().weapon.setMark(Mark.SLOTS, 1);
		Item first = EntityBootstrap.createDefault(Id.SLOT_LUCKY_GEM);
		hero().weapon.addChild(0, first);
		Item gem = inBag(Id.SLOT_LUCKY_GEM, 1, 300, 300);
		openTab(2);
		device.tap(gem);
		device.tap("text \"Insert\"");
		// Frame 1 is the locked look, so this is the locked socket.
		float[] locked = device.find("sprite gui/bg_slot #1", 0);
		device.tap(locked[0], locked[1]);
		// A tap on a locked socket leaves the tab waiting for another tap.
		assertEquals("EquipmentScene", current());
		float[] taken = device.find("sprite gui/bg_slot #0", 0);
		device.tap(taken[0], taken[1]);
		// After both taps the first gem stays put, no second gem is set, and the new gem stays in
		// the bag.
		assertSame(first, hero().weapon.getChild(0));
		assertNull(hero().weapon.getChild(1));
		assertTrue(hero().getEquipPanel().getItems().contains(gem));
	}
}
