/*
 * Button action that upgrades selectedItem and queues the result text, which the close that
 * follows shows next.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class UpgradeAction implements Runnable {
    final DialogLayer dialog;

    UpgradeAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final String msg = NpcSprite.upgradeItem(dialog.selectedItem);
        dialog.appendMessage(msg);
    }
}
