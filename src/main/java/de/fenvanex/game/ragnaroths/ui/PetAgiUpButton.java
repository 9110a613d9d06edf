/*
 * Raises the summon's Agi from the pets screen: when a touch event passes its g() check, it calls
 * raiseAgi and then its scene's refreshPets, and it always returns the superclass a result.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

import de.fenvanex.game.ragnaroths.GameScene;

class PetAgiUpButton extends ButtonSprite {
    final PetsScene scene;

    PetAgiUpButton(PetsScene scene, float pX, float pY, org.andengine.opengl.texture.a.c pTextureRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            // summon is not null-checked here; PetsScene.show registers this button only while a
            // summon exists.
            GameScene.getInstance().getPlayer().summon.raiseAgi();
            this.scene.refreshPets();
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
