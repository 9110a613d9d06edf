/*
 * Stats-screen button that leaves for the bag. When a touch passes the g() check, it closes the
 * owning StatsScene and then enters the bag panel through GameScene's layers, passing the
 * GameScene singleton as the argument.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.GameScene;

class BagMenuButton extends ButtonSprite {

	final StatsScene owner;

	BagMenuButton(final StatsScene _owner, float pX, float pY, org.andengine.opengl.texture.a.c pNormalTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pNormalTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.g()) {

			// The owner is closed before the bag panel's enter runs, so the two steps always
			// happen in that order.
			owner.close();

			GameScene.getInstance().getLayers().getBagPanel().enter(GameScene.getInstance());
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
