/*
 * Button action that hatches a pet egg and queues the returned text, so the close right after
 * shows it.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.NpcSprite;

class CreatePetAction implements Runnable {
    final DialogLayer dialog;

    CreatePetAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final String msg = NpcSprite.hatchPetEgg();
        dialog.appendMessage(msg);
    }
}
