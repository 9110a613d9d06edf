/*
 * HUD button that, for events where g() is true, opens the detail popup for the player's last
 * target when that target's STATE mark is 2. Every event is then also passed to ButtonSprite.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.Mob;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

class InfoButton extends ButtonSprite {
    final HudScene hud;

    InfoButton(HudScene hudScene, float pX, float pY, org.andengine.opengl.texture.a.c pTextureRegion, org.andengine.opengl.vbo.d pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        hud = hudScene;
    }

    @Override
    public boolean a(a_2 event, float tx, float ty) {
        if (event.g()) {
            // The cast assumes lastTarget is a Mob whenever it is set.
            Mob m = (Mob) GameScene.getInstance().getPlayer().lastTarget;

            // A null target or any other STATE leaves the popup closed.
            if (m != null && m.getMark(Mark.STATE) == 2L)
                hud.detailPopup.showMonster(m, GameScene.getInstance());

        }
        return super.a(event, tx, ty);
    }
}
