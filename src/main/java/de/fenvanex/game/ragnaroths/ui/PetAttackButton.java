package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.c;
import org.andengine.opengl.vbo.d;

/**
 * The Class PetAttackButton.
 */
class PetAttackButton extends ButtonSprite {

	/**
	 * Instantiates a new pet attack button.
	 * 
	 * @param pX
	 *            the x
	 * @param pY
	 *            the y
	 * @param pTextureRegion
	 *            the texture region
	 * @param pSpriteGroupVertexBufferObject
	 *            the sprite group vertex buffer object
	 */
	PetAttackButton(final float pX, final float pY,
			final c pTextureRegion,
			final d pSpriteGroupVertexBufferObject) {
		// Nothing besides the superclass state is stored. The summon is looked up again on every
		// touch.
		super(pX, pY, pTextureRegion, pSpriteGroupVertexBufferObject);
	}

	/*
	 * Sets the player's last target as the target of the player's summon.
	 */
	@Override
	public boolean a(final a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The summon is given a target on this event kind before the button's own handling runs, and
		// the superclass result is still returned so the button state keeps updating.
		if (pSceneTouchEvent.g()) {
			// The summon is read from the player at touch time, so a replaced summon is used
			// without rebuilding this button. It must not be null here.
			GameScene.getInstance().getPlayer().summon.attackHeroTarget();
		}
		// Returned for every event, whether or not the summon was sent.
		return super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
