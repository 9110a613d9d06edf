package de.fenvanex.game.ragnaroths.util;

import de.fenvanex.game.ragnaroths.Combatant;
import de.fenvanex.game.ragnaroths.Creature;

import org.andengine.entity.c_2;

/**
 * An item or skill that a hotbar slot can hold and a combatant can use; also an entity (c_2).
 */
public interface Usable extends c_2 {
    /**
     * Lets the holding hotbar slot move this entity to where the slot is drawn.
     */
    void setPosition(float x, float y);
    void use(Combatant user, Creature target);
}
