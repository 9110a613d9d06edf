/*
 * This tab button takes any Screen as its owner. When a touch passes the g() check, it closes that
 * owner and then enters the skills panel from GameScene's layers, passing the GameScene singleton
 * as the argument.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.GameScene;

/**
 * Tab button of the bag and shop screens: closes its screen and enters the skills screen.
 */
class MenuSkillsButton extends ButtonSprite {

	/**
	 * Typed as the Screen interface, so the same class can sit on several screens.
	 */
	final Screen owner;

	MenuSkillsButton(Screen _owner, float pX, float pY, org.andengine.opengl.texture.a.c pNormalTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pNormalTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.g()) {

			// The owner is closed before the skills panel's enter runs, so the two steps always
			// happen in that order.
			owner.close();

			GameScene.getInstance().getLayers().getSkillsPanel().enter(GameScene.getInstance());
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
