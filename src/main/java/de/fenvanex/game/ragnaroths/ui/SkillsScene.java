/*
 * Builds and runs the skills screen: a full-frame rectangle, a background panel holding labels and
 * a grid of SkillSlot and SkillTile pairs, and a column of navigation buttons. Slots exist only
 * for a knight player and are built once in the constructor. refreshSlots copies the player's
 * marks into each tile's level and redraws bars, lock tints and the points text. enter makes this
 * the current screen, posts it to be attached, refreshes and registers touch areas through show;
 * close reverses this and must follow enter, since it calls show on the stored previous screen.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class SkillsScene extends Entity implements Screen {
	private static final String tag;
	/**
	 * Holds the screen given to enter until close restores it; close requires a preceding enter,
	 * since it calls show on this field before clearing it.
	 */
	private Screen previousScene;
	private final Rectangle dimmer;
	public final Sprite background;
	private final ButtonSprite exitButton;
	private final ButtonSprite shopButton;
	private final ButtonSprite statsButton;
	private final ButtonSprite bagButton;
	private final ButtonSprite equipButton;
	private final ButtonSprite skillsButton;
	private final ButtonSprite petsButton;
	private final Text skillsTitle;
	private final Text passiveLabel;
	private final Text activeLabel;
	private final Text pointsLabel;
	private final Text pointsValue;
	/**
	 * SkillSlot entries in the order addSkill created them; every loop here, including touch
	 * registration, walks them in that order.
	 */
	private ArrayList skillSlots;

	public SkillsScene() {
		super(512.0f, 300.0f, 1024.0f, 600.0f);
		this.dimmer = new Rectangle(512.0f, 300.0f, 1024.0f, 600.0f, GameScene.getInstance().getActivity().o());
		this.background = new Sprite(0.0f, 0.0f, TextureManager.getInstance().getTexture("gui/bg"), GameScene.getInstance().getActivity().o());
		// Buttons start at 0,0 and are moved below once their own V() and W() can be read; all
		// share background's VertexBufferObjectManager.
		this.exitButton = new SkillsExitButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/button_exit", 2, 1), this.background.d());
		this.shopButton = new SkillsShopButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_shop", 2, 1), this.background.d());
		this.statsButton = new SkillsStatsButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_stats", 2, 1), this.background.d());
		this.bagButton = new SkillsBagButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_bag", 2, 1), this.background.d());
		this.equipButton = new SkillsEquipButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_equip", 2, 1), this.background.d());
		this.skillsButton = new SkillsSkillsButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_skills", 2, 1), this.background.d());
		this.petsButton = new SkillsPetsButton(this, 0.0f, 0.0f, TextureManager.getInstance().getTiledTexture("gui/menu_button_pets", 2, 1), this.background.d());
		this.skillsTitle = new Text(this.background.V() * 0.5f, this.background.W() * 0.93f, TextureManager.getInstance().getFont(3005), "Skills", this.background.d());
		this.passiveLabel = new Text(this.background.V() * 0.09f, this.background.W() * 0.85f, TextureManager.getInstance().getFont(3005), "Passive", this.background.d());
		this.activeLabel = new Text(this.background.V() * 0.09f, this.background.W() * 0.48f, TextureManager.getInstance().getFont(3005), "Active", this.background.d());
		this.pointsLabel = new Text(this.background.V() * 0.09f, this.background.W() * 0.1f, TextureManager.getInstance().getFont(3005), "Points", this.background.d());
		// The empty text is filled by refreshSlots; 3 is the character capacity, room for values
		// up to 999.
		this.pointsValue = new Text(this.background.V() * 0.18f, this.background.W() * 0.1f, TextureManager.getInstance().getFont(3005), "", 3, this.background.d());
		this.skillSlots = new ArrayList();
		this.dimmer.a(0.0f, 0.0f, 0.0f, 0.5f);
		this.exitButton.d(this.V() - this.exitButton.V() * 0.5f, this.W() - this.exitButton.W() * 0.5f);
		// Navigation buttons stack down the left edge one height apart: with every W() at 80, shop
		// sits at y 560, stats 480, bag 400, equip 320, skills 240 and pets 160.
		this.shopButton.d(this.shopButton.V() / 2.0f, 600.0f - this.shopButton.W() * 0.5f);
		this.statsButton.d(this.statsButton.V() / 2.0f, 600.0f - this.statsButton.W() * 1.5f);
		this.bagButton.d(this.bagButton.V() / 2.0f, 600.0f - this.bagButton.W() * 2.5f);
		this.equipButton.d(this.equipButton.V() / 2.0f, 600.0f - this.equipButton.W() * 3.5f);
		this.skillsButton.d(this.skillsButton.V() / 2.0f, 600.0f - this.skillsButton.W() * 4.5f);
		this.petsButton.d(this.petsButton.V() / 2.0f, 600.0f - this.petsButton.W() * 5.5f);
		this.background.d(1024.0f - this.background.V() * 0.5f, 600.0f - this.background.W() * 0.5f);
		this.skillsTitle.o(0.8f);
		this.passiveLabel.o(0.7f);
		this.activeLabel.o(0.7f);
		this.pointsLabel.o(0.7f);
		this.pointsValue.o(0.7f);
		// Labels go to background.c, as slots and tiles do in addSkill, so their positions use
		// background's V() and W(); the rectangle, background and buttons go to this scene's c.
		this.background.c(this.skillsTitle);
		this.background.c(this.passiveLabel);
		this.background.c(this.activeLabel);
		this.background.c(this.pointsLabel);
		this.background.c(this.pointsValue);
		this.c(this.dimmer);
		this.c(this.background);
		this.c(this.exitButton);
		this.c(this.shopButton);
		this.c(this.statsButton);
		this.c(this.bagButton);
		this.c(this.equipButton);
		this.c(this.skillsButton);
		this.c(this.petsButton);
		// addKnightSkills must fill skillSlots before refreshSlots and updateSlotPositions, which
		// only loop over it.
		this.addKnightSkills();
		this.refreshSlots();
		this.updateSlotPositions();
	}

	/**
	 * Only a PLAYER_KNIGHT gets slots; for any other player skillSlots stays empty, the loops do
	 * nothing and findSkill returns null. The grid has six columns at x = V() × (0.2 + 0.09 ×
	 * column), so column 3 is at 0.47; rows sit at 0.82 and 0.65 of W() under Passive with key 80,
	 * and at 0.45 and 0.28 under Active with key 81.
	 */
	private void addKnightSkills() {
		if (GameScene.getInstance().getPlayer().id == Id.PLAYER_KNIGHT) {
			this.addSkill(Id.SKILL_DEFENSE_BOOST, 80, this.background.V() * (0.09f * 0.0f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_DODGE_BOOST, 80, this.background.V() * (0.09f * 1.0f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_ATTACK_BOOST, 80, this.background.V() * (2.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_ACCURACY_BOOST, 80, this.background.V() * (3.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_HEALTH_BOOST, 80, this.background.V() * (4.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_FORCE_BOOST, 80, this.background.V() * (5.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_CRITICAL_RATE_BOOST, 80, this.background.V() * (0.09f * 0.0f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_CRITICAL_DAMAGE_BOOST, 80, this.background.V() * (0.09f * 1.0f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_STRENGTH_BOOST, 80, this.background.V() * (2.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_ATTACK_SPEED_BOOST, 80, this.background.V() * (3.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_WALK_SPEED_BOOST, 80, this.background.V() * (4.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_POWER_BOOST, 80, this.background.V() * (5.0f * 0.09f + 0.2f), this.background.W() * (0.82f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_DOUBLE_STRIKE, 81, this.background.V() * (0.09f * 0.0f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_PROVOKE, 81, this.background.V() * (0.09f * 1.0f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_MAGNUS_STRIKE, 81, this.background.V() * (2.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_BASH, 81, this.background.V() * (3.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_BREAKER, 81, this.background.V() * (4.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_VAMPIRE_BITE, 81, this.background.V() * (5.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 0.0f));
			this.addSkill(Id.SKILL_VITAL_SHOCK, 81, this.background.V() * (0.09f * 0.0f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_SHIELD_SMASH, 81, this.background.V() * (0.09f * 1.0f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_CRITICAL_CHARGE, 81, this.background.V() * (2.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_POISON_CUT, 81, this.background.V() * (3.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_MIGHTY_BLOW, 81, this.background.V() * (4.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
			this.addSkill(Id.SKILL_BERSERK_POWER, 81, this.background.V() * (5.0f * 0.09f + 0.2f), this.background.W() * (0.45f - 0.17f * 1.0f));
		}
	}

	/**
	 * Makes a SkillTile from itemId, 0, skillKey and true, wraps it in a SkillSlot, and gives both
	 * to background.c, slot first; the tile stays a separate child that updateSlotPositions moves
	 * onto its slot.
	 */
	private void addSkill(Id itemId, int skillKey, float x, float y) {
		final SkillTile skill = new SkillTile(itemId, 0, skillKey, true);
		final SkillSlot slot = new SkillSlot(this, skill, x, y);
		this.skillSlots.add(slot);
		this.background.c(slot);
		this.background.c(skill);
	}

	public void refreshSlots() {
		for (final Iterator iterator = this.skillSlots.iterator(); iterator.hasNext();) {
			final SkillSlot slot = (SkillSlot) iterator.next();
			final SkillTile skillData = slot.skillData;
			// IdMapper maps the tile's id back to a Mark, and the player's value for that Mark,
			// cast to int, becomes the level the slot's bar is drawn from.
			final Mark skill = IdMapper.getInstance().getReverseMark(slot.skillData.id);
			skillData.level = (int) GameScene.getInstance().getPlayer().getMark(skill);
			slot.updateLevelBar();
			slot.updateLockState();
		}
		// Runs once per call after the loop, showing the player's SKILL_POINTS mark.
		this.pointsValue.a(String.valueOf(GameScene.getInstance().getPlayer().getMark(Mark.SKILL_POINTS)));
	}

	public void updateSlotPositions() {
		for (final Iterator iterator = this.skillSlots.iterator(); iterator.hasNext();) {
			final SkillSlot slot = (SkillSlot) iterator.next();
			// Tiles whose STATE mark is 6 keep their position; any other tile goes to its slot's
			// T() and U() plus 4, the same offset the slot gives its icon.
			if (slot.getSkill().getMark(Mark.STATE) != 6L)
				slot.getSkill().d(slot.T(), slot.U() + 4.0f);
		}
	}

	public SkillTile findSkill(Id itemId) {
		for (final Iterator iterator = this.skillSlots.iterator(); iterator.hasNext();) {
			final SkillSlot slot = (SkillSlot) iterator.next();
			// Linear search returning the first tile with a matching id, or null when none
			// matches.
			if (slot.getSkill().id == itemId)
				return slot.getSkill();
		}
		return null;
	}

	@Override
	public void enter(final Screen previousScene) {
		// refreshSlots runs on every entry so levels, tints and points follow marks changed while
		// the screen was closed; show comes last so touch areas are registered after the content
		// is current.
		GameScene.getInstance().currentScene = this;
		this.previousScene = previousScene;
		GameUtils.postAttachChild(previousScene, this);
		GameScene.getInstance().getLayers().hideHud();
		GameScene.getInstance().getLayers().layoutSlots(2);
		this.refreshSlots();
		this.show();
	}

	@Override
	public void close() {
		// currentScene goes back to the stored screen before detaching, and previousScene is
		// cleared only after its show has run.
		GameScene.getInstance().currentScene = this.previousScene;
		GameUtils.postDetachEntity(this);
		this.previousScene.show();
		this.previousScene = null;
	}

	@Override
	public void show() {
		// Clearing first leaves only the buttons registered here and each slot's SkillTile, not
		// the SkillSlot itself, as touch areas.
		GameScene.getInstance().clearTouchAreas();
		GameScene.getInstance().registerTouchArea(this.exitButton);
		GameScene.getInstance().registerTouchArea(this.shopButton);
		GameScene.getInstance().registerTouchArea(this.statsButton);
		GameScene.getInstance().registerTouchArea(this.bagButton);
		GameScene.getInstance().registerTouchArea(this.equipButton);
		GameScene.getInstance().registerTouchArea(this.petsButton);
		for (final Iterator iterator = this.skillSlots.iterator(); iterator.hasNext();) {
			final SkillSlot slot = (SkillSlot) iterator.next();
			GameScene.getInstance().registerTouchArea(slot.skillData);
		}
	}

	static {
		tag = SkillsScene.class.getSimpleName();
	}
}
