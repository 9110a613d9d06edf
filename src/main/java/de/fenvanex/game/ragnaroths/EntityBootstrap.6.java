package de.fenvanex.game.ragnaroths;


import android.util.Log;

import de.fenvanex.game.ragnaroths.ui.TileMapScene;
import de.fenvanex.game.ragnaroths.util.Drops;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;

import java.util.Set;

// Spawning of monster groups and squads, creation of the phantom, companion and egg entities,
// and lookup of respawn times.
// Helpers used here and declared elsewhere in this class:
//   private static void applyTemplate(Monster2 monster, int template)
//   static int[] ordinalCodes()
public final class EntityBootstrap {

    /**
     * Shorthand for a group using template 2, type 30 and level 2.
     */
    private static void spawnMonsters(TileMapScene scene, Id id, int count) {
        spawnMonsterGroup(scene, id, count, 2, 30, 2);
    }

    private static void spawnMonstersAtLevel(TileMapScene scene, Id id, int count, int template) {
        spawnMonsterGroup(scene, id, count, template, 30, 2);
    }

    private static void spawnMonsterGroup(TileMapScene scene, Id id, int count, int template, int type, int level) {
        for (int n = 0; n < count; n++) {
            spawnMonsterWithChildren(scene, id, template, type, level);
        }
    }

    public static Monster2 createMonster(Id id, float x, float y, int template, int type, int level) {
        Monster2 monster = new Monster2(id, x, y, level, 2, type);
        applyTemplate(monster, template);
        return monster;
    }

    public static Monster2 spawnMonsterWithChildren(TileMapScene scene, Id id, int template, int type, int level) {
        Monster2 parent = new Monster2(id, scene.randomX(), scene.randomY(), level, 2, type);
        applyTemplate(parent, template);
        // Each monster goes into scene.players as well as the scene's entity list.
        scene.players.add(parent);
        scene.addEntity(parent);

        // Each parent brings its followers, spawned around it
        for (int c = 0; c < parent.variant; c++) {
            // Followers take the leader's lootId as their Id and spawn within 150 units of it.
            Monster2 child = new Monster2(parent.lootId,
                    GameUtils.randomOffset(parent.getX(), 150.0f),
                    GameUtils.randomOffset(parent.getY(), 150.0f),
                    4, 2, 32);
            applyTemplate(child, template);
            // Followers point at their leader through target2 and move with a WSPD bonus of 50.
            child.target2 = parent;
            child.addToMark(Mark.WSPD, 50);
            scene.players.add(child);
            scene.addEntity(child);
        }
        return parent;
    }

    /**
     * The companion gets a random Id, level 1, type 31 and template 2.
     */
    public static Monster2 createCompanion(float x, float y) {
        Monster2 panda = new Monster2(Drops.randomId(), x, y, 1, 2, 31);
        applyTemplate(panda, 2);
        return panda;
    }

    private static Monster2 spawnSingleMonster(TileMapScene scene, Id id, int template) {
        return spawnMonsterSquad(scene, id, template, false, 0, 0);
    }

    private static Monster2 spawnMonsterSquad(TileMapScene scene, Id id, int template, boolean isSpecial, float cx, float cy) {
        int parentLevel = 3;
        int variantBase = 4;
        int direction = 1;
        // A special squad has a level-1 leader with level-1 followers and direction 2, instead of
        // level 3 and 4 with direction 1.
        if (isSpecial) {
            parentLevel = 1;
            variantBase = 1;
            direction = 2;
        }

        // No position given: pick one in the scene
        if (cx == 0 && cy == 0) {
            cx = scene.randomX();
            cy = scene.randomY();
        }

        Monster2 parent = new Monster2(id, cx, cy, parentLevel, direction, 31);
        applyTemplate(parent, template);
        scene.players.add(parent);
        scene.addEntity(parent);
        // The follower count is parent.variant as it stands after applyTemplate, so the template
        // has to be applied first.
        for (int c = 0; c < parent.variant; c++) {
            Monster2 child = new Monster2(parent.lootId,
                    GameUtils.randomOffset(cx, 150.0f),
                    GameUtils.randomOffset(cy, 150.0f),
                    variantBase, direction, 32);
            // Followers always use template 2, whatever template the leader got.
            applyTemplate(child, 2);
            child.target2 = parent;
            child.addToMark(Mark.WSPD, 50);
            scene.players.add(child);
            scene.addEntity(child);
        }
        return parent;
    }

