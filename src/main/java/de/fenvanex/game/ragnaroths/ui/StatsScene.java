/*
 * Builds and drives a full-screen panel that shows the player hero's level, HP, energy, five base
 * stats with bonuses and raise costs, several derived combat values, unspent stat points, attack
 * speed and an estimated damage figure, with a column of menu buttons and an exit button. The
 * constructor lays out every entity once; enter and close then switch this panel in and out over
 * the screen that opened it. enter records that screen, hides the HUD, refreshes all texts through
 * updateStats and calls show. close hands currentScene back to the recorded screen and shows it
 * again. updateStats is the only place the value texts and stat-button states are written.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Log;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.f;

/**
 * Extends a_2 and implements Screen; the constructor passes 512, 300, 1024 and 600 to super, the
 * same four numbers dimOverlay is built with.
 */
public class StatsScene extends a_2 implements Screen {
	private final static String TAG = StatsScene.class.getSimpleName();

	/**
	 * Set by enter and read by close, which calls show on it and then sets it to null, so close
	 * must follow an enter; a second close with no enter between would throw a
	 * NullPointerException at previousScene.show().
	 */
	private Screen previousScene;

	/**
	 * Takes the same 512, 300, 1024, 600 as this scene's super call; the constructor passes it to
	 * this scene's c before background, ahead of every other entity.
	 */
	private final org.andengine.entity.a.a_2 dimOverlay = new org.andengine.entity.a.a_2(
			512f, 300f,
			1024f, 600f,
			GameScene.getInstance().getActivity().o());

	/**
	 * Must stay above every text and button field, because their initializers call background.d(),
	 * V() and W(); Java runs instance field initializers in declaration order, so moving it lower
	 * would leave it null there and throw a NullPointerException.
	 */
	private final f background = new f(512f,
			300f,
			TextureManager.getInstance().getTexture("gui/bg_stats"),
			GameScene.getInstance().getActivity().o());

