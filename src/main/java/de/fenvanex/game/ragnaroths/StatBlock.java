/*
 * Mutable record of three ints and a boolean tied to the Combatant that owns it; it has no
 * behavior of its own.
 */
package de.fenvanex.game.ragnaroths;

class StatBlock{
    public int x;
    public int y;
    public int z;
    public boolean flag;
    final Combatant owner;
    public StatBlock(Combatant creature, int x, int y, int z, boolean flag) {
        this.owner = creature;
        this.x = x;
        this.y = y;
        this.z = z;
        this.flag = flag;
    }
}
