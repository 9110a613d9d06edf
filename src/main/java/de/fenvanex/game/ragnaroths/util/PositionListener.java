package de.fenvanex.game.ragnaroths.util;

import de.fenvanex.game.ragnaroths.Combatant;
import de.fenvanex.game.ragnaroths.Creature;

import org.andengine.entity.c_2;

/**
 * Listener contract for placement and targeting; also carries whatever c_2 requires.
 */
public interface PositionListener extends c_2 {
    void setPosition(float pFromX, float pToX);
    void setTarget(Combatant attacker, Creature target);
}
