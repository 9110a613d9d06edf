package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;

/**
 * Button that closes its screen (the stats scene, the bag, the shop) and saves the game.
 */
class MenuExitButton extends ButtonSprite {

	/**
	 * The screen this button closes. It is fixed at construction, and only its close() is called.
	 */
	final Screen owner;

	/**
	 * Only _owner is kept. The position, texture and buffer arguments go straight to ButtonSprite.
	 */
	MenuExitButton(final Screen _owner, float pX, float pY, org.andengine.opengl.texture.a.c pNormalTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pNormalTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Only this event kind triggers the action; every event still reaches the base button for
		// its own state handling.
		if (pSceneTouchEvent.g()) {

			// ShopScene passes itself as the owner, so its close() hands currentScene back and
			// detaches it before the save runs.
			owner.close();

			// The owner is closed before the game is saved.
			PlayServicesManager.getInstance().autoSave(false);
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
