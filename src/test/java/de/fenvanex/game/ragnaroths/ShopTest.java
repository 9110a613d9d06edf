/*
 * Plays the shop through the simulated device and checks the hero's bag and equip panel
 * afterwards. The coin tests put in a gold stack of a chosen amount and tap fixed camera points
 * for a row and its buy button. They then read the amount back from that same stack object. The
 * pack test confirms the store's purchase screen twice, first unpaid and then paid.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;

import org.junit.Test;

/** The menu's shop tab: gem bundles for gold coins, gold packs from the app store. */
public class ShopTest extends GameTest {

	@Test
	public void goldCoinsBuyAGemBundle() {
		// Fifteen coins against the ten-coin price leaves 15 - 10 = 5, which is checked below on
		// the stack the helper returned.
		Item coins = openShopWith(15);
		device.tap(369, 420); // the Strong Gem row, 10 coins
		// The screen dump is the failure message, so a miss shows what the screen held.
		assertTrue(device.screen(), device.screen().contains("text \"1x Strong Gem\""));
		device.tap(512, 124); // buy (10)
		assertEquals(5, coins.getMark(Mark.AMOUNT));
		assertEquals(1, hero().getEquipPanel().findItem(Id.SLOT_STRONG_GEM).getMark(Mark.AMOUNT));
		assertEquals("ShopScene", game().currentScene.getClass().getSimpleName());
	}

	@Test
	public void bundleNeedsTheFullPriceAndMayTakeTheLastCoin() {
		Item coins = openShopWith(9);
		device.tap(369, 420);
		// Nine coins are one short of the price, so the popup must offer no buy button and the
		// next tap only closes it.
		assertFalse(device.screen(), device.screen().contains("buy ("));
		device.tap(512, 124); // a tap anywhere closes the popup
		assertEquals(9, coins.getMark(Mark.AMOUNT));
		assertNull(hero().getEquipPanel().findItem(Id.SLOT_STRONG_GEM));
		// Setting exactly the price checks the edge: with 10 coins, 10 - 10 = 0 must still be
		// enough to buy.
		coins.setMark(Mark.AMOUNT, 10);
		device.tap(369, 420);
		device.tap(512, 124);
		assertNull("the emptied stack leaves the bag", hero().getEquipPanel().findItem(Id.GOLD_COIN));
		assertNotNull(hero().getEquipPanel().findItem(Id.SLOT_STRONG_GEM));
	}

	@Test
	public void goldPackIsGrantedOnlyWhenPaid() {
		newGame();
		device.tap(game().getLayers().menuButton);
		device.tap(528, 108); // gold_0100, 110 coins
		assertTrue(device.screen(), device.screen().contains("store: purchase gold_0100"));
		device.confirmPurchase();
		// The first confirmation must grant nothing, because the store's answer is not yet set to
		// paid.
		assertTrue("unpaid", hero().getInventory().isEmpty());
		IabHelper.answerPaid(true);
		// The paid answer is a static IabHelper setting, so finally puts it back even if a tap
		// throws, and later tests still see it unpaid.
		try {
			device.tap(528, 108);
			device.confirmPurchase();
		} finally {
			IabHelper.answerPaid(false);
		}
		// A single entry shows that only the paid confirmation granted anything, and only once.
		assertEquals(1, hero().getInventory().size());
		Item coins = (Item) hero().getInventory().get(0);
		assertEquals(Id.GOLD_COIN, coins.id);
		assertEquals(110, coins.getMark(Mark.AMOUNT));
	}

	/** A new game with the given gold coins in the bag, on the menu's shop tab. */
	private Item openShopWith(int amount) {
		newGame();
		// The helper returns the very stack it adds, so callers can read its amount and change it
		// directly.
		Item coins = EntityBootstrap.createDefault(Id.GOLD_COIN);
		coins.setMark(Mark.AMOUNT, amount);
		hero().getEquipPanel().addItem(coins, false, true, false);
		device.tap(game().getLayers().menuButton);
		return coins;
	}
}