	/**
	 * The exit and menu buttons are built at 0, 0 and get their real coordinates in the
	 * constructor; each receives this scene while field initializers are still running, before the
	 * constructor body has done anything.
	 */
	private final ButtonSprite exitButton = new MenuExitButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture("gui/button_exit", 2,
					1), background.d());
	private final ButtonSprite shopButton = new ShopMenuButton(this,
			0, 0, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_shop", 2, 1), background.d());
	private final ButtonSprite statsButton = new StatsMenuButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_stats", 2, 1), background.d());
	private final ButtonSprite bagButton = new BagMenuButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_bag", 2, 1), background.d());
	private final ButtonSprite equipButton = new EquipMenuButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_equip", 2, 1), background.d());
	private final ButtonSprite skillsButton = new SkillsMenuButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_skills", 2, 1), background.d());
	private final ButtonSprite petsButton = new PetsMenuButton(this, 0, 0,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_pets", 2, 1), background.d());

	/**
	 * Label texts carry fixed strings while value texts start empty and are only filled by
	 * updateStats. Coordinates are fractions of background.V() and W(); each row shares one W()
	 * factor: 0.88 for the top row, 0.7, 0.59, 0.48, 0.37 and 0.26 (a step of 0.11) for the stat
	 * rows, and 0.08 for the bottom row.
	 */
	private final org.andengine.entity.text.a_2 levelLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.05f, background.W() * 0.88f,
			TextureManager.getInstance().getFont(3001), "Lv.", background.d());

	private final org.andengine.entity.text.a_2 levelValue = new org.andengine.entity.text.a_2(
			background.V() * 0.13f, background.W() * 0.88f,
			TextureManager.getInstance().getFont(3001), "", 10,
			background.d());

	private final org.andengine.entity.text.a_2 hpLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.39f, background.W() * 0.88f, TextureManager
					.getInstance().getFont(3001), "HP", background
					.d());

	private final org.andengine.entity.text.a_2 hpValue = new org.andengine.entity.text.a_2(
			background.V() * 0.47f, background.W() * 0.88f, TextureManager
					.getInstance().getFont(3001), "", 15, background
					.d());

	private final org.andengine.entity.text.a_2 enLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.765f, background.W() * 0.88f, TextureManager
					.getInstance().getFont(3001), "EN", background
					.d());

	private final org.andengine.entity.text.a_2 enValue = new org.andengine.entity.text.a_2(
			background.V() * 0.845f, background.W() * 0.88f, TextureManager
					.getInstance().getFont(3001), "", 10, background
					.d());

	private final org.andengine.entity.text.a_2 strLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.04f, background.W() * 0.7f, TextureManager
					.getInstance().getFont(3001), "STR", background
					.d());

	private final org.andengine.entity.text.a_2 strBase = new org.andengine.entity.text.a_2(
			background.V() * 0.145f, background.W() * 0.7f, TextureManager
					.getInstance().getFont(3001), "",
			3, background.d());

	private final org.andengine.entity.text.a_2 strBonus = new org.andengine.entity.text.a_2(
			background.V() * 0.2f, background.W() * 0.7f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	/**
	 * Each stat button sits at 0.315 of background.V() on its stat's row and uses the three-tile
	 * gui/button_stat texture, where the menu buttons use two-tile textures.
	 */
	private final ButtonSprite strButton = new StrUpButton(this,
			background.V() * 0.315f, background.W() * 0.70f,
			TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1),
			background.d());

	/**
	 * Coordinates come from strButton, not background; all five cost texts compute the same values
	 * from strButton, which matches the other stat buttons only while they share the
	 * gui/button_stat texture.
	 */
	private final org.andengine.entity.text.a_2 strCost = new org.andengine.entity.text.a_2(
			strButton.V() * 0.460f, strButton.W() * 0.380f, TextureManager
					.getInstance().getFont(3001), "", 2
					, background.d());

	private final org.andengine.entity.text.a_2 vitLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.04f, background.W() * 0.59f, TextureManager
					.getInstance().getFont(3001), "VIT", background
					.d());

	private final org.andengine.entity.text.a_2 vitBase = new org.andengine.entity.text.a_2(
			background.V() * 0.145f, background.W() * 0.59f, TextureManager
					.getInstance().getFont(3001), "",
			3, background.d());

	private final org.andengine.entity.text.a_2 vitBonus = new org.andengine.entity.text.a_2(
			background.V() * 0.2f, background.W() * 0.59f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final ButtonSprite vitButton = new VitUpButton(this,
			background.V() * 0.315f, background.W() * 0.59f,
			TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1),
			background.d());

	/**
	 * Same coordinates as strCost; the constructor passes it to vitButton's c rather than
	 * strButton's.
	 */
	private final org.andengine.entity.text.a_2 vitCost = new org.andengine.entity.text.a_2(
			strButton.V() * 0.460f, strButton.W() * 0.380f, TextureManager
					.getInstance().getFont(3001), "", 2
					, background.d());

	private final org.andengine.entity.text.a_2 agiLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.04f, background.W() * 0.48f, TextureManager
					.getInstance().getFont(3001), "Agi", background
					.d());

	private final org.andengine.entity.text.a_2 agiBase = new org.andengine.entity.text.a_2(
			background.V() * 0.145f, background.W() * 0.48f, TextureManager
					.getInstance().getFont(3001), "",
			3, background.d());

	private final org.andengine.entity.text.a_2 agiBonus = new org.andengine.entity.text.a_2(
			background.V() * 0.2f, background.W() * 0.48f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final ButtonSprite agiButton = new AgiUpButton(this,
			background.V() * 0.315f, background.W() * 0.48f,
			TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1),
			background.d());

	private final org.andengine.entity.text.a_2 agiCost = new org.andengine.entity.text.a_2(
			strButton.V() * 0.460f, strButton.W() * 0.380f, TextureManager
					.getInstance().getFont(3001), "", 2
					, background.d());

	private final org.andengine.entity.text.a_2 dexLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.04f, background.W() * 0.37f, TextureManager
					.getInstance().getFont(3001), "Dex", background
					.d());

	private final org.andengine.entity.text.a_2 dexBase = new org.andengine.entity.text.a_2(
			background.V() * 0.145f, background.W() * 0.37f, TextureManager
					.getInstance().getFont(3001), "",
			3, background.d());

	private final org.andengine.entity.text.a_2 dexBonus = new org.andengine.entity.text.a_2(
			background.V() * 0.2f, background.W() * 0.37f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final ButtonSprite dexButton = new DexUpButton(this,
			background.V() * 0.315f, background.W() * 0.37f,
			TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1),
			background.d());

	private final org.andengine.entity.text.a_2 dexCost = new org.andengine.entity.text.a_2(
			strButton.V() * 0.460f, strButton.W() * 0.380f, TextureManager
					.getInstance().getFont(3001), "", 2
					, background.d());

	private final org.andengine.entity.text.a_2 lukLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.04f, background.W() * 0.26f, TextureManager
					.getInstance().getFont(3001), "Luk", background
					.d());

	private final org.andengine.entity.text.a_2 lukBase = new org.andengine.entity.text.a_2(
			background.V() * 0.145f, background.W() * 0.26f, TextureManager
					.getInstance().getFont(3001), "",
			3, background.d());

	private final org.andengine.entity.text.a_2 lukBonus = new org.andengine.entity.text.a_2(
			background.V() * 0.2f, background.W() * 0.26f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final ButtonSprite lukButton = new LukUpButton(this,
			background.V() * 0.315f, background.W() * 0.26f,
			TextureManager.getInstance().getTiledTexture("gui/button_stat", 3, 1),
			background.d());

	private final org.andengine.entity.text.a_2 lukCost = new org.andengine.entity.text.a_2(
			strButton.V() * 0.460f, strButton.W() * 0.380f, TextureManager
					.getInstance().getFont(3001), "", 2
					, background.d());

	/**
	 * The derived values use a second column, labels at 0.42 and values at 0.65 of background.V(),
	 * on the same W() factors as the five stat rows, so attack lines up with STR, defense with VIT
	 * and so on.
	 */
	private final org.andengine.entity.text.a_2 attackLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.42f, background.W() * 0.7f, TextureManager
					.getInstance().getFont(3001), "Attack",
			background.d());
	private final org.andengine.entity.text.a_2 attackValue = new org.andengine.entity.text.a_2(
			background.V() * 0.65f, background.W() * 0.7f, TextureManager
					.getInstance().getFont(3001), "",
			20, background.d());

	private final org.andengine.entity.text.a_2 defenseLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.42f, background.W() * 0.59f, TextureManager
					.getInstance().getFont(3001), "Defense",
			background.d());
	private final org.andengine.entity.text.a_2 defenseValue = new org.andengine.entity.text.a_2(
			background.V() * 0.65f, background.W() * 0.59f, TextureManager
					.getInstance().getFont(3001), "", 10,
			background.d());

	private final org.andengine.entity.text.a_2 dodgeLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.42f, background.W() * 0.48f, TextureManager
					.getInstance().getFont(3001), "Dodge", background
					.d());
	private final org.andengine.entity.text.a_2 dodgeValue = new org.andengine.entity.text.a_2(
			background.V() * 0.65f, background.W() * 0.48f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final org.andengine.entity.text.a_2 accuracyLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.42f, background.W() * 0.37f, TextureManager
					.getInstance().getFont(3001), "Accuracy",
			background.d());
	private final org.andengine.entity.text.a_2 accuracyValue = new org.andengine.entity.text.a_2(
			background.V() * 0.65f, background.W() * 0.37f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	private final org.andengine.entity.text.a_2 criticalLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.42f, background.W() * 0.26f, TextureManager
					.getInstance().getFont(3001), "Critical",
			background.d());
	private final org.andengine.entity.text.a_2 criticalValue = new org.andengine.entity.text.a_2(
			background.V() * 0.65f, background.W() * 0.26f, TextureManager
					.getInstance().getFont(3001), "",
			20, background.d());
	
	/**
	 * Bottom row at 0.08 of background.W(): unspent points, Aspd and Dps, each label followed by
	 * its value.
	 */
	private final org.andengine.entity.text.a_2 ptsLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.05f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "PTS", background
					.d());
	private final org.andengine.entity.text.a_2 ptsValue = new org.andengine.entity.text.a_2(
			background.V() * 0.17f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "", 4, background
					.d());
	
	private final org.andengine.entity.text.a_2 aspdLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.39f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "Aspd", background
					.d());
	private final org.andengine.entity.text.a_2 aspdValue = new org.andengine.entity.text.a_2(
			background.V() * 0.53f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());
	
	private final org.andengine.entity.text.a_2 dpsLabel = new org.andengine.entity.text.a_2(
			background.V() * 0.75f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "Dps", background
					.d());
	private final org.andengine.entity.text.a_2 dpsValue = new org.andengine.entity.text.a_2(
			background.V() * 0.86f, background.W() * 0.08f, TextureManager
					.getInstance().getFont(3001), "", 4,
			background.d());

	/**
	 * Sets coordinates for the exit and menu buttons, applies the same three calls to every text,
	 * then hands all texts and stat buttons to background and the top-level entities to this
	 * scene; everything it touches already exists because field initializers finish before this
	 * body runs.
	 */
	public StatsScene() {
		super(512f, 300f,
				1024f, 600f);

		dimOverlay.a(0f, 0f, 0f, 0.5f);

		// Uses this scene's own V() and W() minus half of the exit button's, so the exit button's
		// values follow any change to the super arguments.
		exitButton.d(V() - exitButton.V() * 0.5f,
				W() - exitButton.W() * 0.5f);
		// The second argument steps by one W() per button, 0.5, 1.5 up to 5.5 times W() below 600;
		// with a W() of 80 the six buttons get 560, 480, 400, 320, 240 and 160.
		shopButton.d(shopButton.V() / 2f, 600f - shopButton.W() * 0.5f);
		statsButton.d(statsButton.V() / 2f, 600f - statsButton.W() * 1.5f);
		bagButton.d(bagButton.V() / 2f, 600f - bagButton.W() * 2.5f);
		equipButton.d(equipButton.V() / 2f, 600f - equipButton.W() * 3.5f);
		skillsButton.d(skillsButton.V() / 2f, 600f - skillsButton.W() * 4.5f);
		petsButton.d(petsButton.V() / 2f,  600f - petsButton.W() * 5.5f);

		// Every text gets the same a and u arguments; only the o value differs by group: 0.62 for
		// the top row, 0.55 for stat and derived rows, 0.5 for the cost texts and 0.6 for the
		// bottom row.
		levelLabel.a(org.andengine.util.adt.b.a.b_3);
		levelLabel.u(0f);
		levelLabel.o(0.62f);
		levelValue.a(org.andengine.util.adt.b.a.b_3);
		levelValue.u(0f);
		levelValue.o(0.62f);
		hpLabel.a(org.andengine.util.adt.b.a.b_3);
		hpLabel.u(0f);
		hpLabel.o(0.62f);
		hpValue.a(org.andengine.util.adt.b.a.b_3);
		hpValue.u(0f);
		hpValue.o(0.62f);
		enLabel.a(org.andengine.util.adt.b.a.b_3);
		enLabel.u(0f);
		enLabel.o(0.62f);
		enValue.a(org.andengine.util.adt.b.a.b_3);
		enValue.u(0f);
		enValue.o(0.62f);

		strLabel.a(org.andengine.util.adt.b.a.b_3);
		strLabel.u(0f);
		strLabel.o(0.55f);
		strBase.a(org.andengine.util.adt.b.a.b_3);
		strBase.u(0f);
		strBase.o(0.55f);
		strBonus.a(org.andengine.util.adt.b.a.b_3);
		strBonus.u(0f);
		strBonus.o(0.55f);

		// Unlike every other text, each cost text is passed to its own stat button's c instead of
		// background's, so the button carries its cost text.
		strButton.c(strCost);
		strCost.o(0.5f);
		strCost.a(org.andengine.util.adt.b.a.b_3);

		vitLabel.a(org.andengine.util.adt.b.a.b_3);
		vitLabel.u(0f);
		vitLabel.o(0.55f);
		vitBase.a(org.andengine.util.adt.b.a.b_3);
		vitBase.u(0f);
		vitBase.o(0.55f);
		vitBonus.a(org.andengine.util.adt.b.a.b_3);
		vitBonus.u(0f);
		vitBonus.o(0.55f);

		vitButton.c(vitCost);
		vitCost.o(0.5f);
		vitCost.a(org.andengine.util.adt.b.a.b_3);

		agiLabel.a(org.andengine.util.adt.b.a.b_3);
		agiLabel.u(0f);
		agiLabel.o(0.55f);
		agiBase.a(org.andengine.util.adt.b.a.b_3);
		agiBase.u(0f);
		agiBase.o(0.55f);
		agiBonus.a(org.andengine.util.adt.b.a.b_3);
		agiBonus.u(0f);
		agiBonus.o(0.55f);

		agiButton.c(agiCost);
		agiCost.o(0.5f);
		agiCost.a(org.andengine.util.adt.b.a.b_3);

		dexLabel.a(org.andengine.util.adt.b.a.b_3);
		dexLabel.u(0f);
		dexLabel.o(0.55f);
		dexBase.a(org.andengine.util.adt.b.a.b_3);
		dexBase.u(0f);
		dexBase.o(0.55f);
		dexBonus.a(org.andengine.util.adt.b.a.b_3);
		dexBonus.u(0f);
		dexBonus.o(0.55f);

		dexButton.c(dexCost);
		dexCost.o(0.5f);
		dexCost.a(org.andengine.util.adt.b.a.b_3);

		lukLabel.a(org.andengine.util.adt.b.a.b_3);
		lukLabel.u(0f);
		lukLabel.o(0.55f);
		lukBase.a(org.andengine.util.adt.b.a.b_3);
		lukBase.u(0f);
		lukBase.o(0.55f);
		lukBonus.a(org.andengine.util.adt.b.a.b_3);
		lukBonus.u(0f);
		lukBonus.o(0.55f);

		lukButton.c(lukCost);
		lukCost.o(0.5f);
		lukCost.a(org.andengine.util.adt.b.a.b_3);

		attackLabel.a(org.andengine.util.adt.b.a.b_3);
		attackLabel.u(0f);
		attackLabel.o(0.55f);
		attackValue.a(org.andengine.util.adt.b.a.b_3);
		attackValue.u(0f);
		attackValue.o(0.55f);

		defenseLabel.a(org.andengine.util.adt.b.a.b_3);
		defenseLabel.u(0f);
		defenseLabel.o(0.55f);
		defenseValue.a(org.andengine.util.adt.b.a.b_3);
		defenseValue.u(0f);
		defenseValue.o(0.55f);
		
		dodgeLabel.a(org.andengine.util.adt.b.a.b_3);
		dodgeLabel.u(0f);
		dodgeLabel.o(0.55f);
		dodgeValue.a(org.andengine.util.adt.b.a.b_3);
		dodgeValue.u(0f);
		dodgeValue.o(0.55f);
		
		accuracyLabel.a(org.andengine.util.adt.b.a.b_3);
		accuracyLabel.u(0f);
		accuracyLabel.o(0.55f);
		accuracyValue.a(org.andengine.util.adt.b.a.b_3);
		accuracyValue.u(0f);
		accuracyValue.o(0.55f);
		
		criticalLabel.a(org.andengine.util.adt.b.a.b_3);
		criticalLabel.u(0f);
		criticalLabel.o(0.55f);
		criticalValue.a(org.andengine.util.adt.b.a.b_3);
		criticalValue.u(0f);
		criticalValue.o(0.55f);

		ptsLabel.a(org.andengine.util.adt.b.a.b_3);
		ptsLabel.u(0f);
		ptsLabel.o(0.6f);
		ptsValue.a(org.andengine.util.adt.b.a.b_3);
		ptsValue.u(0f);
		ptsValue.o(0.6f);
		
		aspdLabel.a(org.andengine.util.adt.b.a.b_3);
		aspdLabel.u(0f);
		aspdLabel.o(0.6f);
		aspdValue.a(org.andengine.util.adt.b.a.b_3);
		aspdValue.u(0f);
		aspdValue.o(0.6f);
		
		dpsLabel.a(org.andengine.util.adt.b.a.b_3);
		dpsLabel.u(0f);
		dpsLabel.o(0.6f);
		dpsValue.a(org.andengine.util.adt.b.a.b_3);
		dpsValue.u(0f);
		dpsValue.o(0.6f);

		// Only texts and the five stat buttons go to background; the exit and six menu buttons are
		// given to this scene directly below.
		background.c(levelLabel);
		background.c(levelValue);
		background.c(hpLabel);
		background.c(hpValue);
		background.c(enLabel);
		background.c(enValue);

		background.c(strLabel);
		background.c(strBase);
		background.c(strBonus);
		background.c(strButton);

		background.c(vitLabel);
		background.c(vitBase);
		background.c(vitBonus);
		background.c(vitButton);

		background.c(agiLabel);
		background.c(agiBase);
		background.c(agiBonus);
		background.c(agiButton);

		background.c(dexLabel);
		background.c(dexBase);
		background.c(dexBonus);
		background.c(dexButton);

		background.c(lukLabel);
		background.c(lukBase);
		background.c(lukBonus);
		background.c(lukButton);

		background.c(ptsLabel);
		background.c(ptsValue);
		
		background.c(attackLabel);
		background.c(attackValue);
		background.c(defenseLabel);
		background.c(defenseValue);
		
		background.c(dodgeLabel);
		background.c(dodgeValue);
		background.c(accuracyLabel);
		background.c(accuracyValue);
		
		background.c(criticalLabel);
		background.c(criticalValue);
		
		background.c(aspdLabel);
		background.c(aspdValue);
		background.c(dpsLabel);
		background.c(dpsValue);

		// dimOverlay first, then background, then the seven buttons that are not under background.
		this.c(dimOverlay);
		this.c(background);
		this.c(exitButton);
		this.c(shopButton);
		this.c(statsButton);
		this.c(bagButton);
		this.c(equipButton);
		this.c(skillsButton);
		this.c(petsButton);
	}

	/**
	 * Reads every value fresh from the player each call and keeps nothing between calls; enter
	 * calls it before show, and it must be called again for the panel to reflect later changes to
	 * the player's marks.
	 */
	public void updateStats() {
		final Hero player = GameScene.getInstance().getPlayer();
		
		// Read once so ptsValue and all five updateStatButton checks compare against the same
		// number.
		final long statPoints = player.getMark(Mark.STAT_POINTS);
		
		ptsValue.a(statPoints+"");
		
		// String.format with precision 00 prints no decimals and rounds half up, so LV 12 with
		// 45.6 experience percent shows "12 (46%)".
		levelValue.a(player.getMark(Mark.LV) + " (" + String.format("%.00f", player.getExpPercent()) + "%)");
		// Current over maximum, e.g. HP_IS 80 and HP 120 give "80/120"; enValue follows the same
		// pattern for energy.
		hpValue.a(player.getMark(Mark.HP_IS) + "/" + player.getMark(Mark.HP));
		enValue.a(player.getMark(Mark.ENERGY_IS) + "/" + player.getMark(Mark.ENERGY));
		
		// Each stat button is checked against its own base value, not base plus bonus, so bonuses
		// never change a raise cost.
		updateStatButton(strButton, strCost, player.getMark(Mark.STR_BASE), statPoints);
		updateStatButton(vitButton, vitCost, player.getMark(Mark.VIT_BASE), statPoints);
		updateStatButton(agiButton, agiCost, player.getMark(Mark.AGI_BASE), statPoints);
		updateStatButton(dexButton, dexCost, player.getMark(Mark.DEX_BASE), statPoints);
		updateStatButton(lukButton, lukCost, player.getMark(Mark.LUK_BASE), statPoints);
		
		// The "+" is prepended unconditionally, so a bonus of 0 shows "+0".
		strBase.a(player.getMark(Mark.STR_BASE)+"");
		strBonus.a("+"+player.getMark(Mark.STR_BONUS));
		vitBase.a(player.getMark(Mark.VIT_BASE)+"");
		vitBonus.a("+"+player.getMark(Mark.VIT_BONUS));
		agiBase.a(player.getMark(Mark.AGI_BASE)+"");
		agiBonus.a("+"+player.getMark(Mark.AGI_BONUS));
		dexBase.a(player.getMark(Mark.DEX_BASE)+"");
		dexBonus.a("+"+player.getMark(Mark.DEX_BONUS));
		lukBase.a(player.getMark(Mark.LUK_BASE)+"");
		lukBonus.a("+"+player.getMark(Mark.LUK_BONUS));
		
		// Prints the attack range and then hard attack, e.g. ATK_MIN 10, ATK 20 and ATK_HARD 5
		// show "(10 - 20) + 5".
		attackValue.a("("+ player.getMark(Mark.ATK_MIN) + " - "+ player.getMark(Mark.ATK)+") + " +player.getMark(Mark.ATK_HARD));
		// Percentage defense first, then flat defense, e.g. "12% + 30".
		defenseValue.a(player.getMark(Mark.DEF_BY_PERC)+"%" + " + " + player.getMark(Mark.DEF));
		dodgeValue.a(player.getMark(Mark.DODGE)+"");
		accuracyValue.a(player.getMark(Mark.ACCURACY)+"");
		
		// Uses the top of the attack range, raised by CRIT_MULTI percent, plus hard attack, in
		// float and then rounded: ATK 20, CRIT_MULTI 50 and ATK_HARD 5 give 0.2 × 150 + 5 = 35.
		int critDmg = Math.round(player.getMark(Mark.ATK)/100f * (100+player.getMark(Mark.CRIT_MULTI)) + player.getMark(Mark.ATK_HARD));
		criticalValue.a(player.getMark(Mark.CRIT) + "% (" + critDmg +" Dmg)");
		aspdValue.a(player.getMark(Mark.ASPD)+"");
		
		// average hit: middle of the attack range plus hard attack
		long attack = player.getMark(Mark.ATK_MIN) + (player.getMark(Mark.ATK)-player.getMark(Mark.ATK_MIN))/2 + player.getMark(Mark.ATK_HARD);
		
		// hitWeight and critWeight are (100 − CRIT)/100 and CRIT/100, so they add up to 1; CRIT 25
		// gives 0.75 and 0.25.
		float critRateNomi = 100f - player.getMark(Mark.CRIT);
		float critRateDeno = 100f;
		float hitWeight = critRateNomi / critRateDeno;
		
		float critRateNumi = player.getMark(Mark.CRIT);
		float critRateDenom = 100f;
		float critWeight = critRateNumi / critRateDenom;
		
		// damage weighted by the chance of a normal and of a critical hit
		int hitDmg = Math.round(attack * hitWeight); 
		// Both parts are rounded separately before they are added, so the sum can differ by one
		// from rounding the combined value.
		int critHitDmg = Math.round(critDmg * critWeight); 
		Log.wtf(TAG, "bb="+critWeight+"|"+critHitDmg);
		// Worked through with ATK_MIN 10, ATK 20, ATK_HARD 5, CRIT 25, CRIT_MULTI 50 and ASPD 150:
		// attack = 10 + (20 − 10)/2 + 5 = 20 (long division, so an odd range drops the half),
		// hitDmg = round(20 × 0.75) = 15, critHitDmg = round(35 × 0.25) = 9, and round(150 ×
		// 24/60) = 60.
		int attackPerSec = Math.round(player.getMark(Mark.ASPD) * ((critHitDmg+hitDmg)/60f));
		
		// Shows the rounded integer with no unit or decimals.
		dpsValue.a(attackPerSec+"");
	}
	
	// shows the cost of raising a stat and enables the button only if it is affordable and below 120
	private void updateStatButton(ButtonSprite button, org.andengine.entity.text.a_2 text, long stat, long statPoints) {
		// The cost is derived from the current base value and written to the cost text before the
		// check, so a button that fails the check still shows what the next raise would cost.
		long statUpCost = GameUtils.statRaiseCost(stat);
		text.a(Long.toString(statUpCost));
		
		// Both conditions must hold and the cost may equal the points: with cost 5 and 5 points a
		// stat of 119 passes f(true), while a stat of 120 gets f(false) however many points
		// remain.
		if(statUpCost <= statPoints && stat < 120){
			button.f(true);
		}else{
			button.f(false);
		}
	}

	/**
	 * Opens the panel over the given screen; the steps run in a fixed order so currentScene and
	 * previousScene are set before anything else happens, and all texts and button states are
	 * filled before show is called.
	 */
	@Override
	public void enter(Screen previousScene) {
		GameScene.getInstance().currentScene = this;
		this.previousScene = previousScene;

		// The attach goes through GameUtils.postAttachChild with the previous screen as the
		// parent, so this panel is attached to that screen rather than to GameScene.
		GameUtils.postAttachChild(previousScene, this);
		
		GameScene.getInstance().getLayers().hideHud();

		// Must come before show so no stale or empty texts are displayed and each stat button's f
		// state already matches the current points.
		updateStats();
		
		this.show();
	}

	/**
	 * Reverses enter: currentScene goes back to the recorded screen, this panel's detach is posted
	 * through GameUtils, and the recorded screen's show runs before the reference is dropped.
	 */
	@Override
	public void close() {
		GameScene.getInstance().currentScene = previousScene;

		GameUtils.postDetachEntity(this);

		// Runs before previousScene is cleared, since this line is the last use of that reference.
		previousScene.show();

		previousScene = null;
	}

	/**
	 * Calls GameScene's t and then passes the five menu buttons and the exit button, followed by
	 * the five stat buttons, to GameScene's a; enter calls this after updateStats, and close calls
	 * show on the screen it returns to.
	 */
	@Override
	public void show() {
		GameScene.getInstance().t();

		GameScene.getInstance().a(exitButton);
		GameScene.getInstance().a(shopButton);
		GameScene.getInstance().a(bagButton);
		GameScene.getInstance().a(equipButton);
		GameScene.getInstance().a(skillsButton);
		GameScene.getInstance().a(petsButton);

		GameScene.getInstance().a(strButton);
		GameScene.getInstance().a(agiButton);
		GameScene.getInstance().a(vitButton);
		GameScene.getInstance().a(dexButton);
		GameScene.getInstance().a(lukButton);
	}
}
