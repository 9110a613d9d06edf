/*
 * Backdrop panel behind the dialog; whenever pSceneTouchEvent.g() is true it closes the dialog,
 * advancing the queue without running any button action, and it returns true in every case.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.a.a_2;

class DismissBackdrop extends a_2 {
    final DialogLayer dialog;

    DismissBackdrop(DialogLayer dialog, float pCX, float pCY, float pWidth, float pHeight, org.andengine.opengl.vbo.d pRectangleVertexBufferObject) {
        super(pCX, pCY, pWidth, pHeight, pRectangleVertexBufferObject);
        this.dialog = dialog;
    }


    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            dialog.close();
        }
        return true;
    }
}
