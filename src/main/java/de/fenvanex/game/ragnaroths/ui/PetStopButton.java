package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.a.c;
import org.andengine.opengl.vbo.d;

/**
 * The Class PetStopButton.
 */
class PetStopButton extends ButtonSprite {

	/**
	 * Instantiates a new pet stop button.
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
	PetStopButton(final float pX, final float pY,
			final c pTextureRegion,
			final d pSpriteGroupVertexBufferObject) {
		// Nothing besides the superclass state is stored. The summon is looked up again on every
		// touch.
		super(pX, pY, pTextureRegion, pSpriteGroupVertexBufferObject);
	}

	/*
	 * Stops the player's summon.
	 */
	@Override
	public boolean a(final a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The summon is stopped on this event kind before the superclass handling runs; its
		// result is returned unchanged so the button keeps its normal behaviour.
		if (pSceneTouchEvent.g()) {
			// The summon is read from the player at touch time, so a replaced summon is the one
			// stopped. It must not be null here.
			GameScene.getInstance().getPlayer().summon.stop();
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
