/*
 * Shows one skill's slot: a container sprite, a level bar over a full-length bar, and an icon made
 * once the tile's sprite exists. SkillsScene owns the SkillTile, writes its level, then calls
 * updateLevelBar and updateLockState to bring the bar and tint up to date.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.SkillTile;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

final class SkillSlot extends Entity {
	final SkillsScene scene;
	private Sprite containerSprite;
	private Sprite iconSprite;
	/**
	 * Package-visible so SkillsScene can read the tile and write its level directly.
	 */
	SkillTile skillData;
	private Rectangle maxBar;
	private Rectangle levelBar;

	public SkillSlot(SkillsScene scene, SkillTile skillTile, float x, float y) {
		super(x, y);
		this.containerSprite = new Sprite(0.0f, 0.0f, TextureManager.getInstance().getTexture("gui/menu_skill_container"), GameScene.getInstance().getActivity().o());
		this.scene = scene;
		this.skillData = skillTile;
		this.f(this.containerSprite.V());
		this.g(this.containerSprite.W());
		this.containerSprite.d(this.V() * 0.5f, this.W() * 0.5f);
		this.maxBar = new Rectangle(this.V() * 0.5f, this.W() * 0.12f, this.V() * 0.825f, 9.0f, this.containerSprite.d());
		this.levelBar = new Rectangle(this.V() * 0.0875f, this.W() * 0.12f, this.V() * 0.4f, 9.0f, this.containerSprite.d());
		this.levelBar.u(0.0f);
		this.maxBar.a(Color.b_3);
		this.levelBar.a(Color.e);
		// Both updates read skillData, maxBar and levelBar, so they must come after those are
		// assigned.
		this.updateLevelBar();
		this.updateLockState();
		this.c(this.maxBar);
		this.c(this.levelBar);
		this.c(this.containerSprite);
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The icon is created lazily once the skill's icon source is available
		if (this.iconSprite == null && this.skillData.sprite != null) {
			this.iconSprite = new Sprite(this.V() * 0.5f, this.W() * 0.5f + 4.0f, this.skillData.sprite.f(), this.containerSprite.d());
			this.iconSprite.b(0.6f);
			this.c(this.iconSprite);
		}
	}

	public void updateLevelBar() {
		final Rectangle levelBar = this.levelBar;
		// Each level is a tenth of maxBar.V(): with maxBar.V() at 150, level 4 gives 60 and level
		// 10 gives exactly 150.
		final float n = this.maxBar.V() / 10.0f;
		final int level = this.skillData.level;
		levelBar.f(n * level);
	}

	public void updateLockState() {
		// A player LV below the cost stored for this tile's id tints container and tile with
		// GameUtils.GRAY; at or above it both get Color.a.
		if (GameScene.getInstance().getPlayer().getMark(Mark.LV) < ((Integer) SkillTile.skillCosts.get(skillData.id)).intValue()) {
			containerSprite.a(GameUtils.GRAY);
			skillData.a(GameUtils.GRAY);
		} else {
			containerSprite.a(Color.a);
			skillData.a(Color.a);
		}
	}

	public SkillTile getSkill() {
		return this.skillData;
	}
}
