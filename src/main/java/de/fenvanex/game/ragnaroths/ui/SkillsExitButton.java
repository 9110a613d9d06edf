/*
 * Backs the exit button of SkillsScene: an event passing the g() check closes the scene and then
 * requests autoSave(false); every event still reaches the superclass's a.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Closes the skills screen and returns to whichever screen opened it, then calls
 * autoSave(false).
 */
class SkillsExitButton extends ButtonSprite {
	final SkillsScene scene;

	SkillsExitButton(SkillsScene scene, float x, float y, org.andengine.opengl.texture.a.c textureRegion, VertexBufferObjectManager vbo) {
		super(x, y, textureRegion, vbo);
		this.scene = scene;
	}

	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		if (event.g()) {
			scene.close();
			// The save is requested only after close has restored the previous screen.
			PlayServicesManager.getInstance().autoSave(false);
		}
		return super.a(event, pX, pY);
	}
}
