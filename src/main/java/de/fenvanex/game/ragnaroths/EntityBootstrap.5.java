package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;

public final class EntityBootstrap {

    private static final String TAG = EntityBootstrap.class.getSimpleName();

    /**
     * Builds the item for the given id at the given position and sets its marks.
     * With q == 3 the position is scattered and kept 40 units inside the world bounds.
     * Returns null for ids that have no item here.
     */
    public static Item createItem(final Id id, float x, float y, final int q, final int lvl) {
        // Only q == 3 moves the position. For every other q the given x and y are used unchanged,
        // with no clamping.
        if (q == 3) {
            // Each axis is jittered on its own with a spread argument of 100, before any bounds
            // are applied, so the clamp below always sees the scattered value.
            final float jitteredX = GameUtils.randomJitter(x, 100f);
            final float jitteredY = GameUtils.randomJitter(y, 100f);

            // This is a 40-unit margin kept on every side of the world. The values are not the
            // item's size.
            final float width = 40;
            final float height = 40;

            // The world bounds are read fresh on every call, so a resized world is respected. For
            // a world 1000 wide and 800 high, x is kept in 40..960 and y in 40..760.
            final float maxX = GameScene.getInstance().getWorld().getWidth() - width;
            final float minY = height;
            final float minX = width;
            final float maxY = GameScene.getInstance().getWorld().getHeight() - height;

            x = jitteredX;
            y = jitteredY;

            // The jittered value is clamped to the margin. Example: a jitter that lands at x = 12
            // becomes 40, and one that lands at x = 990 in a 1000-wide world becomes 960.
            if (x < minX)
                x = minX;
            else if (x > maxX)
                x = maxX;

            if (y < minY)
                y = minY;
            else if (y > maxY)
                y = maxY;
        }

        final Item item;

        // case numbers come from the switch table of the Id enum
        switch (idSwitchTable()[id.ordinal()]) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                // Every case number from 5 to 46 builds a plain item of kind 41 with no marks and
                // no level.
                item = new Item(id, 41L, x, y, q);
                break;

            case 47:
                // The item must be built before calcEnhancedValue runs, because that call reads
                // the item, presumably its level or q. For that reason every enhanced mark is set
                // only after construction.
                item = new Item(id, 60L, x, y, q, lvl);
                // Each case from 47 to 51 sets a single base stat, starting from 0, plus the
                // enhanced part with factor 13. Cases 52 and 53 start from 2 with factor 15.
                item.setMark(Mark.STR, 0L + GameUtils.calcEnhancedValue(13, item));
                // The class bonuses are applied after the case's own marks. Every enhanced case in
                // this method keeps that order: ENERGY at Lv3, then AUTO_SKILL_SUPER_CRIT at Lv4,
                // then SKILL_POWER at Lv5.
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 48:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.VIT, 0L + GameUtils.calcEnhancedValue(13, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 49:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.AGI, 0L + GameUtils.calcEnhancedValue(13, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 50:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.DEX, 0L + GameUtils.calcEnhancedValue(13, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 51:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.LUK, 0L + GameUtils.calcEnhancedValue(13, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 52:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.ACCURACY, 2L + GameUtils.calcEnhancedValue(15, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 53:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.DODGE, 2L + GameUtils.calcEnhancedValue(15, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 54:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.ATK, 10L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                // Only this case and cases 56 to 58 raise the Lv5 pair to 3, 3. The other kind-60
                // single-stat cases use 2, 2.
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 55:
                item = new Item(id, 60L, x, y, q, lvl);
                // calcEnhancedValue is called separately for each of the four marks. If it has any
                // random part, the four skills can end up with different values.
                item.setMark(Mark.AUTO_SKILL_DOUBLE_STRIKE, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_BASH, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_VAMPIRE_BITE, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_VITAL_SHOCKS, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.REQ_ARMOR, 1L);
                // Unlike the cases around it, the Lv3 and Lv4 bonuses here use a second argument
                // of 2 rather than 1.
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 56:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.AGI, 3L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.ASPD, 3L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 57:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.ATK, 6L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.CRIT, 2L + GameUtils.calcEnhancedValue(8, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 58:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.CRIT, 3L + GameUtils.calcEnhancedValue(8, item));
                item.setMark(Mark.CRIT_MULTI, 3L + GameUtils.calcEnhancedValue(8, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 59:
                // The random branch item carries much larger class bonuses (5, 5 and 15, 15) than
                // the fixed kind-60 cases.
                item = new Item(id, 60L, x, y, q, lvl);
                // one random stat
                switch ((int) Math.round(Math.random() * 20.0)) {
                    case 0:
                        // In each random branch the base equals the enhancement factor. For
                        // example STR is 15 plus calcEnhancedValue(15, item), and HP is 800 plus
                        // calcEnhancedValue(800, item).
                        item.setMark(Mark.STR, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 1:
                        item.setMark(Mark.VIT, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 2:
                        item.setMark(Mark.AGI, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 3:
                        item.setMark(Mark.DEX, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 4:
                        item.setMark(Mark.LUK, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 5:
                        item.setMark(Mark.ATK, 30L + GameUtils.calcEnhancedValue(30, item));
                        break;
                    case 6:
                        item.setMark(Mark.ATK_BY_PERCENT, 15L + GameUtils.calcEnhancedValue(15, item));
                        break;
                    case 7:
                        item.setMark(Mark.DEF, 30L + GameUtils.calcEnhancedValue(30, item));
                        break;
                    case 8:
                        item.setMark(Mark.DEF_BY_PERC, 10L + GameUtils.calcEnhancedValue(10, item));
                        break;
                    case 9:
                        item.setMark(Mark.DEF_CRIT, 20L + GameUtils.calcEnhancedValue(20, item));
                        break;
                    case 10:
                        item.setMark(Mark.DEF_REFLECT, 20L + GameUtils.calcEnhancedValue(20, item));
                        break;
                    case 11:
                        item.setMark(Mark.HP, 800L + GameUtils.calcEnhancedValue(800, item));
                        break;
                    case 12:
                        item.setMark(Mark.HP_BY_PERCENT, 20L + GameUtils.calcEnhancedValue(20, item));
                        break;
                    case 13:
                        item.setMark(Mark.DODGE, 35L + GameUtils.calcEnhancedValue(35, item));
                        break;
                    case 14:
                        item.setMark(Mark.ACCURACY, 35L + GameUtils.calcEnhancedValue(35, item));
                        break;
                    case 15:
                        item.setMark(Mark.CRIT, 14L + GameUtils.calcEnhancedValue(14, item));
                        break;
                    case 16:
                        item.setMark(Mark.CRIT_MULTI, 18L + GameUtils.calcEnhancedValue(18, item));
                        break;
                    case 17:
                        item.setMark(Mark.ASPD, 10L + GameUtils.calcEnhancedValue(10, item));
                        break;
                    case 18:
                        item.setMark(Mark.WSPD, 30L + GameUtils.calcEnhancedValue(30, item));
                        break;
                    case 19:
                        item.setMark(Mark.HP_RECOVERY, 35L + GameUtils.calcEnhancedValue(35, item));
                        break;
                    case 20:
                        item.setMark(Mark.AUTO_SKILL_MAGNUS_STRIKE, 5L + GameUtils.calcEnhancedValue(5, item));
                        break;
                    default:
                        break;
                }
                // one random equipment requirement
                switch ((int) Math.round(Math.random() * 2.0)) {
                    case 0:
                        item.setMark(Mark.REQ_WEAPON, 1L);
                        break;
                    case 1:
                        item.setMark(Mark.REQ_ARMOR, 1L);
                        break;
                    case 2:
                        item.setMark(Mark.REQ_SHIELD, 1L);
                        break;
                    default:
                        break;
                }
                // The class bonuses are applied after both random picks. They therefore stack on
                // top of whichever stat was chosen.
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 5, 5, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 5, 5, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 15, 15, item);
                break;

            case 60:
                // Cases 60 to 96 build kind 61 items with fixed marks only. They are not scaled by
                // level and get no class bonus; the lvl argument is not passed.
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP_BY_PERCENT, 4L);
                item.setMark(Mark.HP_RECOVERY, 4L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 61:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP, 200L);
                item.setMark(Mark.DEF, 15L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 62:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.VIT, 20L);
                item.setMark(Mark.DEF_BY_PERC, 10L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 63:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP_BY_PERCENT, 7L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 64:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DEF, 25L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 65:
                item = new Item(id, 61L, x, y, q);
                // These two marks are set to 1 as flags or ratios rather than as flat amounts. The
                // amount they grant is worked out wherever the marks are read.
                item.setMark(Mark.VIT_FOR_10LUK, 1L);
                item.setMark(Mark.LUK_FOR_10VIT, 1L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 66:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ATK, 5L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 67:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.LUK, 3L);
                item.setMark(Mark.DODGE, 3L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 68:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.LUK, 7L);
                item.setMark(Mark.DEX, 7L);
                item.setMark(Mark.HP, 700L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 69:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI_FOR_8LUK, 1L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 70:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AUTO_SKILL_ASPD_DOUBLE, 3L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 71:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI, 4L);
                item.setMark(Mark.WSPD, 5L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 72:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI, 10L);
                item.setMark(Mark.DODGE, 20L);
                item.setMark(Mark.WSPD, 20L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 73:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP, 350L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 74:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ATK, 10L);
                item.setMark(Mark.STR, 3L);
                item.setMark(Mark.HP, 50L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 75:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP_BY_PERCENT, 30L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 76:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.VIT, 6L);
                item.setMark(Mark.HP, 275L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 77:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.VIT, 14L);
                item.setMark(Mark.DEF_BY_PERC, 10L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 78:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.CRIT, 9L);
                item.setMark(Mark.LUK, 3L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 79:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DROP_BIG_HEAL_POTION, 8L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 80:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ACCURACY, 100L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 81:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.CRIT, 10L);
                item.setMark(Mark.CRIT_MULTI, 15L);
                item.setMark(Mark.LUK, 7L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 82:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.HP_RECOVERY, 30L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 83:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DROP_OLD_MYSTIC_BOX, 2L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 84:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ATK, 25L);
                item.setMark(Mark.ACCURACY, 10L);
                // Negative marks are deliberate trade-offs. Here HP drops by 150 in exchange for
                // ATK and ACCURACY, so whatever reads HP must accept values below zero.
                item.setMark(Mark.HP, -150L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 85:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DEF_CRIT, 25L);
                item.setMark(Mark.DODGE, 50L);
                item.setMark(Mark.HP, -450L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 86:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ASPD, 15L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 87:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ATK, 33L);
                item.setMark(Mark.AUTO_SKILL_SUPER_CRIT, 3L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            case 88:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI, 35L);
                item.setMark(Mark.HP, 3500L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 89:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.STR, 40L);
                item.setMark(Mark.ASPD, 25L);
                item.setMark(Mark.DEF_BY_PERC, 20L);
                item.setMark(Mark.DEF_REFLECT, 50L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 90:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.STR, 5L);
                item.setMark(Mark.VIT, 5L);
                item.setMark(Mark.AGI, 5L);
                item.setMark(Mark.DEX, 5L);
                item.setMark(Mark.LUK, 5L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 91:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ENERGY, 2L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 92:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DEF_REFLECT, 30L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 93:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.VIT, 25L);
                item.setMark(Mark.DEF_BY_PERC, 10L);
                item.setMark(Mark.WSPD, -5L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 94:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI, 2L);
                item.setMark(Mark.LUK, 2L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 95:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ASPD, 3L);
                item.setMark(Mark.WSPD, 10L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            case 96:
                item = new Item(id, 61L, x, y, q);
                // The DROP_ marks in cases 79, 83 and 96 carry a count or rate rather than a stat.
                item.setMark(Mark.DROP_BOSS_CARD, 1L);
                item.setMark(Mark.DEF, 10L);
                item.setMark(Mark.LUK, 10L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 137:
            case 139:
            case 140:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
                // These are plain kind-51 items with no marks. The case numbers are not
                // contiguous: 137, 139 and 140 to 149 sit among the egg cases below.
                item = new Item(id, 51L, x, y, q);
                break;

            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 138:
            case 141:
            case 142:
            case 143:
            case 144:
                // The egg is built from the monster that IdMapper maps this id to. The mapping
                // must cover every id listed here, or the egg builder receives whatever map
                // returns for an unmapped id.
                item = createEggFromMonster(id, IdMapper.getInstance().map(id), x, y, q);
                break;

            case 150:
                // Kind 70 items use the constructor that also takes a boolean. Only the cases from
                // 150 to 180 pass it.
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 12L + GameUtils.calcEnhancedValue(7, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 1, 1, item);
                break;

            case 151:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 20L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.ACCURACY, 1L + GameUtils.calcEnhancedValue(5, item));
                // REQ_LV sets a minimum character level. Cases 170 and 179 use REQ_STR and REQ_VIT
                // instead, and case 150 sets no requirement at all.
                item.setMark(Mark.REQ_LV, 3L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 1, 1, item);
                break;

            case 152:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 30L + GameUtils.calcEnhancedValue(12, item));
                item.setMark(Mark.STR, 1L + GameUtils.calcEnhancedValue(4, item));
                item.setMark(Mark.REQ_LV, 5L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 153:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 60L + GameUtils.calcEnhancedValue(25, item));
                item.setMark(Mark.ACCURACY, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 10L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 154:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 65L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.DEX, 2L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_LV, 11L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 155:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 70L + GameUtils.calcEnhancedValue(25, item));
                item.setMark(Mark.AUTO_SKILL_POISON_CUT, 1L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_LV, 16L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 156:
                item = new Item(id, 70L, x, y, q, true, lvl);
                // Math.round on a float literal returns an int, so this mark is fixed at 11 + 73 =
                // 84, with no level scaling and no class bonus. The cases written this way (156,
                // 169, 173, 176, 187, 188 and 208) all produce constant values; for example 169
                // gives ATK 186, STR 45, DEX 45 and CRIT 30.
                item.setMark(Mark.ATK, Math.round(11.0F) + 73);
                item.setMark(Mark.STR, 1L);
                item.setMark(Mark.AGI, 1L);
                item.setMark(Mark.VIT, 1L);
                item.setMark(Mark.DEX, 1L);
                item.setMark(Mark.LUK, 1L);
                item.setMark(Mark.REQ_LV, 13L);
                break;

            case 157:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 80L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.HP, 400L + GameUtils.calcEnhancedValue(200, item));
                item.setMark(Mark.REQ_LV, 17L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 158:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 110L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.AGI, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 19L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 159:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 55L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.ASPD, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.WSPD, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 15L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 160:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 130L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.CRIT, 8L + GameUtils.calcEnhancedValue(8, item));
                item.setMark(Mark.CRIT_MULTI, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.ASPD, -5L);
                item.setMark(Mark.REQ_LV, 29L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 161:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 20L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.CRIT, 30L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.CRIT_MULTI, 40L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.ASPD, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 32L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 162:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 170L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.CRIT_MULTI, 15L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.LUK, 3L + GameUtils.calcEnhancedValue(7, item));
                // UPGRADE_LV is set as an enhanced mark here and in case 177. It comes out of
                // calcEnhancedValue like any stat, so it depends on the item.
                item.setMark(Mark.UPGRADE_LV, 3L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.ASPD, -4L);
                item.setMark(Mark.REQ_LV, 30L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 163:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 100L + GameUtils.calcEnhancedValue(35, item));
                item.setMark(Mark.DEF_BY_PERC, 5L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.VIT, 3L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.REQ_LV, 22L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 164:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 140L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.DEF_BY_PERC, 10L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.VIT, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 27L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 165:
                item = new Item(id, 70L, x, y, q, true, lvl);
                // This case sets fixed ATK and ASPD and skips the class bonuses. The two gem items
                // built below are never assigned to anything or returned, so only the returned
                // item leaves the method.
                item.setMark(Mark.ATK, 185L);
                item.setMark(Mark.ASPD, -10L);
                item.setMark(Mark.REQ_LV, 25L);
                new Item(Id.SLOT_VITALITY_GEM, 60L, x, y, 5L).setMark(Mark.VIT, 11L);
                new Item(Id.SLOT_STRONG_GEM, 60L, x, y, 5L).setMark(Mark.STR, 7L);
                break;

            case 166:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 195L + GameUtils.calcEnhancedValue(45, item));
                item.setMark(Mark.STR, 9L + GameUtils.calcEnhancedValue(9, item));
                item.setMark(Mark.ASPD, -5L);
                item.setMark(Mark.REQ_LV, 42L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 7, 7, item);
                break;

            case 167:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 150L + GameUtils.calcEnhancedValue(50, item));
                item.setMark(Mark.ASPD, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 34L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 8, 8, item);
                break;

            case 168:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 200L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.DODGE, 30L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.ACCURACY, 30L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.REQ_LV, 45L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 5, 5, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 4, 4, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 8, 8, item);
                break;

            case 169:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, Math.round(21.0F) + 165);
                item.setMark(Mark.STR, Math.round(20.0F) + 25);
                item.setMark(Mark.DEX, Math.round(20.0F) + 25);
                item.setMark(Mark.CRIT, Math.round(20.0F) + 10);
                item.setMark(Mark.REQ_LV, 42L);
                break;

            case 170:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 220L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.STR, 12L + GameUtils.calcEnhancedValue(12, item));
                item.setMark(Mark.DEX, 12L + GameUtils.calcEnhancedValue(12, item));
                item.setMark(Mark.DEF_BY_PERC, 5L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_STR, 90L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 5, 5, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 4, 4, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 9, 9, item);
                break;

            case 171:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 300L + GameUtils.calcEnhancedValue(200, item));
                item.setMark(Mark.STR, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.VIT, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.AGI, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.DEX, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.LUK, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.AUTO_SKILL_SUPER_CRIT, 5L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.CRIT_MULTI, 40L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.REQ_LV, 66L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 10, 10, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 10, 10, item);
                // This case has the highest values in the method: ATK 300 plus factor 200, and
                // class bonuses of 10, 10 and 25, 25.
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 25, 25, item);
                break;

            case 172:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 350L + GameUtils.calcEnhancedValue(100, item));
                item.setMark(Mark.AUTO_SKILL_ASPD_DOUBLE, 1L + GameUtils.calcEnhancedValue(4, item));
                item.setMark(Mark.REQ_LV, 64L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 7, 7, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 6, 6, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 12, 12, item);
                break;

            case 173:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, Math.round(21.0F) + 140);
                item.setMark(Mark.AUTO_SKILL_FREEZE, Math.round(7.0F) + 3);
                item.setMark(Mark.ASPD, 10L);
                item.setMark(Mark.REQ_LV, 33L);
                break;

            case 174:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 55L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.CRIT, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.REQ_LV, 9L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 175:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 45L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.HP, 100L + GameUtils.calcEnhancedValue(50, item));
                item.setMark(Mark.REQ_LV, 8L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 176:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, Math.round(21.0F) + 100);
                item.setMark(Mark.ATK_BY_PERCENT, Math.round(20.0F) + 5);
                item.setMark(Mark.REQ_LV, 14L);
                break;

            case 177:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 470L + GameUtils.calcEnhancedValue(130, item));
                item.setMark(Mark.UPGRADE_LV, 1L + GameUtils.calcEnhancedValue(9, item));
                item.setMark(Mark.ASPD, -30L);
                item.setMark(Mark.REQ_LV, 60L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 6, 6, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 5, 5, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 10, 10, item);
                break;

            case 178:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 250L);
                item.setMark(Mark.ASPD, 10L);
                item.setMark(Mark.CRIT_MULTI, 100L);
                item.setMark(Mark.LUK, 10L);
                item.setMark(Mark.REQ_LV, 40L);
                break;

            case 179:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 240L + GameUtils.calcEnhancedValue(50, item));
                item.setMark(Mark.VIT, 12L + GameUtils.calcEnhancedValue(8, item));
                item.setMark(Mark.WSPD, -5L);
                item.setMark(Mark.REQ_VIT, 70L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 5, 5, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 4, 4, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 9, 9, item);
                break;

            case 180:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 120L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.ATK_BY_PERCENT, 5L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.WSPD, 20L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.REQ_LV, 28L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 182:
                // Kind 71 items (182 to 193) mainly scale DEF_BY_PERC. They use the constructor
                // without the boolean.
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 3L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_LV, 8L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 183:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 7L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.HP, 100L + GameUtils.calcEnhancedValue(100, item));
                item.setMark(Mark.REQ_LV, 13L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 184:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 15L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.VIT, 7L + GameUtils.calcEnhancedValue(6, item));
                item.setMark(Mark.REQ_LV, 29L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 6, 6, item);
                break;

