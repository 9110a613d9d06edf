/*
 * Button action with an empty run; pressing it only leads to DialogButton closing the dialog.
 */
package de.fenvanex.game.ragnaroths.ui;

class CancelAction implements Runnable {
    final DialogLayer dialog;

    CancelAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

    }
}
