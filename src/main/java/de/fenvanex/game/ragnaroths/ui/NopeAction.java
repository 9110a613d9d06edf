/*
 * Button action that queues a fixed reply, which the close that follows shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

class NopeAction implements Runnable {
    final DialogLayer dialog;

    NopeAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.appendMessage("Ok, as you wish!");
    }
}
