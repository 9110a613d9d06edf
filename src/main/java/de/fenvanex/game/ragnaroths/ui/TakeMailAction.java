/*
 * Button action that takes every item and queues the returned text, so the close right after shows
 * it.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class TakeMailAction implements Runnable {
    final DialogLayer dialog;

    TakeMailAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final String msg = NpcSprite.retrieveAllItems();
        dialog.appendMessage(msg);
    }
}
