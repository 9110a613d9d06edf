/*
 * Dialog button that carries one Runnable. When pSceneTouchEvent.g() is true, it runs the action
 * before closing the dialog, so anything the action queues or selects is already in place for the
 * message that close shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

class DialogButton extends ButtonSprite {
    final DialogLayer dialog;
    Runnable action;

    DialogButton(DialogLayer dialog, float pX, float pY, org.andengine.opengl.texture.a.c pButtonTextureRegion, org.andengine.opengl.vbo.d pRectangleVertexBufferObject, Runnable action) {
        super(pX, pY, pButtonTextureRegion, pRectangleVertexBufferObject);
        this.dialog = dialog;
        this.action = action;
    }


    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            action.run();
            dialog.close();
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
