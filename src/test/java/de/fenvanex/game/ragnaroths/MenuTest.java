/*
 * Checks that the HUD's menu button and the Menu key both open the shop tab, and that each tab can
 * be reached from every other one and then left for the game with the exit tap at 992,568. tapTab
 * uses the same arithmetic as GameTest.openTab but doesn't open the menu first.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** The HUD's menu and the tab row every menu screen shares. */
public class MenuTest extends GameTest {

	/** Tab row, top to bottom, as each screen lays it out down the left edge. */
	private static final String[] TABS = {"ShopScene", "StatsScene", "BagScene", "EquipmentScene", "SkillsScene", "PetsScene"};

	private void tapTab(int tab) {
		// Tab 0 sits at y 560 and each later tab 80 higher, so tab 5 sits at 160.
		device.tap(44, 560 - 80 * tab);
	}

	@Test
	public void menuButtonAndMenuKeyOpenTheShopTab() {
		newGame();
		device.tap(game().getLayers().menuButton);
		assertEquals("ShopScene", current());
		assertTrue(device.screen(), device.screen().contains("text \"shop\""));
		device.tap(992, 568);
		device.key(KeyEvent.KEYCODE_MENU);
		assertEquals("ShopScene", current());
	}

	@Test
	public void everyTabReachesItsScreenAndExitReturnsToTheGame() {
		newGame();
		// Six tabs give 30 ordered pairs, and each pair opens the menu afresh from the game.
		for (int from = 0; from < TABS.length; from++) {
			for (int to = 0; to < TABS.length; to++) {
				if (to == from) continue;
				device.tap(game().getLayers().menuButton);
				// The menu opens on the shop, so from tab 0 no tap is needed.
				if (from > 0) tapTab(from);
				assertEquals(TABS[from], current());
				tapTab(to);
				assertEquals("from " + TABS[from], TABS[to], current());
				device.tap(992, 568);
				assertEquals("exit " + TABS[to], "GameScene", current());
				// The HUD's Menu text shows that the game screen is back.
				assertTrue(device.screen(), device.screen().contains("text \"Menu\""));
			}
		}
	}
}