            case 185:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.HP_RECOVERY, 40L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.REQ_LV, 22L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 186:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 30L);
                item.setMark(Mark.DEF_CRIT, 30L);
                item.setMark(Mark.STR, 7L);
                item.setMark(Mark.REQ_LV, 35L);
                break;

            case 187:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_CRIT, Math.round(20.0F) + 45);
                item.setMark(Mark.REQ_LV, 37L);
                break;

            case 188:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, Math.round(10.0F) + 30);
                item.setMark(Mark.DEF, 30L);
                // 20 + 5 makes VIT a fixed 25. DEF_BY_PERC above is a fixed 40.
                item.setMark(Mark.VIT, Math.round(20.0F) + 5);
                item.setMark(Mark.REQ_LV, 46L);
                break;

            case 189:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 22L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.DEF_REFLECT, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 38L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 8, 8, item);
                break;

            case 190:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 30L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.DEF_REFLECT, 30L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.STR, 3L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_LV, 52L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 10, 10, item);
                break;

            case 191:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 35L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.STR, 5L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.VIT, 7L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.WSPD, -20L);
                item.setMark(Mark.REQ_VIT, 75L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 10, 10, item);
                break;

            case 192:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 25L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.DODGE, 25L + GameUtils.calcEnhancedValue(25, item));
                item.setMark(Mark.REQ_LV, 45L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 9, 9, item);
                break;

            case 193:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 15L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.HP, 1000L + GameUtils.calcEnhancedValue(200, item));
                item.setMark(Mark.REQ_LV, 45L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 194:
                // Kind 74 items (194 to 198) scale flat DEF.
                item = new Item(id, 74L, x, y, q, lvl);
                item.setMark(Mark.DEF, 15L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.HP, 50L + GameUtils.calcEnhancedValue(50, item));
                item.setMark(Mark.REQ_LV, 10L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 2, 2, item);
                break;

            case 195:
                item = new Item(id, 74L, x, y, q, lvl);
                item.setMark(Mark.DEF, 25L + GameUtils.calcEnhancedValue(20, item));
                item.setMark(Mark.VIT, 3L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.REQ_LV, 18L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 196:
                item = new Item(id, 74L, x, y, q, lvl);
                item.setMark(Mark.DEF, 35L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.ACCURACY, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 25L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 197:
                item = new Item(id, 74L, x, y, q, lvl);
                item.setMark(Mark.DEF, 45L + GameUtils.calcEnhancedValue(40, item));
                item.setMark(Mark.ATK, 20L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 37L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 6, 6, item);
                break;

            case 198:
                item = new Item(id, 74L, x, y, q, lvl);
                item.setMark(Mark.DEF, 55L + GameUtils.calcEnhancedValue(50, item));
                item.setMark(Mark.ASPD, 3L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.REQ_LV, 48L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 8, 8, item);
                break;

            case 199:
                // Each kind 73 item pairs an auto-skill chance with a matching SKILL_POWER_ mark
                // for that same skill, always as 1 + factor 7 and 5 + factor 15.
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_DOUBLE_STRIKE, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_DOUBLE_STRIKE, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 11L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            case 200:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_MAGNUS_STRIKE, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_MAGNUS_STRIKE, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 17L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 201:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_BASH, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_BASH, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 23L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 202:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_POISON_CUT, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_POISON_CUT, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 36L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 6, 6, item);
                break;

            case 203:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_BREAKER, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_BREAKER, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 42L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 7, 7, item);
                break;

            case 204:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_MIGHTY_BLOW, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_MIGHTY_BLOW, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 49L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 2, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 7, 7, item);
                break;

            case 205:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_VITAL_SHOCKS, 1L + GameUtils.calcEnhancedValue(7, item));
                item.setMark(Mark.SKILL_POWER_VITAL_SHOCK, 5L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_LV, 28L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 206:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.WSPD, 40L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.REQ_LV, 14L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 207:
                // Kind 72 items (207 to 213) vary the most: some are enhanced, some are fixed, and
                // some carry no marks at all.
                item = new Item(id, 72L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_30_ASPD_7_SEC, 1L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.AGI, 3L + GameUtils.calcEnhancedValue(5, item));
                item.setMark(Mark.REQ_LV, 39L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 3, 3, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 5, 5, item);
                break;

            case 208:
                item = new Item(id, 72L, x, y, q, lvl);
                // This mark is a fixed 4 + 1 = 5, and the case applies no class bonus.
                item.setMark(Mark.AUTO_SKILL_ATK_30P_10_SEC, Math.round(4.0F) + 1);
                item.setMark(Mark.REQ_LV, 41L);
                break;

            case 209:
                // Cases 209 and 210 return a kind-72 item with no marks.
                item = new Item(id, 72L, x, y, q, lvl);
                break;

            case 210:
                item = new Item(id, 72L, x, y, q, lvl);
                break;

            case 211:
                item = new Item(id, 72L, x, y, q, lvl);
                item.setMark(Mark.ASPD, 10L);
                break;

            case 212:
                item = new Item(id, 72L, x, y, q, lvl);
                item.setMark(Mark.STR, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.VIT, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.AGI, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.DEX, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.LUK, 2L + GameUtils.calcEnhancedValue(3, item));
                item.setMark(Mark.REQ_LV, 23L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            case 213:
                item = new Item(id, 72L, x, y, q, lvl);
                // SKILL_POWER is set here and then raised again by the Lv5 class bonus below, so
                // both add to the same mark.
                item.setMark(Mark.SKILL_POWER, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 30L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            // Ids with no branch here produce no item. Callers must handle a null return.
            default:
                item = null;
                break;
        }
        return item;
    }
}
