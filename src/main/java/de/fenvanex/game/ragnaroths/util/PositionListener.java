package de.fenvanex.game.ragnaroths.util;

import de.fenvanex.game.ragnaroths.Combatant;
import de.fenvanex.game.ragnaroths.Monster;

import org.andengine.entity.c_2;

/**
 * Listener contract for placement and targeting; also carries whatever c_2 requires.
 */
public interface PositionListener extends c_2 {
    void setPosition(float x, float y);
    void use(Combatant user, Monster target);
}
