/*
 * Button action that stores the player's weapon as selectedItem, read by the item, chance and
 * upgrade tags after it.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

class SelectWeaponAction implements Runnable {
    final DialogLayer dialog;

    SelectWeaponAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.selectedItem = GameScene.getInstance().getPlayer().weapon;
    }
}
