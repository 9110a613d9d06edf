/*
 * Stat button on the stats screen. When a touch event passes its g() check, it raises the player's
 * vitality through the GameScene singleton and then has the owning StatsScene call updateStats.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.GameScene;

class VitUpButton extends ButtonSprite {

	final StatsScene owner;

	VitUpButton(final StatsScene _owner, float pX, float pY, org.andengine.opengl.texture.a.c pNormalTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pNormalTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.g()) {

			GameScene.getInstance().getPlayer().increaseVit();

			// This call comes after the increase, so the values it shows already include the added
			// point.
			owner.updateStats();
		}

		// This runs for every event, whether or not it passed g(), so ButtonSprite still gets to
		// handle it; its result is returned unchanged.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
