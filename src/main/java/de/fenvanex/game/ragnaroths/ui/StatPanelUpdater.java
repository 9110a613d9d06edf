/*
 * Reads the player's summon from GameScene on each run and fills panel.background with a_2
 * instances for name, skills, stat points, the five base stats with their bonuses, level, HP and
 * combat values. Positions are fractions of background.V() and background.W(): labels at 0.03,
 * base values at 0.14, combat values at 0.25 and skills at 0.54. The texts are styled through
 * panel.styleStatTexts, the panel's five statValueText and statButton fields are updated, and the
 * pet sprite and buttons are passed to background.c last.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Homunculus;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.Map;

import org.andengine.entity.text.a_2;

/**
 * Rebuilds the stat view of the player's summon on the pets panel.
 */
class StatPanelUpdater implements Runnable {

	StatPanelUpdater(PetsScene paramPanel) {
		panel = paramPanel;
	}

	/**
	 * Shared PetsScene whose background, statValueText and statButton fields run reads and
	 * changes; set once in the constructor.
	 */
	final PetsScene panel;

	@Override
	public void run() {

		// background.ad() and passing titleText to background.c come before the summon check, so
		// both run on every call, even without a summon.
		panel.background.ad();

		// Display summon view
		panel.background.c(panel.titleText);
		
		// Holds the player's summon despite its name; when it is null, nothing after the title
		// step runs.
		Homunculus hero = GameScene.getInstance().getPlayer().summon;
		if (hero != null) {

			final int statPoints = (int) hero.getMark(Mark.STAT_POINTS);
			int str = (int) hero.getMark(Mark.STR_BASE);
			int vit = (int) hero.getMark(Mark.VIT_BASE);
			int agi = (int) hero.getMark(Mark.AGI_BASE);
			int dex = (int) hero.getMark(Mark.DEX_BASE);
			int luk = (int) hero.getMark(Mark.LUK_BASE);

			// The bonus mark is a multiplier in tenths and only the part above the base is shown:
			// with str 20 and STR_BONUS 15, 20 * 15 / 10 gives 30, minus 20 leaves 10; a mark of
			// 10 leaves 0.
			int strBonusAmount = (int) ((str * hero.getMark(Mark.STR_BONUS)) / 10L - str);
			int vitBonusAmount = (int) ((vit * hero.getMark(Mark.VIT_BONUS)) / 10L - vit);
			int agiBonusAmount = (int) ((agi * hero.getMark(Mark.AGI_BONUS)) / 10L - agi);
			int dexBonusAmount = (int) ((dex * hero.getMark(Mark.DEX_BONUS)) / 10L - dex);
			int lukBonusAmount = (int) ((luk * hero.getMark(Mark.LUK_BONUS)) / 10L - luk);

			// createSprite is called before hero.sprite's f() and d() are read to build the pet on
			// the next line.
			hero.createSprite();
			final org.andengine.entity.sprite.f pet = new org.andengine.entity.sprite.f(panel.background.V() * 0.22f,
					panel.background.W() * 0.73f, hero.sprite.f(),
					hero.sprite.d());
			// When pet.W() is above 165, pet.h receives hero.X() and hero.Y() each lowered by 0.2;
			// otherwise it receives them unchanged.
			if (pet.W() > 165)
				pet.h(hero.X() - 0.2f, hero.Y() - 0.2f);
			else
				pet.h(hero.X(), hero.Y());
			// The tint is passed to pet.a only when getTint returns non-null.
			if (hero.getTint() != null)
				pet.a(hero.getTint());

			// name
			final a_2 name = new a_2(
					panel.background.V() * 0.03f,
					panel.background.W() * 0.92f,
					TextureManager.getInstance().getFont(3000), hero.displayName,
					panel.background.d());

			// skills
			final a_2 skills = new a_2(
					panel.background.V() * 0.54f,
					panel.background.W() * 0.92f,
					TextureManager.getInstance().getFont(3000), "Skills:",
					panel.background.d());
			int skillCount = 0;
			// Each key of dropTable, read as a Map keyed by SkillTile, gives one line "Lv.<level>
			// <name>"; values are ignored and lines follow the map's iteration order. skillCount
			// lowers the W() fraction by 0.05 per entry, so the first three lines sit at 0.87,
			// 0.82 and 0.77.
			for (Map.Entry<SkillTile, ?> skill : ((Map<SkillTile, ?>) hero.dropTable).entrySet()) {
				final a_2 skillName = new a_2(
						panel.background.V() * 0.54f,
						panel.background.W() * (0.87f - (0.05f * skillCount)),
						TextureManager.getInstance().getFont(3000), "Lv." + skill.getKey().level 
						+ " " + skill.getKey().id.getName(), panel.background.d());
				// Skill lines are styled here one at a time, since they are not among the texts
				// passed to the later styleStatTexts call.
				panel.styleStatTexts(skillName);
				skillName.o(1f);
				skillName.u(1f);
				skillCount++;
			}

			// stat points
			final a_2 statPointsText = new a_2(
					panel.background.V() * 0.03f,
					panel.background.W() * 0.54f,
					TextureManager.getInstance().getFont(3000), "Pts: " + statPoints,
					panel.background.d());

			// strength
			final a_2 strText = new a_2(panel.background.V()
							* 0.03f, panel.background.W() * 0.36f,
							TextureManager.getInstance().getFont(3000), "Str:",
							panel.background.d());
			// vitality
			final a_2 vitText = new a_2(panel.background.V()
							* 0.03f, panel.background.W() * 0.29f,
							TextureManager.getInstance().getFont(3000), "Vit:",
							panel.background.d());
			// agility
			final a_2 agiText = new a_2(panel.background.V()
							* 0.03f, panel.background.W() * 0.22f,
							TextureManager.getInstance().getFont(3000), "Agi:",
							panel.background.d());
			// dexterity
			final a_2 dexText = new a_2(panel.background.V()
							* 0.03f, panel.background.W() * 0.15f,
							TextureManager.getInstance().getFont(3000), "Dex:",
							panel.background.d());
			// luck
			final a_2 lukText = new a_2(panel.background.V()
							* 0.03f, panel.background.W() * 0.08f,
							TextureManager.getInstance().getFont(3000), "Luk:",
							panel.background.d());

			// statistics
			final a_2 strStatText = new a_2(panel.background.V()
							* 0.14f, panel.background.W() * 0.36f,
							TextureManager.getInstance().getFont(3000), str + "+",
							panel.background.d());
			// Stat rows step down by 0.07 of W(), from Str at 0.36 to Luk at 0.08, and a row's
			// label and value share its W() fraction.
			final a_2 vitStatText = new a_2(panel.background.V()
							* 0.14f, panel.background.W() * 0.29f,
							TextureManager.getInstance().getFont(3000), vit + "+",
							panel.background.d());
			final a_2 agiStatText = new a_2(panel.background.V()
							* 0.14f, panel.background.W() * 0.22f,
							TextureManager.getInstance().getFont(3000), agi + "+",
							panel.background.d());
			final a_2 dexStatText = new a_2(panel.background.V()
							* 0.14f, panel.background.W() * 0.15f,
							TextureManager.getInstance().getFont(3000), dex + "+",
							panel.background.d());
			final a_2 lukStatText = new a_2(panel.background.V()
							* 0.14f, panel.background.W() * 0.08f,
							TextureManager.getInstance().getFont(3000), luk + "+",
							panel.background.d());

			// bonus statistics

			final a_2 strBonusStatText = new a_2(
					panel.background.V() * 0.14f,
					panel.background.W() * 0.36f,
					TextureManager.getInstance().getFont(3000), strBonusAmount + "",
					panel.background.d());
			// Each bonus text takes exactly the coordinates of the base text in its row, so both
			// are placed at the same point.
			final a_2 vitBonusStatText = new a_2(
					panel.background.V() * 0.14f,
					panel.background.W() * 0.29f,
					TextureManager.getInstance().getFont(3000), vitBonusAmount + "",
					panel.background.d());
			final a_2 agiBonusStatText = new a_2(
					panel.background.V() * 0.14f,
					panel.background.W() * 0.22f,
					TextureManager.getInstance().getFont(3000), agiBonusAmount + "",
					panel.background.d());
			final a_2 dexBonusStatText = new a_2(
					panel.background.V() * 0.14f,
					panel.background.W() * 0.15f,
					TextureManager.getInstance().getFont(3000), dexBonusAmount + "",
					panel.background.d());
			final a_2 lukBonusStatText = new a_2(
					panel.background.V() * 0.14f,
					panel.background.W() * 0.08f,
					TextureManager.getInstance().getFont(3000), lukBonusAmount + "",
					panel.background.d());

			// statValueText1 to 5 follow STR, VIT, AGI, DEX and LUK and show the raw bonus mark
			// divided by 10f, so a mark of 15 reads "1.5".
			panel.statValueText1.a("" + hero.getMark(Mark.STR_BONUS) / 10f);
			panel.statValueText2.a("" + hero.getMark(Mark.VIT_BONUS) / 10f);
			panel.statValueText3.a("" + hero.getMark(Mark.AGI_BONUS) / 10f);
			panel.statValueText4.a("" + hero.getMark(Mark.DEX_BONUS) / 10f);
			panel.statValueText5.a("" + hero.getMark(Mark.LUK_BONUS) / 10f);

			// %.00f prints the experience percent with no decimals, rounding half up, so 42.5
			// shows as 43.
			final a_2 level = new a_2(
					panel.background.V() * 0.03f,
					panel.background.W() * 0.435f,
					TextureManager.getInstance().getFont(3000),
					"Lv. " + hero.getMark(Mark.LV) + " ("
							+ String.format("%.00f", hero.getExpPercent()) + "%)", panel.background.d());

			// The 0.25 column starts with HP on the level row at 0.435; attack, defense, dodge
			// with aspd, accuracy and critical then reuse the W() fractions of the Str to Luk
			// rows.
			final a_2 health = new a_2(panel.background.V()
							* 0.25f, panel.background.W() * 0.435f,
							TextureManager.getInstance().getFont(3000), "HP: "
									+ hero.getMark(Mark.HP_IS) + "/"
									+ hero.getMark(Mark.HP), panel.background.d());

			final a_2 attack = new a_2(
					panel.background.V() * 0.25f,
					panel.background.W() * 0.36f,
					TextureManager.getInstance().getFont(3000),
					"Attack: " + hero.getMark(Mark.ATK_MIN) + " - "
							+ hero.getMark(Mark.ATK), panel.background.d());

			final a_2 defense = new a_2(
					panel.background.V() * 0.25f,
					panel.background.W() * 0.29f,
					TextureManager.getInstance().getFont(3000),
					"Defense: " + hero.getMark(Mark.DEF_BY_PERC) + "% + "
							+ hero.getMark(Mark.DEF), panel.background.d());

			final a_2 dodge = new a_2(panel.background.V()
							* 0.25f, panel.background.W() * 0.22f,
							TextureManager.getInstance().getFont(3000),
							"Dodge: " + hero.getMark(Mark.DODGE) + "  Aspd: "
									+ hero.getMark(Mark.ASPD), panel.background.d());

			final a_2 accuracy = new a_2(
					panel.background.V() * 0.25f,
					panel.background.W() * 0.15f,
					TextureManager.getInstance().getFont(3000),
					"Accuracy: " + hero.getMark(Mark.ACCURACY), panel.background.d());

			final a_2 critical = new a_2(
					panel.background.V() * 0.25f,
					panel.background.W() * 0.08f,
					TextureManager.getInstance().getFont(3000), "Critical: "
							+ hero.getMark(Mark.CRIT) + "%", panel.background.d());

			// One call covers every text built above except the skill lines; the statValueText
			// fields are not passed and get a(b_3) right after.
			panel.styleStatTexts(name, skills, statPointsText, level,
					health, strText, vitText, agiText, dexText, lukText,
					strStatText, vitStatText, agiStatText, dexStatText,
					lukStatText, strBonusStatText, vitBonusStatText,
					agiBonusStatText, dexBonusStatText, lukBonusStatText,
					attack, defense, dodge, accuracy, critical);

			panel.statValueText1.a(org.andengine.util.adt.b.a.b_3);
			panel.statValueText2.a(org.andengine.util.adt.b.a.b_3);
			panel.statValueText3.a(org.andengine.util.adt.b.a.b_3);
			panel.statValueText4.a(org.andengine.util.adt.b.a.b_3);
			panel.statValueText5.a(org.andengine.util.adt.b.a.b_3);

			// Only the skills header and the five base-value texts get u(1f); labels, bonus texts
			// and combat values are not given it here.
			skills.u(1f);

			strStatText.u(1f);
			vitStatText.u(1f);
			agiStatText.u(1f);
			dexStatText.u(1f);
			lukStatText.u(1f);

			panel.statButton1.o(0.9f);
			panel.statButton2.o(0.9f);
			panel.statButton3.o(0.9f);
			panel.statButton4.o(0.9f);
			panel.statButton5.o(0.9f);

			// statButton1 to statButton5 pair with STR, VIT, AGI, DEX and LUK in order; each call
			// gets the same statPoints and its base mark read again from the summon.
			panel.updateButtonState(statPoints,
					(int) hero.getMark(Mark.STR_BASE), panel.statButton1);
			panel.updateButtonState(statPoints,
					(int) hero.getMark(Mark.VIT_BASE), panel.statButton2);
			panel.updateButtonState(statPoints,
					(int) hero.getMark(Mark.AGI_BASE), panel.statButton3);
			panel.updateButtonState(statPoints,
					(int) hero.getMark(Mark.DEX_BASE), panel.statButton4);
			panel.updateButtonState(statPoints,
					(int) hero.getMark(Mark.LUK_BASE), panel.statButton5);

			// The pet and the five buttons are passed to background.c last, after tint, position
			// and button state are set.
			panel.background.c(pet);
			panel.background.c(panel.statButton1);
			panel.background.c(panel.statButton2);
			panel.background.c(panel.statButton3);
			panel.background.c(panel.statButton4);
			panel.background.c(panel.statButton5);

		}

	}

}
