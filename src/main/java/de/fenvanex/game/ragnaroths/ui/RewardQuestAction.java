/*
 * Button action for the [OK#reward_quest] tag: claims the reward for the active NPC's current
 * quest mark, then updates that NPC's flag.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.NpcSprite;
import de.fenvanex.game.ragnaroths.Quest;

class RewardQuestAction implements Runnable {
    final DialogLayer dialog;


    RewardQuestAction(DialogLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final NpcSprite npc = GameScene.getInstance().activeNpc;
        Quest.claimReward(npc.currentQuest.mark);
        npc.updateFlag();
    }
}
