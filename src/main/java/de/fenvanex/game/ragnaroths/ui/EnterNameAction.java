package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.NpcSprite;

/**
 * Sets the current quest's mark to 100, opens the name dialog and queues the NPC's reply as the
 * next message.
 */
class EnterNameAction implements Runnable {
    final DialogLayer dialog;


    EnterNameAction(DialogLayer dialog) {

        this.dialog = dialog;
    }

    @Override
    public void run() {
        // activeNpc and its currentQuest must be set when this runs, or the mark lookup throws.
        final NpcSprite npc = GameScene.getInstance().activeNpc;
        GameScene.getInstance().getPlayer().setMark(npc.currentQuest.mark, 100);
        final String msg = NpcSprite.askHeroName();
        dialog.appendMessage(msg);
    }
}
