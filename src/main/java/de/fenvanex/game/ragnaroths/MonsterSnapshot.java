/*
 * Plain data returned by Mob.snapshot() and read back by GameScene when it restores a map's cached
 * monsters; marks must hold a Long under TYPE.
 */
package de.fenvanex.game.ragnaroths;

import java.util.EnumMap;

public class MonsterSnapshot {
    public Id id;
    public Id lookId;
    public float x;
    public float y;
    public float homeX;
    public float homeY;
    public EnumMap marks;
    public EnumMap dropChances;
    public double respawnTime;
}
