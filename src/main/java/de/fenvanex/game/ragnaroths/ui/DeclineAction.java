/*
 * Button action that queues a fixed reply, which the close that follows shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

class DeclineAction implements Runnable {
    final DialogLayer dialog;

    DeclineAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.appendMessage("Ok, as you wish!");
    }
}
