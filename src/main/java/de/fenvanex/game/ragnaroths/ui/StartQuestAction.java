/*
 * Button action for [OK#start_quest]: sets the active quest's mark to 100, the base the [?] tag
 * subtracts, so progress reads 0 at first, then reports the player's LV mark to
 * Quest.onLevelReached and updates the NPC's flag.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.NpcSprite;
import de.fenvanex.game.ragnaroths.Quest;

class StartQuestAction implements Runnable {
    final DialogLayer dialog;
    StartQuestAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final NpcSprite npc = GameScene.getInstance().activeNpc;
        GameScene.getInstance().getPlayer().setMark(npc.currentQuest.mark, 100);
        Quest.onLevelReached(GameScene.getInstance().getPlayer().getMark(Mark.LV));
        npc.updateFlag();
    }
}