    public static Monster2 createPhantom() {
        // Each raw stat is drawn from -200 to 199 before level scaling, so a negative roll still
        // ends at the floor of 2 set below.
        int str = (int) (Math.random() * 400.0D) - 200;
        int vit = (int) (Math.random() * 400.0D) - 200;
        int agi = (int) (Math.random() * 400.0D) - 200;
        int dex = (int) (Math.random() * 400.0D) - 200;
        int luk = (int) (Math.random() * 400.0D) - 200;
        // Stats scale with the player's level
        float divisor = (40.0f * 2.0f) / (GameScene.getInstance().getPlayer().getMark(Mark.LV) + 7.0f);
        str = (int) (str / divisor);
        vit = (int) (vit / divisor);
        agi = (int) (agi / divisor);
        dex = (int) (dex / divisor);
        luk = (int) (luk / divisor);
        // The floor of 2 is applied after scaling, so a negative or tiny roll never survives into
        // the phantom's stats.
        if (str < 2) str = 2;
        if (vit < 2) vit = 2;
        if (agi < 2) agi = 2;
        if (dex < 2) dex = 2;
        if (luk < 2) luk = 2;

        Monster2 phantom = new Monster2(Id.PHANTOM,
                GameUtils.randomOffset(GameScene.getInstance().getPlayer().getX(), 150.0f),
                GameUtils.randomOffset(GameScene.getInstance().getPlayer().getY(), 150.0f),
                1, 2, 33);
        // Level is derived from the clamped stats, for example five stats of 50 give round(250 /
        // 7) = 36.
        phantom.setMark(Mark.LV, Math.round((str + vit + agi + dex + luk) / 7.0f));
        // With LV 36 and VIT 50 this is 36 * 700 + 50 * 36 * 10 = 43200; HP_IS is then set to this
        // same value.
        phantom.setMark(Mark.HP, (phantom.getMark(Mark.LV) * 700L) + (vit * phantom.getMark(Mark.LV)) * 10L);
        phantom.setMark(Mark.HP_IS, phantom.getMark(Mark.HP));
        phantom.setMark(Mark.ATK, phantom.getMark(Mark.LV) * 5L);
        phantom.setMark(Mark.STR, str);
        phantom.setMark(Mark.VIT, vit);
        phantom.setMark(Mark.AGI, agi);
        phantom.setMark(Mark.DEX, dex);
        phantom.setMark(Mark.LUK, luk);
        phantom.setMark(Mark.DEF_BY_PERC, (long) (Math.random() * 50.0D));
        phantom.setMark(Mark.EXP, phantom.getMark(Mark.LV) * 150L);
        phantom.setMark(Mark.ASPD, 20);
        phantom.setMark(Mark.WSPD, 100 + agi);
        phantom.setMark(Mark.ATK_RANGE, 110);
        // Scale grows with the rolled stats: VIT 75 gives width 1.5, and a phantom at the floor of
        // 2 stays close to 1.0.
        phantom.setScale(1.0f + (vit / 150.0f), 1.0f + (agi / 150.0f));
        phantom.setTint(GameUtils.WHITE_FAINT);

        Id skillCode;
        // Rounding 0..11 makes 0 and 11 each half as likely as 1..10; both fall to the default, so
        // the default skill ends up about as likely as any other.
        switch ((int) Math.round(Math.random() * 11.0D)) {
            case 1:
                skillCode = Id.SKILL_MAGNUS_STRIKE;
                break;
            case 2:
                skillCode = Id.SKILL_BASH;
                break;
            case 3:
                skillCode = Id.SKILL_BREAKER;
                break;
            case 4:
                skillCode = Id.SKILL_VAMPIRE_BITE;
                break;
            case 5:
                skillCode = Id.SKILL_VITAL_SHOCK;
                break;
            case 6:
                skillCode = Id.SKILL_SHIELD_SMASH;
                break;
            case 7:
                skillCode = Id.SKILL_CRITICAL_CHARGE;
                break;
            case 8:
                skillCode = Id.SKILL_POISON_CUT;
                break;
            case 9:
                skillCode = Id.SKILL_MIGHTY_BLOW;
                break;
            case 10:
                skillCode = Id.SKILL_BERSERK_POWER;
                break;
            default:
                skillCode = Id.SKILL_DOUBLE_STRIKE;
                break;
        }
        // The single skill entry has a level of 1..10 and a weight of 5..20.
        phantom.dropTable.put(new SkillTile(skillCode, (int) (1.0D + Math.round(Math.random() * 9.0D)), false),
                (int) (5.0D + Math.round(Math.random() * 15.0D)));

        phantom.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 20.0f);
        phantom.dropChances.put(Id.BOX_OLD_MYSTIC, 15.0f);
        phantom.dropChances.put(Id.SHIELD_IRON_BUCKLER, 7.0f);
        phantom.dropChances.put(Id.GOLD_COIN, 5.0f);
        phantom.dropChances.put(Id.PHANTOM_CARD, 0.1f);
        return phantom;
    }

    public static double getRespawnTime(Id itemId) {
        double time;
        // The branch is chosen by the code that ordinalCodes() holds at this Id's ordinal, not by
        // the ordinal itself.
        switch (ordinalCodes()[itemId.ordinal()]) {
            case 274:
                time = 2400.0D;
                break;
            case 278:
                time = 1500.0D;
                break;
            case 279:
                time = 2100.0D;
                break;
            case 280:
                time = 2640.0D;
                break;
            case 281:
                time = 3060.0D;
                break;
            case 282:
                time = 3300.0D;
                break;
            case 283:
                time = 3840.0D;
                break;
            case 284:
                time = 4200.0D;
                break;
            case 285:
                time = 4380.0D;
                break;
            case 287:
                time = 4020.0D;
                break;
            case 288:
                time = 180.0D;
                break;
            case 289:
                time = 4380.0D;
                break;
            case 290:
                time = 5100.0D;
                break;
            case 294:
                time = 4020.0D;
                break;
            case 296:
                time = 2520.0D;
                break;
            default:
                // Every Id without its own case respawns after 30.
                time = 240.0D / 8.0D;
                break;
        }
        return time;
    }

    private static final String TAG = EntityBootstrap.class.getSimpleName();

    private static Item createEggFromMonster(Id idFallback, Id id, float x, float y, int type) {
        Log.d(TAG, "createEggFromMonster=" + idFallback + "|" + id);
        // The monster is only built to read its stats from and is never added to a scene.
        Monster2 monster = createMonster(id, 0, 0, 0, 30, 1);

        // Egg HP is LV * 5 plus HP per level, for example LV 10 and HP 3000 give 50 + 300 = 350.
        long hp = (monster.getMark(Mark.LV) * 5) + (monster.getMark(Mark.HP) / monster.getMark(Mark.LV));
        long atk = monster.getMark(Mark.ATK);
        long range = monster.getMark(Mark.ATK_RANGE);
        // Monster stats are cut to a tenth and added onto a bonus base of 10, so STR 47 gives a
        // STR_BONUS of 14.
        long str = monster.getMark(Mark.STR) == 0 ? 0 : monster.getMark(Mark.STR) / 10;
        long vit = monster.getMark(Mark.VIT) == 0 ? 0 : monster.getMark(Mark.VIT) / 10;
        long agi = monster.getMark(Mark.AGI) == 0 ? 0 : monster.getMark(Mark.AGI) / 10;
        long dex = monster.getMark(Mark.DEX) == 0 ? 0 : monster.getMark(Mark.DEX) / 10;
        long luk = monster.getMark(Mark.LUK) == 0 ? 0 : monster.getMark(Mark.LUK) / 10;
        long aspd = monster.getMark(Mark.ASPD);
        long defByPerc = monster.getMark(Mark.DEF_BY_PERC);

        // Scale is stored as a whole percentage, so 1.25 becomes 125.
        long scaleW = (long) (monster.getScaleX() * 100);
        long scaleH = (long) (monster.getScaleY() * 100);

        Item egg = new Item(idFallback, 50, x, y, type);
        egg.setMark(Mark.LV, 1);
        egg.setMark(Mark.STAT_POINTS, 12);

        egg.setMark(Mark.HP, hp);
        egg.setMark(Mark.HP_IS, hp);
        egg.setMark(Mark.DEF_BY_PERC, defByPerc);
        egg.setMark(Mark.ATK, atk);
        egg.setMark(Mark.ATK_RANGE, range);
        egg.setMark(Mark.STR_BASE, 1);
        egg.setMark(Mark.VIT_BASE, 1);
        egg.setMark(Mark.AGI_BASE, 1);
        egg.setMark(Mark.DEX_BASE, 1);
        egg.setMark(Mark.LUK_BASE, 1);
        egg.setMark(Mark.STR_BONUS, 10 + str);
        egg.setMark(Mark.VIT_BONUS, 10 + vit);
        egg.setMark(Mark.AGI_BONUS, 10 + agi);
        egg.setMark(Mark.DEX_BONUS, 10 + dex);
        egg.setMark(Mark.LUK_BONUS, 10 + luk);
        egg.setMark(Mark.ASPD, aspd);
        // WSPD is only copied, with 30 added, for monsters that can move.
        if (monster.canMove) {
            egg.setMark(Mark.WSPD, monster.getMark(Mark.WSPD) + 30);
        }
        egg.setMark(Mark.SCALE_WIDTH, scaleW);
        egg.setMark(Mark.SCALE_HEIGHT, scaleH);
        if (monster.getTint() != null) {
            // Tint channels are stored as whole percentages.
            egg.setMark(Mark.COLOR_R, (long) (monster.getTint().getRed() * 100));
            egg.setMark(Mark.COLOR_G, (long) (monster.getTint().getGreen() * 100));
            egg.setMark(Mark.COLOR_B, (long) (monster.getTint().getBlue() * 100));
            egg.setMark(Mark.COLOR_ALPHA, (long) (monster.getTint().getAlpha() * 100));
        }

        // Each skill in the monster's drop table is copied onto the egg as a mark holding that
        // skill's level.
        for (SkillTile skill : (Set<SkillTile>) monster.dropTable.keySet()) {
            egg.setMark(IdMapper.getInstance().getReverseMark(skill.skillId), skill.level);
        }

        return egg;
    }
}
