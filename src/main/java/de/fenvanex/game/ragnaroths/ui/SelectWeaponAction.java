package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameContext;

/**
 * Makes the player's weapon the item that later dialog tags act on.
 */
class SelectWeaponAction implements Runnable {
    final DialogLayer dialog;

    SelectWeaponAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.selectedItem = GameContext.getInstance().getPlayer().weapon;
    }
}
