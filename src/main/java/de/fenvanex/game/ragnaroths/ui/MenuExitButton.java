package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.equipment.AudioManager;

/**
 * Main menu button that closes the menu and saves the game.
 */
class MenuExitButton extends ButtonSprite {

	final Screen owner;

	MenuExitButton(Screen _owner, float pX, float pY, org.andengine.opengl.texture.a.c pNormalTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pNormalTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// The menu is closed before the game is saved.
		if (pSceneTouchEvent.g()) {

			owner.close();

			AudioManager.getInstance().autoSave(false);
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
