/*
 * Builds the shop screen once, from its field initializers and its constructor body. The pieces
 * are a layer that shares the scene's 512,300,1024,600 frame, and a background that carries the
 * title, five gem panels and four gold packs. The exit and tab buttons sit beside that background.
 * enter makes this screen the game's current scene, remembers the screen it came from, posts the
 * attachment and hides the HUD; close hands the current scene back, posts the detach and calls
 * show on that previous screen. show runs from enter and again whenever it is called from
 * elsewhere: it calls t on the game scene, then a for each button and panel except the shop tab.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.f;

/**
 * The menu's first tab: slot gems bought with gold coins, and the gold packs of the app store.
 */
public class ShopScene extends a_2 implements Screen {

	/** The Constant TAG. */
	static final String TAG = ShopScene.class.getSimpleName();

	private final org.andengine.entity.a.a_2 dimBackground = new org.andengine.entity.a.a_2(
			512f, 300f,
			1024f, 600f, GameScene
					.getInstance().getActivity().o());

	/**
	 * Field initializers run in the order written, so background must stay above every field that
	 * calls background.d(), V() or W(); moved lower, those initializers would read a null field.
	 */
	final f background = new f(0f, 0f,
			TextureManager.getInstance().getTexture("gui/bg"),
			GameScene.getInstance().getActivity().o());

	private final ButtonSprite exitButton = new MenuExitButton(this, 0f, 0f,
			TextureManager.getInstance()
					.getTiledTexture("gui/button_exit", 2, 1),
			background.d());

