/*
 * Button action that stores the player's shield as selectedItem, read by the item, chance and
 * upgrade tags after it.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

class SelectShieldAction implements Runnable {
    final DialogLayer dialog;

    SelectShieldAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.selectedItem = GameScene.getInstance().getPlayer().shield;
    }
}
