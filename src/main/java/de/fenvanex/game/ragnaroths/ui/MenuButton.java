/*
 * HUD button that keeps the HudScene it acts on; every event still goes on to ButtonSprite's own
 * handler.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * Opens the menu on its shop tab when the button is released.
 */
class MenuButton extends ButtonSprite {
    final HudScene hud;

    MenuButton(HudScene hudScene, float pX, float pY, org.andengine.opengl.texture.a.c pTextureRegion, org.andengine.opengl.vbo.d pSpriteGroup) {
        super(pX, pY, pTextureRegion, pSpriteGroup);
        hud = hudScene;
    }

    @Override
    public boolean a(a_2 event, float tx, float ty) {
        if (event.g()) {
            // shopPanel is only assigned in HudScene.init(), which runs once GameScene has a
            // player.
            hud.shopPanel.enter(GameScene.getInstance());
        }
        return super.a(event, tx, ty);
    }
}
