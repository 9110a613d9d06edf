/*
 * Drives the equipment, stats and skills tabs of a new game through taps, then checks both the
 * hero's marks and the text dump that device.screen() returns. Tests often set marks on the hero
 * before opening a tab, so the screen is built from that state. Stat rows are compared as one
 * string that row() builds from every text sharing a label's row.
 */
package de.fenvanex.game.ragnaroths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.fenvanex.game.ragnaroths.util.GameUtils;

import org.junit.Test;

/** The equipment, stats and skills screens. */
public class HeroScreensTest extends GameTest {

	/** The texts the screen shows on the row of this label, left to right. */
	private String row(String label) {
		// Only the label's y matters; index 0 takes the first match.
		float y = device.find("text \"" + label + "\"", 0)[1];
		StringBuilder out = new StringBuilder();
		// A line counts when its position ends in the label's rounded y, so the label's own text
		// is part of the row, which is why expected rows start with it, e.g. "STR 5 +0 ".
		for (String line : device.screen().split("\n")) {
			// The text is cut between the first and last quote, and each piece is followed by a
			// space, which gives the trailing space the asserts expect.
			if (line.trim().startsWith("text \"") && line.endsWith("," + Math.round(y))) out.append(line, line.indexOf('"') + 1, line.lastIndexOf('"')).append(' ');
		}
		return out.toString();
	}

	private void tapPlus(int stat) {
		// Plus buttons count from 0 in stat order; the tests below show 0 raises STR, 1 VIT and 2
		// AGI.
		float[] plus = device.find("button gui/button_stat", stat);
		device.tap(plus[0], plus[1]);
	}

	@Test
	public void equipmentScreenShowsTheGearWithSocketsLockedPastTheItemsSlots() {
		newGame();
		// Two sockets on the weapon, so of the five socket sprites two should be open and three
		// locked.
		hero().weapon.setMark(Mark.SLOTS, 2);
		openTab(3);
		String screen = device.screen();
		assertTrue(screen, screen.contains("sprite gui/bg_weapon") && screen.contains("sprite gui/bg_armor") && screen.contains("sprite gui/bg_shield"));
		StringBuilder weaponSockets = new StringBuilder();
		for (String line : screen.split("\n")) {
			// Only the first five socket sprites in the dump are read, one frame digit each.
			if (line.contains("sprite gui/bg_slot #") && weaponSockets.length() < 5) weaponSockets.append(line.charAt(line.indexOf('#') + 1));
		}
		// frame 1 is the locked look
		assertEquals("00111", weaponSockets.toString());
	}

	@Test
	public void statsScreenShowsANewGamesStats() {
		newGame();
		openTab(1);
		// A new game starts at level 2 with 4 stat points and STR 5.
		assertTrue(row("Lv."), row("Lv.").startsWith("Lv. 2 (0%) "));
		assertTrue(row("STR"), row("STR").startsWith("STR 5 +0 "));
		assertTrue(row("PTS"), row("PTS").startsWith("PTS 4 "));
	}

	@Test
	public void statPlusRaisesTheStatAndSpendsPoints() {
		newGame();
		openTab(1);
		tapPlus(0);
		assertEquals(6, hero().getMark(Mark.STR_BASE));
		assertTrue(row("STR"), row("STR").startsWith("STR 6 +0 "));
		// One raise from STR 5 costs 2, so 4 points drop to 2.
		assertTrue(row("PTS"), row("PTS").startsWith("PTS 2 "));
	}

	@Test
	public void statCostRisesAtTenStopsAt120AndNeedsThePoints() {
		newGame();
		openTab(1);
		tapPlus(0);
		tapPlus(0);
		tapPlus(0);
		// The first two raises spend all 4 points, 5 to 7, so the third tap has nothing to spend
		// and changes nothing.
		assertEquals("2 points buy one raise, 0 none", 7, hero().getMark(Mark.STR_BASE));
		// Leaves the menu so that the marks set next are shown when the stats tab is opened again.
		device.tap(992, 568);
		hero().setMark(Mark.LV, 60);
		// VIT 9 puts the second raise across base 10, and AGI 120 sits at the cap.
		hero().setMark(Mark.VIT_BASE, 9);
		hero().setMark(Mark.AGI_BASE, 120);
		openTab(1);
		long points = hero().getMark(Mark.STAT_POINTS);
		tapPlus(1);
		assertEquals(points - 2, hero().getMark(Mark.STAT_POINTS));
		tapPlus(1);
		assertEquals(11, hero().getMark(Mark.VIT_BASE));
		// 9 to 10 costs 2 and 10 to 11 costs 3, 5 in all.
		assertEquals("from base 10 a raise costs 3", points - 5, hero().getMark(Mark.STAT_POINTS));
		tapPlus(2);
		// At 120 the tap neither raises AGI nor spends points.
		assertEquals(120, hero().getMark(Mark.AGI_BASE));
		assertEquals(points - 5, hero().getMark(Mark.STAT_POINTS));
	}

	@Test
	public void skillsScreenLightsTheTilesTheLevelAllowsAndATileOpensItsPopup() {
		newGame();
		openTab(4);
		// A new game lights defense boost at full red and leaves dodge boost gray, since dodge
		// boost needs level 5.
		assertEquals(1f, game().getLayers().getSkillsPanel().findSkill(Id.SKILL_DEFENSE_BOOST).aa().getRed(), 0f);
		assertEquals(GameUtils.GRAY.getRed(), game().getLayers().getSkillsPanel().findSkill(Id.SKILL_DODGE_BOOST).aa().getRed(), 0f);
		// Even a gray tile opens its popup, which names the level it needs.
		device.tap(game().getLayers().getSkillsPanel().findSkill(Id.SKILL_DODGE_BOOST));
		assertEquals("DetailPopup", game().currentScene.getClass().getSimpleName());
		assertTrue(device.screen(), device.screen().contains("text \"Lv. 5 Required\""));
	}

	@Test
	public void upgradeRaisesTheSkillAndSpendsASkillPoint() {
		newGame();
		openTab(4);
		long def = hero().getMark(Mark.DEF);
		device.tap(game().getLayers().getSkillsPanel().findSkill(Id.SKILL_DEFENSE_BOOST));
		// The popup shows the grade as current over maximum, here 0 of 10.
		assertTrue(device.screen(), device.screen().contains("[0/10]\""));
		device.tap("text \"upgrade\"");
		assertEquals(1, hero().getMark(Mark.SKILL_DEFENSE_BOOST_GRADE));
		// One point left after the upgrade, so a new game starts with two skill points.
		assertEquals("Points 1 ", row("Points"));
		// Grade 1 of defense boost adds 3 to DEF, and the popup closes back to the skills tab.
		assertEquals(def + 3, hero().getMark(Mark.DEF));
		assertEquals("SkillsScene", game().currentScene.getClass().getSimpleName());
	}
}