	/**
	 * The tab buttons are created at 0,0 and only get their positions in the constructor.
	 */
	private final ButtonSprite shopButton = new MenuShopButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_shop", 2, 1),
			background.d());

	private final ButtonSprite statsButton = new MenuStatsButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_stats", 2, 1),
			background.d());

	private final ButtonSprite bagButton = new MenuBagButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_bag", 2, 1),
			background.d());

	private final ButtonSprite equipButton = new MenuEquipButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_equip", 2, 1),
			background.d());

	private final ButtonSprite skillsButton = new MenuSkillsButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_skills", 2, 1),
			background.d());

	private final ButtonSprite petsButton = new MenuPetsButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_pets", 2, 1),
			background.d());

	private final org.andengine.entity.text.a_2 shopLabel = new org.andengine.entity.text.a_2(
			0f, 0f, TextureManager.getInstance().getFont(3005), "shop",
			background.d());

	/**
	 * One slot gem per row entry, 10 coins each; rows sit at 0.7 and 0.44 of the background
	 * height, in three columns right of the menu buttons.
	 */
	private final ShopItemPanel strongGem = new ShopItemPanel(this, background.V() * 0.3f, background.W() * 0.7f,
			GameUtils.GOLD, Id.SLOT_STRONG_GEM.getName(), 10, new Pair<>(Id.SLOT_STRONG_GEM, 1));
	private final ShopItemPanel vitalityGem = new ShopItemPanel(this, background.V() * 0.56f, background.W() * 0.7f,
			GameUtils.GOLD, Id.SLOT_VITALITY_GEM.getName(), 10, new Pair<>(Id.SLOT_VITALITY_GEM, 1));
	private final ShopItemPanel agilityGem = new ShopItemPanel(this, background.V() * 0.82f, background.W() * 0.7f,
			GameUtils.GOLD, Id.SLOT_AGILITY_GEM.getName(), 10, new Pair<>(Id.SLOT_AGILITY_GEM, 1));
	private final ShopItemPanel dexterityGem = new ShopItemPanel(this, background.V() * 0.3f, background.W() * 0.44f,
			GameUtils.GOLD, Id.SLOT_DEXTERITY_GEM.getName(), 10, new Pair<>(Id.SLOT_DEXTERITY_GEM, 1));
	private final ShopItemPanel luckyGem = new ShopItemPanel(this, background.V() * 0.56f, background.W() * 0.44f,
			GameUtils.GOLD, Id.SLOT_LUCKY_GEM.getName(), 10, new Pair<>(Id.SLOT_LUCKY_GEM, 1));

	/**
	 * The coins each pack brings, as GameScene.addGold grants them.
	 */
	private final GoldPack gold0050 = new GoldPack(this, background.V() * 0.3f, background.W() * 0.18f, "gold_0050", 50);
	/**
	 * The number in the product id is not the count shown: gold_0100 is labelled 110, gold_0200
	 * 230 and gold_0400 470, while gold_0050 shows 50. The packs sit 0.17 of background.V() apart,
	 * starting at 0.3.
	 */
	private final GoldPack gold0100 = new GoldPack(this, background.V() * 0.47f, background.W() * 0.18f, "gold_0100", 110);
	private final GoldPack gold0200 = new GoldPack(this, background.V() * 0.64f, background.W() * 0.18f, "gold_0200", 230);
	private final GoldPack gold0400 = new GoldPack(this, background.V() * 0.81f, background.W() * 0.18f, "gold_0400", 470);

	/**
	 * Set by enter and set to null by close, so close works once per enter and throws
	 * NullPointerException if it comes first or twice.
	 */
	private Screen previousScreen;

	public ShopScene() {
		super(512f, 300f,
				1024f, 600f);

		dimBackground.a(0, 0, 0, 0.5f);

		// Buttons are placed like those of the bag screen: exit in the top right corner, the menu
		// buttons stacked down the left edge.
		exitButton.d(V() - exitButton.V() * 0.5f, W()
				- exitButton.W() * 0.5f);
		// Each tab keeps x at half its own V() and steps down from 600 by one W(): shop at 600 -
		// 0.5·W, stats at 600 - 1.5·W, on to pets at 600 - 5.5·W.
		shopButton.d(shopButton.V() / 2f, 600f
				- shopButton.W() * 0.5f);
		statsButton.d(statsButton.V() / 2f, 600f
				- statsButton.W() * 1.5f);
		bagButton.d(bagButton.V() / 2f, 600f
				- bagButton.W() * 2.5f);
		equipButton.d(equipButton.V() / 2f, 600f
				- equipButton.W() * 3.5f);
		skillsButton.d(skillsButton.V() / 2f, 600f
				- skillsButton.W() * 4.5f);
		petsButton.d(petsButton.V() / 2f, 600f
				- petsButton.W() * 5.5f);

		shopLabel.d(background.V() * 0.5f, 0.93f * background
				.W());
		shopLabel.o(0.8f);

		background.d(1024f - background.V() * 0.5f,
				600f - background.W() * 0.5f);

		background.c(shopLabel);
		background.c(strongGem);
		background.c(vitalityGem);
		background.c(agilityGem);
		background.c(dexterityGem);
		background.c(luckyGem);
		background.c(gold0050);
		background.c(gold0100);
		background.c(gold0200);
		background.c(gold0400);

		c(dimBackground);
		c(background);

		c(exitButton);
		c(shopButton);
		c(statsButton);
		c(bagButton);
		c(equipButton);
		c(skillsButton);
		c(petsButton);
	}

	@Override
	public void enter(Screen previousScreen) {
		GameScene.getInstance().currentScene = this;
		this.previousScreen = previousScreen;
		// postAttachChild gets the previous screen as the parent, so the shop hangs under
		// whichever screen opened it.
		GameUtils.postAttachChild(previousScreen, this);
		GameScene.getInstance().getLayers().hideHud();
		this.show();
	}

	@Override
	public void close() {
		GameScene.getInstance().currentScene = previousScreen;
		GameUtils.postDetachEntity(this);
		previousScreen.show();
		// Cleared only after the field has been read for both the current scene and show.
		previousScreen = null;
	}

	@Override
	public void show() {
		// Only the other tabs, the exit and the shop entries respond; the shop button is not
		// registered here.
		GameScene.getInstance().t();

		GameScene.getInstance().a(exitButton);
		GameScene.getInstance().a(statsButton);
		GameScene.getInstance().a(bagButton);
		GameScene.getInstance().a(equipButton);
		GameScene.getInstance().a(skillsButton);
		GameScene.getInstance().a(petsButton);

		// Gem panels and gold packs are passed as whole entities; a GoldPack sends its touches on
		// to its purchase button.
		GameScene.getInstance().a(strongGem);
		GameScene.getInstance().a(vitalityGem);
		GameScene.getInstance().a(agilityGem);
		GameScene.getInstance().a(dexterityGem);
		GameScene.getInstance().a(luckyGem);
		GameScene.getInstance().a(gold0050);
		GameScene.getInstance().a(gold0100);
		GameScene.getInstance().a(gold0200);
		GameScene.getInstance().a(gold0400);
	}
}
