/*
 * Builds a full-screen bag menu from a dim overlay, a background carrying a "bag" label, an exit
 * button and a column of six menu buttons, each built with this scene. Every field is built during
 * construction from the GameScene and TextureManager singletons, so both must be ready before a
 * BagScene is created. enter stacks the scene over the previous screen and remembers it, close
 * hands control back to that screen, and show passes the buttons and the equip panel's items to
 * GameScene again.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;

import org.andengine.entity.a_2;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.f;

public class BagScene extends a_2 implements Screen {

	/** The Constant TAG. */
	private static final String TAG = BagScene.class.getSimpleName();

	private final org.andengine.entity.a.a_2 dimBackground = new org.andengine.entity.a.a_2(
			512f, 300f,
			1024f, 600f, GameScene
					.getInstance().getActivity().o());

	private final f background = new f(0f, 0f,
			TextureManager.getInstance().getTexture("gui/bg"),
			GameScene.getInstance().getActivity().o());

	private final ButtonSprite exitButton = new MenuExitButton(this, 0f, 0f,
			TextureManager.getInstance()
					.getTiledTexture("gui/button_exit", 2, 1),
			background.d());

	private final ButtonSprite shopButton = new MenuShopButton(this,
			0f, 0f, TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_shop", 2, 1),
			background.d());

	private final ButtonSprite statsButton = new MenuStatsButton(this,
			0f, 0f,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_stats", 2, 1),
			background.d());

	private final ButtonSprite bagButton = new MenuBagButton(this, 0f,
			0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_bag",
					2, 1), background.d());

	private final ButtonSprite equipButton = new MenuEquipButton(this,
			0f, 0f,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_equip", 2, 1),
			background.d());

	private final ButtonSprite skillsButton = new MenuSkillsButton(this,
			0f, 0f,
			TextureManager.getInstance().getTiledTexture(
					"gui/menu_button_skills", 2, 1),
			background.d());

	private final ButtonSprite petsButton = new MenuPetsButton(this,
			0f, 0f,
			TextureManager.getInstance().getTiledTexture("gui/menu_button_pets",
					2, 1), background.d());
	
	private final org.andengine.entity.text.a_2 bagLabel = new org.andengine.entity.text.a_2(
			0f, 0f, TextureManager.getInstance().getFont(3005), "bag",
			background.d());

	/**
	 * Set by enter and cleared by close, so it is null while the scene is not open.
	 */
	private Screen previousScreen;
	
	/**
	 * Instantiates a new bag scene.
	 */
	public BagScene() {
		super(512f, 300f,
				1024f, 600f);

		dimBackground.a(0, 0, 0, 0.5f);

		exitButton.d(V() - exitButton.V() * 0.5f, W()
				- exitButton.W() * 0.5f);

		// The multipliers 0.5 to 5.5 step by one W(), so with a W() of 80 the six buttons get 560,
		// 480, 400, 320, 240 and 160.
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

		// This reads background.V() and background.W() before background.d is called below, so the
		// label's values depend only on the background's size; a 800 by 500 background gives 400
		// and 465.
		bagLabel.d(background.V() * 0.5f, 0.93f * background
				.W());
		bagLabel.o(0.8f);

		background.d(1024f - background.V() * 0.5f,
				600f - background.W() * 0.5f);

		background.c(bagLabel);

		// The overlay is attached first and the buttons last, and the label goes under background
		// rather than under this scene.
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
		// The previous screen must be stored before show runs, because close depends on it.
		GameScene.getInstance().currentScene = this;
		this.previousScreen = previousScreen;
		GameUtils.postAttachChild(previousScreen, this);
		GameScene.getInstance().getLayers().hideHud();
		// The argument 2 is passed to layoutSlots unchanged.
		GameScene.getInstance().getLayers().layoutSlots(2);
		this.show();
	}

	/* (non-Javadoc)
	 * @see de.fenvanex.game.ragnaroths.ui.Screen#close()
	 */
	@Override
	public void close() {
		// close must follow enter: with previousScreen still null, previousScreen.show() throws a
		// NullPointerException.
		GameScene.getInstance().currentScene = previousScreen;
		GameUtils.postDetachEntity(this);
		previousScreen.show();
		previousScreen = null;
	}

	@Override
	public void show() {
		// t() runs before the a(...) calls, and show runs again on each enter.
		GameScene.getInstance().t();
		
		GameScene.getInstance().a(exitButton);
		GameScene.getInstance().a(shopButton);
		GameScene.getInstance().a(statsButton);
		GameScene.getInstance().a(equipButton);
		GameScene.getInstance().a(skillsButton);
		GameScene.getInstance().a(petsButton);
		
        // The unchecked cast to ArrayList<Item> assumes getItems returns that list, and each item
        // gets a(true) after being passed to a.
        for (Item item : (ArrayList<Item>) GameScene.getInstance().getPlayer().getEquipPanel().getItems()) {
        	GameScene.getInstance().a(item);
        	item.a(true);
        }	 
	}
	
	
	
}
