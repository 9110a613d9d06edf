/*
 * Models a map monster that fights, gains targets and comes back after death. Hits make it target
 * the attacker and can pull its leader in, while each tick it may take its leader's target, turn
 * on a nearby player or drop a target that strays too far. On death it shares EXP among everyone
 * in damageByAttacker, drops loot, sets respawnTime and may spawn a creature. While dead it fades
 * out, then returns according to spawnType, with boss timers shared by id through GameScene's
 * bossSpawns.
 */
package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.util.GameUtils;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/**
 * A monster of a map: it may lead followers or follow a leader, drops loot when it dies and comes
 * back according to its spawn type.
 */
public class Mob extends Combatant {
    private static final String TAG = Mob.class.getSimpleName();
    public int followerCount;
    public double respawnTime;
    public Id followerId;
    /**
     * Keys are item ids and values are Float percentages; dropLoot scales each value by the
     * receiver's drop rate before rolling.
     */
    public EnumMap dropChances = new EnumMap(Id.class);
    /**
     * 1 removes the body after fading, 2 respawns on a per-id timer, 3 respawns on a boss timer
     * shared by id, and 4 respawns next to its leader.
     */
    public int spawnType;

    public Mob(Id id, float x, float y, int spawnType, int state, int type) {
        super(id, x, y, state, type, 4);
        this.spawnType = spawnType;
        // Math.random() * 70 truncates to 0..69, so each offset falls in -35..34.
        this.offsetX = ((int) (Math.random() * 70.0d)) - 35;
        this.offsetY = ((int) (Math.random() * 70.0d)) - 35;
    }

    @Override
    public void setup() {
        super.setup();
        // Rounding a value in [0, 8) gives 0..8, where 0 and 8 come up half as often as the
        // numbers between.
        setAnimation((int) Math.round(Math.random() * 8.0d));
        // A monster set up in state 2 while HP_IS is 1 gets HP_IS restored to full HP. Any other
        // HP_IS of 1 or lower is cleared to 0.
        if (getMark(Mark.STATE) == 2 && getMark(Mark.HP_IS) == 1) {
            setMark(Mark.HP_IS, getMark(Mark.HP));
        } else if (getMark(Mark.HP_IS) <= 1) {
            setMark(Mark.HP_IS, 0);
        }
    }

    @Override
    public void onHitEffect(Creature attacker, int strength, int hardStrength, int accuracy, boolean critical, Id fromSkill, Mark additionalEffect, int val1, int val2) {
        // The first hit on an idle monster sets a short attack timer before it strikes back. A
        // leader of type 10 is not retargeted.
        if (getTarget() == null) {
            this.attackTimer = 0.7f;
        }
        setTarget(attacker);
        if (this.leader != null && this.leader.getMark(Mark.TYPE) != 10) {
            this.leader.setTarget(attacker);
        }
        super.onHitEffect(attacker, strength, hardStrength, accuracy, critical, fromSkill, additionalEffect, val1, val2);
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        // An idle follower takes over its leader's current target.
        if (getTarget() == null && this.leader != null && this.leader.getTarget() != null) {
            setTarget(this.leader.getTarget());
        }
        // Unprovoked aggro on the player needs state 2, a distance under 30, world time past 3 and
        // a level gap above 9. For example, a level 25 monster attacks a level 15 player (gap 10),
        // but a level 24 one does not. Type 34 never aggroes this way.
        if (getMark(Mark.TYPE) != 34 && getTarget() == null && getMark(Mark.STATE) == 2 && GameUtils.distanceBetween(getX(), getY(), GameScene.getInstance().getPlayer().getX(), GameScene.getInstance().getPlayer().getY()) < 30.0f && getMark(Mark.LV) - GameScene.getInstance().getPlayer().getMark(Mark.LV) > 9 && GameScene.getInstance().getWorld().time > 3.0f) {
            setTarget(GameScene.getInstance().getPlayer());
        }
        // A type 31 RAGNAROTH chases the player whenever it has no target, at any distance.
        if (getTarget() == null && getMark(Mark.TYPE) == 31 && this.id == Id.RAGNAROTH) {
            setTarget(GameScene.getInstance().getPlayer());
        }
        // Chasing stops once the target is more than 450 away, except for type 34.
        if (getMark(Mark.TYPE) != 34 && getTarget() != null && GameUtils.distanceBetween(getX(), getY(), getTarget().getX(), getTarget().getY()) > 450.0f) {
            stop();
        }
    }

