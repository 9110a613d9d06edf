/*
 * Button action that queues a fixed reply, which the close that follows shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

class LaterAction implements Runnable {
    final DialogLayer dialog;

    LaterAction(DialogLayer dialog) {

        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.appendMessage("Ok, come back later!");
    }
}
