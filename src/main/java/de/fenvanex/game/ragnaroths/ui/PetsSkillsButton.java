/*
 * For events where g() is true, the owning PetsScene is closed before GameScene's skills panel is
 * entered with the GameScene instance; the event is always passed to super.a, and its result is
 * returned.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * Closes the pets panel, then opens the skills panel.
 */
class PetsSkillsButton extends ButtonSprite {
	final PetsScene owner;
	
	PetsSkillsButton(PetsScene parent, float x0, float y0,
			org.andengine.opengl.texture.a.c texture, org.andengine.opengl.vbo.d vbo) {
		super(x0, y0, texture, vbo);
		owner = parent;
	}

	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (event.g()) {
			owner.close();
			GameScene.getInstance().getLayers().getSkillsPanel().enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