    @Override
    public void die() {
        float totalDamage;
        Creature killer = null;
        removeHealthBar();
        totalDamage = 0.0f;
        for (Object obj : this.damageByAttacker.values()) {
            totalDamage += ((Integer) obj).intValue();
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.damageByAttacker.entrySet()) {
            // 20% of EXP is split evenly among attackers and 80% by share of damage. With EXP 100
            // and attackers dealing 30 and 10: base is 100 * 0.2 / 2 = 10 and the rate is 80 / 40
            // = 2 per damage, giving 10 + 60 = 70 and 10 + 20 = 30.
            int baseExp = (int) (getMark(Mark.EXP) * 0.2f / this.damageByAttacker.size());
            float totalDamageShare = (getMark(Mark.EXP) * 0.8f) / totalDamage;
            int exp = baseExp + ((int) (((Integer) entry.getValue()).intValue() * totalDamageShare));
            ((Creature) entry.getKey()).gainExp(exp);
            if (((Creature) entry.getKey()).getMark(Mark.TYPE) == 10) {
                Quest.onMonsterKilled(this.id);
            }
            // The killer ends up as the last entry in the map's iteration order, not necessarily
            // the one that landed the final blow.
            killer = (Creature) entry.getKey();
        }
        // Base death handling runs first; loot and the respawn timer follow, so updateWhileDead
        // already sees a scheduled respawnTime.
        super.die();
        dropLoot(killer);
        resetRespawnTimer();
        // Some monsters leave another creature behind when they die
        switch (this.id) {
            case CHAINED_COCOON:
                GameScene.getInstance().getWorld().addPlayer(EntityBootstrap.createCompanion(getX(), getY()));
                break;
            case SNAKE_EGG:
                // The hatched snake is aimed at the player straight away instead of waiting for
                // aggro rules.
                Mob minion = EntityBootstrap.createMonster(Id.SNAKE, getX(), getY(), 3, 30, 1);
                minion.setTarget(GameScene.getInstance().getPlayer());
                GameScene.getInstance().getWorld().addPlayer(minion);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateWhileDead(double passedTime) {
        if (getAlpha() > 0.0f) {
            // The body fades out over 3 seconds, the alpha clamped at zero. Reaching exactly zero
            // removes or relocates the monster.
            float alpha = getAlpha() - ((float) (passedTime / 3.0d));
            b(alpha < 0.0f ? 0.0f : alpha);
            if (getAlpha() == 0.0f) {
                removeOrRespawn();
                return;
            }
            return;
        }
        if (this.spawnType == 2 || this.spawnType == 3) {
            // A respawnTime of 0 means no timer is set yet, so one is scheduled instead of
            // reviving.
            if (this.respawnTime == 0.0d) {
                resetRespawnTimer();
            } else if (GameScene.getInstance().playedTime >= this.respawnTime) {
                revive();
                if (getMark(Mark.TYPE) == 31) {
                    GameScene.getInstance().getLayers().showMessage("Boss spawned!");
                }
            }
        } else if (this.spawnType == 4) {
            // Spawn type 4 reappears only while its leader is in state 2, placed near it with a
            // vertical jitter between 150 and 200.
            if (this.leader.getMark(Mark.STATE) == 2 && GameScene.getInstance().playedTime >= this.respawnTime) {
                teleportTo(GameUtils.randomJitter(this.leader.getX(), 200.0f), GameUtils.randomJitter(this.leader.getY(), (((int) (Math.random() * 50.0d)) + 200) - 50));
                revive();
            }
        }
    }

    @Override
    public void revive() {
        super.revive();
        // HP is refilled to full and any queued action is discarded, so the revived monster starts
        // fresh.
        setMark(Mark.HP_IS, getMark(Mark.HP));
        setPendingAction(null);
        // The alpha comes back from the tint when there is one, otherwise it is fully opaque.
        if (getTint() == null) {
            b(1.0f);
        } else {
            b(getTint().getAlpha());
        }
    }

    private void removeOrRespawn() {
        // Only spawn type 1 leaves the world. CURSED_WATER_TREE keeps its place, and type 4 is
        // positioned later next to its leader in updateWhileDead.
        if (this.spawnType == 1) {
            GameScene.getInstance().getWorld().removePlayer(this);
        } else if (this.id != Id.CURSED_WATER_TREE && this.spawnType != 4) {
            teleportTo(GameScene.getInstance().getWorld().randomX(), GameScene.getInstance().getWorld().randomY());
        }
    }

    private void resetRespawnTimer() {
        if (this.spawnType == 2) {
            this.respawnTime = GameScene.getInstance().playedTime + EntityBootstrap.getRespawnTime(this.id);
        } else if (this.spawnType == 3) {
            // Copies of one boss id share a single schedule. If no time is stored, or the stored
            // time is not later than this monster's own, a new time is stored. Otherwise this copy
            // adopts it: with 500 stored and respawnTime 0, respawnTime becomes 500.
            if (GameScene.getInstance().bossSpawns.get(this.id) == null || ((Double) GameScene.getInstance().bossSpawns.get(this.id)).doubleValue() <= this.respawnTime) {
                this.respawnTime = GameScene.getInstance().playedTime + EntityBootstrap.getRespawnTime(this.id);
                GameScene.getInstance().bossSpawns.put(this.id, Double.valueOf(this.respawnTime));
            } else {
                this.respawnTime = ((Double) GameScene.getInstance().bossSpawns.get(this.id)).doubleValue();
            }
        } else if (this.spawnType == 4) {
            // Followers use a fixed 200 of played time instead of a per-id time.
            this.respawnTime = GameScene.getInstance().playedTime + 200.0d;
        }
    }

    private void dropLoot(Creature receiver) {
        // The base rate is 1.2, doubled to 2.4 under double loot. Boss card marks add to it for
        // types 31 and 33, and LUK adds LUK / 250. With LUK 50 and no bonuses the rate is 1.4, so
        // a 5% entry rolls at 7%.
        float dropRate = 1.2f;
        if (receiver.getMark(Mark.STATUS_DOUBLE_LOOT) > 0) {
            dropRate = 1.2f * 2.0f;
        }
        if ((getMark(Mark.TYPE) == 31 || getMark(Mark.TYPE) == 33) && receiver.getMark(Mark.DROP_BOSS_CARD) > 0) {
            dropRate += receiver.getMark(Mark.DROP_BOSS_CARD);
        }
        float dropRate2 = dropRate + (receiver.getMark(Mark.LUK) / 250.0f);
        boolean droppedItem = false;
        for (Map.Entry entry : (Set<Map.Entry>) this.dropChances.entrySet()) {
            float chance = ((Float) entry.getValue()).floatValue() * dropRate2;
            // Each entry rolls on its own, so several items can drop, and any scaled chance of 100
            // or more always drops.
            if (Math.random() * 100.0d <= chance) {
                Item item = EntityBootstrap.createAtPosition((Id) entry.getKey(), getX(), getY(), 3);
                if (item.id == Id.GOLD_NUGGETS) {
                    // 1 to 5 nuggets
                    item.setMark(Mark.AMOUNT, 1 + Math.round(Math.random() * 4.0d));
                }
                GameScene.getInstance().getWorld().addDrop(item);
                droppedItem = true;
            }
        }
        if (droppedItem) {
            // The sound plays once, however many items dropped.
            GameScene.getInstance().sounds.playSound(51);
        }
    }

    public MonsterSnapshot snapshot() {
        MonsterSnapshot obj = new MonsterSnapshot();
        obj.id = this.id;
        obj.lookId = this.lookId;
        obj.x = getX();
        obj.y = getY();
        obj.homeX = homeX;
        obj.homeY = homeY;
        obj.marks = getMarks().clone();
        // EnumMap.clone gives the snapshot its own map, so later changes to this monster's
        // dropChances do not alter it.
        obj.dropChances = this.dropChances.clone();
        obj.respawnTime = this.respawnTime;
        return obj;
    }
}
