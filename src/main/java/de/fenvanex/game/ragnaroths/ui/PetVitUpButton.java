/*
 * Only for events where g() is true, calls raiseVit on the player's summon taken from GameScene,
 * then refreshPets on the owning PetsScene; super.a receives every event and supplies the return
 * value.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

class PetVitUpButton extends ButtonSprite {
	final PetsScene owner;
	
	PetVitUpButton(PetsScene parent, float x0, float y0,
			org.andengine.opengl.texture.a.c texture, org.andengine.opengl.vbo.d vbo) {
		super(x0, y0, texture, vbo);
		owner = parent;
	}

	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (event.g()) {
			GameScene.getInstance().getPlayer().summon.raiseVit();
			owner.refreshPets();
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
