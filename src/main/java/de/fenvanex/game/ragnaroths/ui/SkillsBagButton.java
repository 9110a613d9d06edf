/*
 * Leaves the skills screen for the bag panel when an event passes the g() check; every event still
 * reaches the superclass's a.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SkillsBagButton extends ButtonSprite {
	final SkillsScene scene;

	SkillsBagButton(SkillsScene scene, float x, float y, org.andengine.opengl.texture.a.c textureRegion, VertexBufferObjectManager vbo) {
		super(x, y, textureRegion, vbo);
		this.scene = scene;
	}

	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		if (event.g()) {
			// close runs first, restoring the previous screen, before the bag panel enters with
			// GameScene as its previous screen.
			scene.close();
			GameScene.getInstance().getLayers().getBagPanel().enter(GameScene.getInstance());
		}
		return super.a(event, pX, pY);
	}
}
