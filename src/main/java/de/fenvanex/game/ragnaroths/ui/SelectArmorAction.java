/*
 * Button action that stores the player's armor as selectedItem for the item, chance and upgrade
 * tags after it.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

class SelectArmorAction implements Runnable {
    final DialogLayer dialog;

    SelectArmorAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.selectedItem = GameScene.getInstance().getPlayer().armor;
    }
}
