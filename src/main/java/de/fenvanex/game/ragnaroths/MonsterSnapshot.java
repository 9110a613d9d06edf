package de.fenvanex.game.ragnaroths;

import java.util.EnumMap;

/**
 * Saved state of a monster, used to restore it when its map is revisited.
 */
public class MonsterSnapshot {
    public Id fromMap;
    public Id toMap;
    public float x;
    public float y;
    public float hp;
    public float mp;
    public EnumMap marks;
    public EnumMap states;
    public double time;
}
