/*
 * Leaves the pets screen: when a touch event passes its g() check, it calls close on its PetsScene
 * and then autoSave(false) on PlayServicesManager, and it always returns the superclass a result.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;

class PetsExitButton extends ButtonSprite {
    final PetsScene scene;

    PetsExitButton(PetsScene scene, float pX, float pY, org.andengine.opengl.texture.a.c pTextureRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            // close runs first, so the previous screen is current again before the save is
            // requested.
            this.scene.close();
            PlayServicesManager.getInstance().autoSave(false);
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
