/*
 * Builds the game's content from Id values. It lays out each map's monsters, NPC records and
 * portals, gives every monster kind its level, stats, followers and drop tables, and turns item
 * Ids into Item objects with their marks. It also makes the random phantom, the companion and the
 * eggs derived from monsters. Item creation and respawn lookup both switch on the integer that
 * getIdCodes() keeps for an Id's ordinal, so that lazily built table is the state the two share.
 * Map building calls the spawn helpers, which construct a Mob, run applyTemplate on it and then
 * add it to the scene. applyTemplate sets the kind's marks first and applies the random level
 * bonus last. Eggs are made by building a throwaway monster through createMonster and copying
 * scaled-down figures from it.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;

import de.fenvanex.game.ragnaroths.ui.TileMapScene;
import de.fenvanex.game.ragnaroths.util.Drops;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;

import java.util.Set;

import org.andengine.util.adt.color.Color;

/**
 * Every member is static, so callers use the class directly. The one static field that changes is
 * idCodes, which getIdCodes() fills on first use.
 */
public final class EntityBootstrap {

    /**
     * Log tag built from the class's simple name; in this class it is used only by the debug line
     * in createEggFromMonster.
     */
    private static final String TAG = EntityBootstrap.class.getSimpleName();
    /**
     * Stays null until the first getIdCodes() call. From then on it holds the ordinal-to-code
     * table that createItem and getRespawnTime switch on.
     */
    private static int[] idCodes;

    // Lazily builds the table that maps each Id's ordinal to its switch code;
    // constants missing at runtime are skipped.
    static int[] getIdCodes() {
        // The field is read once into a local, so the method returns the same array it checked.
        // When the field is already set, nothing is rebuilt and the cached table comes straight
        // back.
        int[] codes = EntityBootstrap.idCodes;
        if (codes == null) {
            // There is one slot per Id constant, so any Id's ordinal indexes inside the array.
            // Slots not written below stay 0, and no case in createItem or getRespawnTime matches
            // 0. Such an Id gets null from createItem and the default time of 30 from
            // getRespawnTime.
            codes = new int[Id.values().length];
            try {
                // Each store sits in its own try. If the Id class in use lacks a constant, the
                // NoSuchFieldError from that field access skips only that entry and the rest of
                // the table is still filled. Amulet codes run from 207 to 213, which createItem
                // builds with 72 as the second constructor argument.
                codes[Id.AMULET_DISARMED_SLIPPER_AMULET.ordinal()] = 212;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 210 has its own case in createItem but sets no marks there, like code 209.
                codes[Id.AMULET_DROP_NECKLACE.ordinal()] = 210;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.AMULET_EXP_NECKLACE.ordinal()] = 209;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.AMULET_JEWEL_BEAST.ordinal()] = 208;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.AMULET_LEGENDARY_STONES.ordinal()] = 211;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 207 is the amulet that gets AUTO_SKILL_30_ASPD_7_SEC and AGI in createItem,
                // and it needs level 39.
                codes[Id.AMULET_UNLEASHING_NECKLACE.ordinal()] = 207;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.AMULET_VOODOO.ordinal()] = 213;
            } catch (NoSuchFieldError e) {}
            try {
                // Monster Ids take codes 258 to 298. getRespawnTime gives fifteen of these codes
                // their own times and leaves the rest, such as this one, at the default of 30.
                codes[Id.ANGRY_POPO.ordinal()] = 259;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ANT.ordinal()] = 264;
            } catch (NoSuchFieldError e) {}
            try {
                // Despite the armor prefix, code 156 lands in createItem's weapon range of 150 to
                // 180. It is built with 70 and the extra true flag, with a fixed ATK of 84.
                codes[Id.ARMOR_BREAKER.ordinal()] = 156;
            } catch (NoSuchFieldError e) {}
            try {
                // Armor codes 182 to 193 are built in createItem with 71 as the second constructor
                // argument. This entry is code 191, which requires VIT 75 instead of a level.
                codes[Id.ARMOR_CURSED_TREE.ordinal()] = 191;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_HOROBOO_HARNESS.ordinal()] = 192;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_KORG_SHIRT.ordinal()] = 189;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_RECOVERY_PLATE.ordinal()] = 185;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_RUSTY.ordinal()] = 183;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_SLIMY.ordinal()] = 182;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_STEEL_RIG.ordinal()] = 184;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 193 takes the armor branch with DEF_BY_PERC 15 and HP 1000 as bases, each
                // plus a calcEnhancedValue part.
                codes[Id.ARMOR_TEST5.ordinal()] = 193;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BABY_SLIPPER.ordinal()] = 297;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 283 gets a respawn time of 3840 from getRespawnTime.
                codes[Id.BIG_FUNGY_BOSS.ordinal()] = 283;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 181 sits between the weapon and armor ranges and has no case in createItem,
                // so createItem returns null for this Id.
                codes[Id.BONE_CRUSHER.ordinal()] = 181;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOOGOSS.ordinal()] = 286;
            } catch (NoSuchFieldError e) {}
            try {
                // Box codes are 102, 107 to 109, 140 and 145 to 149. createItem builds all of them
                // in the plain group with 51 and no marks.
                codes[Id.BOX_DOLLS.ordinal()] = 146;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_DUSTY_CARD_ALBUM.ordinal()] = 108;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_EGGS.ordinal()] = 140;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_EPIC.ordinal()] = 147;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_GOLD.ordinal()] = 145;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_LEGENDARY.ordinal()] = 148;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_LOST_BAG.ordinal()] = 102;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_MYSTIC.ordinal()] = 149;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_OLD_MYSTIC.ordinal()] = 107;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOX_SURPRISE.ordinal()] = 109;
            } catch (NoSuchFieldError e) {}
            try {
                // Card codes run from 60 to 96. Each card has its own createItem case with fixed
                // marks, 61 as the second constructor argument, and exactly one of REQ_WEAPON,
                // REQ_ARMOR or REQ_SHIELD.
                codes[Id.CARD_ANGRY_POPO.ordinal()] = 67;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_ANT.ordinal()] = 76;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_BABY_SLIPPER.ordinal()] = 94;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_BIG_FUNGY_BOSS.ordinal()] = 81;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_CHAINED_COCOON.ordinal()] = 62;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_COCOON.ordinal()] = 61;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_CURSED_WATER_TREE.ordinal()] = 93;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_DEADARUS.ordinal()] = 86;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_DEATH_ROCK.ordinal()] = 83;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_EGG.ordinal()] = 63;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_FAT_SLICK.ordinal()] = 75;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_FLAMY_FUNGY.ordinal()] = 79;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_FUNGEVIL.ordinal()] = 80;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_FUNGY.ordinal()] = 78;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_GIANT_HERBAL_POPO.ordinal()] = 74;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_GOLDEN_SLIPPER.ordinal()] = 96;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_GREEN_PLANT.ordinal()] = 60;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_HARD_EGG.ordinal()] = 64;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_HERBAL_POPO.ordinal()] = 73;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_HOROBOO.ordinal()] = 85;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_KORG.ordinal()] = 92;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_MINU.ordinal()] = 71;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_MINURIS.ordinal()] = 72;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_MR_EGG.ordinal()] = 91;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_POPO.ordinal()] = 66;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_POPO_BOSS.ordinal()] = 68;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_RAGNAROTH.ordinal()] = 89;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_ROCKY_FUNGY.ordinal()] = 82;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_SLIPPER.ordinal()] = 95;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_SNAKE.ordinal()] = 69;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_SNAKE_EGG.ordinal()] = 65;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_SNAKE_LORD.ordinal()] = 70;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_SPOOKY.ordinal()] = 84;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_STORMY_WARG.ordinal()] = 88;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_VITRESS.ordinal()] = 77;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CARD_WARG.ordinal()] = 87;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 274 gets a respawn time of 2400.
                codes[Id.CHAINED_COCOON.ordinal()] = 274;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.COCOON.ordinal()] = 273;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.COLD_AVENGER.ordinal()] = 173;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 294 shares the respawn time of 4020 with code 287.
                codes[Id.CURSED_WATER_TREE.ordinal()] = 294;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DARK_BLADE.ordinal()] = 169;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 288 gets 180 from getRespawnTime, the smallest of the listed times but
                // still above the default of 30.
                codes[Id.DEADARUS.ordinal()] = 288;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEAD_KNIGHT.ordinal()] = 269;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEATH_ROCK.ordinal()] = 285;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 110 falls in createItem's plain group with 51, alongside the potions and
                // boxes.
                codes[Id.DEMONS_HAND.ordinal()] = 110;
            } catch (NoSuchFieldError e) {}
            try {
                // Doll codes run from 11 to 41 and fall in createItem's first group with 41. That
                // group sets no marks, so dolls differ only by their Id.
                codes[Id.DOLL_ANGRY_POPO.ordinal()] = 25;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_ANT.ordinal()] = 30;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_BABY_SLIPPER.ordinal()] = 39;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_BIG_FUNGY_BOSS.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_CURSED_WATER_TREE.ordinal()] = 38;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_DEADARUS.ordinal()] = 20;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_DEATH_ROCK.ordinal()] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_FAT_SLICK.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_FLAMY_FUNGY.ordinal()] = 32;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_FUNGEVIL.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_FUNGY.ordinal()] = 31;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_GIANT_HERBAL_POPO.ordinal()] = 29;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_GOLDEN_SLIPPER.ordinal()] = 41;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_GREEN_PLANT.ordinal()] = 23;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_HERBAL_POPO.ordinal()] = 28;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_HOROBOO.ordinal()] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_KORG.ordinal()] = 36;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_MINU.ordinal()] = 26;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_MINURIS.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_MR_EGG.ordinal()] = 35;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_POPO.ordinal()] = 24;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_POPO_BOSS.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_RAGNAROTH.ordinal()] = 22;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_ROCKY_FUNGY.ordinal()] = 33;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_SLIPPER.ordinal()] = 40;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_SNAKE.ordinal()] = 27;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_SNAKE_LORD.ordinal()] = 19;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_SPOOKY.ordinal()] = 34;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_STORMY_WARG.ordinal()] = 21;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_VITRESS.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DOLL_WARG.ordinal()] = 37;
            } catch (NoSuchFieldError e) {}
            try {
                // Codes 1 to 4 (this one and the three portals) lie below createItem's first case,
                // so createItem returns null for them.
                codes[Id.DUMMY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                // Monster code 275 has no respawn case and gets the default of 30.
                codes[Id.EGGS.ordinal()] = 275;
            } catch (NoSuchFieldError e) {}
            try {
                // Egg codes run from 111 to 144, except 137, 139 and 140. createItem hands each of
                // them to createEggFromMonster, together with the monster Id that IdMapper pairs
                // with it.
                codes[Id.EGG_ANGRY_POPO.ordinal()] = 112;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_ANT.ordinal()] = 117;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_BABY_SLIPPER.ordinal()] = 142;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_BIG_FUNGY_BOSS.ordinal()] = 129;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_CURSED_WATER_TREE.ordinal()] = 141;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_DEADARUS.ordinal()] = 133;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_DEATH_ROCK.ordinal()] = 131;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_FAT_SLICK.ordinal()] = 126;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_FLAMY_FUNGY.ordinal()] = 119;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_FUNGEVIL.ordinal()] = 130;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_FUNGY.ordinal()] = 118;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_GIANT_HERBAL_POPO.ordinal()] = 116;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_GOLDEN_SLIPPER.ordinal()] = 144;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_GREEN_PLANT.ordinal()] = 123;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_HERBAL_POPO.ordinal()] = 115;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_HOROBOO.ordinal()] = 132;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_KORG.ordinal()] = 138;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_MINU.ordinal()] = 113;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_MINURIS.ordinal()] = 125;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_MR_EGG.ordinal()] = 136;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_POPO.ordinal()] = 111;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_POPO_BOSS.ordinal()] = 124;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_RAGNAROTH.ordinal()] = 135;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_ROCKY_FUNGY.ordinal()] = 121;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_SLIPPER.ordinal()] = 143;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_SNAKE.ordinal()] = 114;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_SNAKE_LORD.ordinal()] = 128;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_SPOOKY.ordinal()] = 120;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_STORMY_WARG.ordinal()] = 134;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_VITRESS.ordinal()] = 127;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGG_WARG.ordinal()] = 122;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.FAT_SLICK.ordinal()] = 280;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.FELL_SPOOK.ordinal()] = 268;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.FLAMY_FUNGY.ordinal()] = 266;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.FUNGEVIL.ordinal()] = 284;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.FUNGY.ordinal()] = 265;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.GIANT_HERBAL_POPO.ordinal()] = 263;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.GOLDEN_PLATE.ordinal()] = 186;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.GOLDEN_SLIPPER.ordinal()] = 296;
            } catch (NoSuchFieldError e) {}
            try {
                // Codes 5 and 6 open createItem's first group, which is built with 41 and no
                // marks.
                codes[Id.GOLD_COIN.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.GOLD_NUGGETS.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.GREEN_PLANT.ordinal()] = 272;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.HARD_EGGS.ordinal()] = 276;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.HARD_PLATE.ordinal()] = 188;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.HERBAL_POPO.ordinal()] = 262;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.HOROBOO.ordinal()] = 287;
            } catch (NoSuchFieldError e) {}
            try {
                // Icon codes 320 to 325 have no case in either switch. createItem returns null and
                // getRespawnTime returns 30 for them.
                codes[Id.ICON_BERSERK_POWER.ordinal()] = 325;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ICON_CRITICAL_CHARGED.ordinal()] = 323;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ICON_PROVOKED.ordinal()] = 320;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ICON_SLOWED.ordinal()] = 321;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ICON_STUNNED.ordinal()] = 322;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ICON_VENOMED.ordinal()] = 324;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 175 is built in the weapon range with ATK 45 and HP 100 as bases and REQ_LV
                // 8.
                codes[Id.JUNGLE_KNIFE.ordinal()] = 175;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.KORG.ordinal()] = 292;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.KORGAL.ordinal()] = 293;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.KORGAL_WRAP.ordinal()] = 190;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LEGENDARY_ANNIHILATOR.ordinal()] = 178;
            } catch (NoSuchFieldError e) {}
            try {
                // Loot codes are 7 to 9 and 42 to 46, all in createItem's first group with no
                // marks.
                codes[Id.LOOT_ANT_LEGS.ordinal()] = 43;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_ARENA_TICKET.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_CRYSTAL_PIECE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_FLUFF.ordinal()] = 42;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_HERBS.ordinal()] = 46;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_KORG_SKIN.ordinal()] = 45;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_MOON_PIECE.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.LOOT_SHELL.ordinal()] = 44;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MACHETE.ordinal()] = 153;
            } catch (NoSuchFieldError e) {}
            try {
                // Map codes 299 to 318 have no case in either switch in this class. buildMapLayout
                // switches on the Id constants directly instead.
                codes[Id.MAP_ARENA.ordinal()] = 314;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_ASHES.ordinal()] = 316;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_CLAW_FIELD.ordinal()] = 302;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_COAST_CAMP.ordinal()] = 299;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_DARK_PATH.ordinal()] = 310;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_DESERT.ordinal()] = 303;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_DUNE.ordinal()] = 317;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_FLUFFY_LAND.ordinal()] = 318;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_GRASSLAND.ordinal()] = 307;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_GREEN_PATH.ordinal()] = 305;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_LORDS_CASTLE.ordinal()] = 312;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_OASIS.ordinal()] = 304;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_POPO_FIELD.ordinal()] = 300;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_PVP.ordinal()] = 315;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_QUIET_PLACE.ordinal()] = 301;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_ROCKY_VALLEY.ordinal()] = 311;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_STONE_PIT.ordinal()] = 309;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_THE_FUNGY_LAIR.ordinal()] = 308;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_THE_MOOR.ordinal()] = 306;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MAP_WILDHEIM.ordinal()] = 313;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MINU.ordinal()] = 260;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MINURIS.ordinal()] = 279;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.MR_EGG.ordinal()] = 291;
            } catch (NoSuchFieldError e) {}
            try {
                // NPC codes run from 241 to 257. None of them has a case in createItem or
                // getRespawnTime.
                codes[Id.NPC_ADELIA.ordinal()] = 250;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_ALTAR.ordinal()] = 256;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_ARI.ordinal()] = 255;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_ATHEUS.ordinal()] = 248;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_BALEENG.ordinal()] = 249;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_CARDEA.ordinal()] = 246;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_ERATO.ordinal()] = 247;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_FREWO.ordinal()] = 253;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_HURT_POPO.ordinal()] = 251;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_MAIL_BOX.ordinal()] = 257;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_OTES.ordinal()] = 243;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_RIFTY.ordinal()] = 244;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_RINO.ordinal()] = 252;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_RUFUS.ordinal()] = 241;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_SHAMAN.ordinal()] = 254;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_STORAGE.ordinal()] = 242;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.NPC_WORREN.ordinal()] = 245;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.PHANTOM.ordinal()] = 298;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 90 is the card case that adds 5 to each of STR, VIT, AGI, DEX and LUK and
                // needs a shield. The phantom drops this card at 0.1.
                codes[Id.PHANTOM_CARD.ordinal()] = 90;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 319 has no case in either switch. The knight's marks come from
                // initKnightStats instead.
                codes[Id.PLAYER_KNIGHT.ordinal()] = 319;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POPO.ordinal()] = 258;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POPO_BOSS.ordinal()] = 278;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.PORTAL_HOLE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.PORTAL_ROPE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.PORTAL_SIGN.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                // Potion codes 97 to 104, plus 137 and 139, fall in createItem's group with 51 and
                // no marks.
                codes[Id.POTION_BIG_HEALING.ordinal()] = 98;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_BLUE_FOUR_LEAF_CLOVER.ordinal()] = 103;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_DROP.ordinal()] = 101;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_ENERGY_DRINK.ordinal()] = 137;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_EXP.ordinal()] = 100;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_HEALING.ordinal()] = 97;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_LEAF_OF_BREATH.ordinal()] = 104;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_PET_REVIVAL.ordinal()] = 139;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.POTION_SPEED.ordinal()] = 99;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 10 is the last of the early plain codes; the dolls start at 11.
                codes[Id.QUEST_VOUCHER.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 290 has the longest respawn time in getRespawnTime, 5100.
                codes[Id.RAGNAROTH.ordinal()] = 290;
            } catch (NoSuchFieldError e) {}
            try {
                // Ring codes run from 199 to 206 and use 73 in createItem. Most rings pair an
                // AUTO_SKILL mark with the matching SKILL_POWER mark.
                codes[Id.RING_BASH_STRIKES.ordinal()] = 201;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_BREAKER_STRIKES.ordinal()] = 203;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_DOUBLE_STRIKES.ordinal()] = 199;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_MAGNUS_STRIKES.ordinal()] = 200;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_MIGHTY_BLOWS.ordinal()] = 204;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_POISON_CUTS.ordinal()] = 202;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_SNAPPY_EAR_RING.ordinal()] = 206;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RING_VITAL_SHOCKS.ordinal()] = 205;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ROCKY_FUNGY.ordinal()] = 270;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RUFUS_HAMMER.ordinal()] = 165;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SABER.ordinal()] = 174;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SHARP_AXE.ordinal()] = 176;
            } catch (NoSuchFieldError e) {}
            try {
                // Shield codes run from 194 to 198 and use 74 in createItem, each with DEF as its
                // main mark.
                codes[Id.SHIELD_IRON_BUCKLER.ordinal()] = 196;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SHIELD_REINFORCED_BLOCKER.ordinal()] = 195;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SHIELD_ROYAL_GUARD.ordinal()] = 198;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SHIELD_SHELL_PROTECTOR.ordinal()] = 197;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SHIELD_WOODEN_BLOCKER.ordinal()] = 194;
            } catch (NoSuchFieldError e) {}
            try {
                // Skill codes run from 214 to 240 and have no createItem case. In this class,
                // skills appear only as SkillTile keys in the dropTable maps of monsters and the
                // phantom.
                codes[Id.SKILL_30_ASPD_7_SEC.ordinal()] = 239;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_ACCURACY_BOOST.ordinal()] = 217;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_ASPD_DOUBLE.ordinal()] = 240;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_ATTACK_BOOST.ordinal()] = 216;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_ATTACK_SPEED_BOOST.ordinal()] = 223;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_BASH.ordinal()] = 229;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_BERSERK_POWER.ordinal()] = 237;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_BREAKER.ordinal()] = 230;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_CRITICAL_CHARGE.ordinal()] = 234;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_CRITICAL_DAMAGE_BOOST.ordinal()] = 221;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_CRITICAL_RATE_BOOST.ordinal()] = 220;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_DEFENSE_BOOST.ordinal()] = 214;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_DODGE_BOOST.ordinal()] = 215;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_DOUBLE_STRIKE.ordinal()] = 226;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_FORCE_BOOST.ordinal()] = 219;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_HEALTH_BOOST.ordinal()] = 218;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_MAGNUS_STRIKE.ordinal()] = 228;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_MIGHTY_BLOW.ordinal()] = 236;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_POISON_CUT.ordinal()] = 235;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_POWER_BOOST.ordinal()] = 225;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_PROVOKE.ordinal()] = 227;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_SHIELD_SMASH.ordinal()] = 233;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_STRENGTH_BOOST.ordinal()] = 222;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_SUPER_CRIT.ordinal()] = 238;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_VAMPIRE_BITE.ordinal()] = 231;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_VITAL_SHOCK.ordinal()] = 232;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SKILL_WALK_SPEED_BOOST.ordinal()] = 224;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLIPPER.ordinal()] = 295;
            } catch (NoSuchFieldError e) {}
            try {
                // Slot gem codes run from 47 to 59 and use 60 in createItem, each with its own
                // marks and class-bonus calls.
                codes[Id.SLOT_ACCURATE_GEM.ordinal()] = 52;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_AGILITY_GEM.ordinal()] = 49;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_AMETRIN.ordinal()] = 54;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_CLAW_OF_MINURIS.ordinal()] = 57;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_DEXTERITY_GEM.ordinal()] = 50;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_EMBLEM_OF_RAGNAROTH.ordinal()] = 59;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_EYE_OF_MINURIS.ordinal()] = 56;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_LUCKY_GEM.ordinal()] = 51;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_NIMBLE_GEM.ordinal()] = 53;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_PAIN_GEM.ordinal()] = 55;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_SPIKY_SKIN.ordinal()] = 58;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_STRONG_GEM.ordinal()] = 47;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SLOT_VITALITY_GEM.ordinal()] = 48;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SNAKE.ordinal()] = 261;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SNAKE_EGG.ordinal()] = 277;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SNAKE_LORD.ordinal()] = 282;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.SPOOKY.ordinal()] = 267;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.STORMY_WARG.ordinal()] = 289;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.TITANS_PLATE.ordinal()] = 187;
            } catch (NoSuchFieldError e) {}
            try {
                // Codes 105 and 106 are in createItem's group with 51 and no marks.
                codes[Id.USABLE_DEADLY_BRANCH.ordinal()] = 106;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.USABLE_PHANTOM_BRANCH.ordinal()] = 105;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.VITRESS.ordinal()] = 281;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WARG.ordinal()] = 271;
            } catch (NoSuchFieldError e) {}
            try {
                // Weapon codes run from 150 to 180 and use 70 plus a true flag in createItem; this
                // entry is code 158.
                codes[Id.WEAPON_AGILE_SWORD.ordinal()] = 158;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_BIG_KNIFE.ordinal()] = 152;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_BLOODY_TOOTH.ordinal()] = 170;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_BLUE_WRATH.ordinal()] = 172;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_BONE_CRUSHER.ordinal()] = 162;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_BRUTAL_AXE.ordinal()] = 166;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_DEADLY_DAGGER.ordinal()] = 161;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_DEFENDERS_SWORD.ordinal()] = 164;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_FARMERS_SWORD.ordinal()] = 154;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_FURY_CLUB.ordinal()] = 160;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_GHOSTLY_SLAUGHTERER.ordinal()] = 168;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_GOLDEN_MACE.ordinal()] = 167;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_GUARDS_SWORD.ordinal()] = 163;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_HEAVY_WARG_HAMMER.ordinal()] = 177;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_KITCHEN_KNIFE.ordinal()] = 151;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_LIFE_SWORD.ordinal()] = 157;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_QUICK_SILVER_DAGGER.ordinal()] = 159;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_SNAKE_CLUB.ordinal()] = 155;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_SWORD_OF_RAGNAROTH.ordinal()] = 171;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_SWORD_TARGOON.ordinal()] = 180;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.WEAPON_TIMBER_AXE.ordinal()] = 179;
            } catch (NoSuchFieldError e) {}
            try {
                // Code 150 is the first weapon case and the only weapon case that sets no REQ_
                // mark.
                codes[Id.WEAPON_WOODEN_STICK.ordinal()] = 150;
            } catch (NoSuchFieldError e) {}
            // The field is stored only after every entry is written. Later calls skip the build
            // and share this array.
            EntityBootstrap.idCodes = codes;
        }
        // The array itself is returned, not a copy, so a caller that writes into it would change
        // the codes every later lookup sees.
        return codes;
    }


    /** Builds the tile-map scene for the given map and populates it with the map's spawn setup. */
    public static TileMapScene buildMapLayout(final Id pMapId) {
        // The scene is loaded before any spawn call, because the helpers below pick random points
        // from it and add entities to its lists.
        final TileMapScene tileMapScene = TileMapScene.load(pMapId);

        // The switch is on the Id constant itself, not on getIdCodes(). Maps with no case here,
        // such as MAP_ARENA, MAP_ROCKY_VALLEY, MAP_STONE_PIT and MAP_THE_FUNGY_LAIR, come back as
        // the loaded scene with nothing added.
        switch (pMapId) {
        case MAP_COAST_CAMP: {
            // A level bonus of 0 keeps these at their exact template level, because
            // applyLevelBonus returns at once for 0. One POPO and one EGGS make up the whole
            // monster set of the camp.
            spawnMonstersAtLevel(tileMapScene, Id.POPO, 1, 0);
            spawnMonstersAtLevel(tileMapScene, Id.EGGS, 1, 0);
            // NPC records take integer coordinates in the same ranges as the float portal
            // coordinates. addRecord also puts each record in scene.tickables.
            addRecord(tileMapScene, Id.NPC_OTES, 320, 725);
            addRecord(tileMapScene, Id.NPC_STORAGE, 576, 832);
            addRecord(tileMapScene, Id.NPC_ATHEUS, 1297, 229);
            addRecord(tileMapScene, Id.NPC_WORREN, 1115, 630);
            addRecord(tileMapScene, Id.NPC_RIFTY, 1010, 770);
            addRecord(tileMapScene, Id.NPC_RUFUS, 1262, 780);
            addRecord(tileMapScene, Id.NPC_SHAMAN, 785, 790);
            addRecord(tileMapScene, Id.NPC_ALTAR, 510, 195);
            addRecord(tileMapScene, Id.NPC_MAIL_BOX, 1431, 760);
            // Portals come in pairs across maps, and every landing point in this switch lies 30 to
            // 70 units from the matching sign in the target map. This sign at (1452,512) lands at
            // (160,1085) in MAP_POPO_FIELD. That map's return sign at (100,1085) lands at
            // (1392,512) here, 60 units from each sign. Moving a sign means updating the landing
            // point in the other map's case as well.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1452.0F, 512.0F, Id.MAP_POPO_FIELD, 160.0F, 1085.0F);
            // Paired with MAP_PVP's only portal. That sign sits at (896,1386), 50 units past this
            // landing point of (896,1336), and it lands back at (896,120), 70 units from this
            // sign.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 896.0F, 50.0F, Id.MAP_PVP, 896.0F, 1336.0F);
            break;
        }
        case MAP_POPO_FIELD: {
            // spawnMonsters gives each monster a level bonus of up to 2, so a POPO here starts at
            // level 1, 2 or 3, with 2 the likeliest.
            spawnMonsters(tileMapScene, Id.POPO, 20);
            spawnMonsters(tileMapScene, Id.ANGRY_POPO, 10);
            spawnMonstersAtLevel(tileMapScene, Id.EGGS, 3, 0);
            // POPO_BOSS brings 5 ANGRY_POPO followers, so this map holds 15 ANGRY_POPO in all. The
            // boss and its followers are built with state 1, while the group spawns above use 2.
            spawnSingleMonster(tileMapScene, Id.POPO_BOSS, 2);
            // MAP_POPO_FIELD has two NPC records in addition to its monsters.
            addRecord(tileMapScene, Id.NPC_CARDEA, 220, 1433);
            addRecord(tileMapScene, Id.NPC_HURT_POPO, 2157, 745);
            // Pairs with the camp's sign at (1452,512); this landing point of (1392,512) is 60
            // units short of it.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 1085.0F, Id.MAP_COAST_CAMP, 1392.0F, 512.0F);
            // Paired with MAP_QUIET_PLACE's sign at (980,50), which is 60 units from this landing
            // point. That sign lands back here at (1210,1585), 45 units from this sign.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 1630.0F, Id.MAP_QUIET_PLACE, 980.0F, 110.0F);
            // Lands in MAP_CLAW_FIELD at (160,950), 60 units from that map's return sign at
            // (100,950). The return sign lands back here at (2150,1080), 54 units from this sign.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 2204.0F, 1080.0F, Id.MAP_CLAW_FIELD, 160.0F, 950.0F);
            // Lands in MAP_DESERT at (1280,2340), 60 units from the desert's return sign at
            // (1280,2400).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 50.0F, Id.MAP_DESERT, 1280.0F, 2340.0F);
            break;
        }
        case MAP_QUIET_PLACE: {
            // Thirty cocoons at their template level, plus the 25 COCOON followers of the
            // CHAINED_COCOON below, make 55 cocoons on this map.
            spawnMonstersAtLevel(tileMapScene, Id.COCOON, 30, 0);
            // The leader's own level bonus is 0, but spawnMonsterSquad gives each of its followers
            // a bonus of up to 2 regardless.
            spawnSingleMonster(tileMapScene, Id.CHAINED_COCOON, 0);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 980.0F, 50.0F, Id.MAP_POPO_FIELD, 1210.0F, 1585.0F);
            // Lands in MAP_FLUFFY_LAND at (1100,100), 50 units from that map's return sign at
            // (1100,50).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 700.0F, 1366.0F, Id.MAP_FLUFFY_LAND, 1100.0F, 100.0F);
            break;
        }
        case MAP_CLAW_FIELD: {
            // EGGS go through spawnMonstersAtLevel with a bonus of 0, so the five here never gain
            // levels.
            spawnMonstersAtLevel(tileMapScene, Id.EGGS, 5, 0);
            spawnMonsters(tileMapScene, Id.MINU, 15);
            spawnMonsters(tileMapScene, Id.HERBAL_POPO, 5);
            // MINURIS adds 3 MINU followers to the 15 above, for 18 MINU on the field.
            spawnSingleMonster(tileMapScene, Id.MINURIS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 950.0F, Id.MAP_POPO_FIELD, 2150.0F, 1080.0F);
            // Lands in MAP_OASIS at (768,120), 50 units from the oasis sign at (768,70).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1216.0F, 1642.0F, Id.MAP_OASIS, 768.0F, 120.0F);
            // Lands in MAP_GREEN_PATH at (170,500), 70 units from that map's return sign at
            // (100,500).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 2204.0F, 1000.0F, Id.MAP_GREEN_PATH, 170.0F, 500.0F);
            // Lands in MAP_THE_MOOR at (850,2124), 30 units from the moor's sign at (850,2154),
            // which is the shortest gap in this switch.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1050.0F, 50.0F, Id.MAP_THE_MOOR, 850.0F, 2124.0F);
            break;
        }
        case MAP_DESERT: {
            // SNAKE_LORD below adds 8 SNAKE followers to the 20 here, for 28 snakes.
            spawnMonstersAtLevel(tileMapScene, Id.SNAKE_EGG, 10, 0);
            spawnMonsters(tileMapScene, Id.SNAKE, 20);
            spawnSingleMonster(tileMapScene, Id.SNAKE_LORD, 2);
            // Lands in MAP_POPO_FIELD at (1210,110), 60 units from that field's sign at (1210,50).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1280.0F, 2400.0F, Id.MAP_POPO_FIELD, 1210.0F, 110.0F);
            // Both northern exits land at y 1316 in their target maps, 60 units from the signs
            // there at y 1376.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 50.0F, Id.MAP_ASHES, 650.0F, 1316.0F);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1920.0F, 50.0F, Id.MAP_DUNE, 864.0F, 1316.0F);
            break;
        }
        case MAP_OASIS: {
            // GREEN_PLANT sets no follower fields, so only these 33 spawn, each with a level bonus
            // of up to 2.
            spawnMonsters(tileMapScene, Id.GREEN_PLANT, 33);
            // This is the only call that passes an explicit spot, so the tree always stands at
            // (768,1700). With isSpecial false it is built with state 1 like the single bosses,
            // and its level bonus is 2, not the 0 used for cocoons.
            spawnMonsterSquad(tileMapScene, Id.CURSED_WATER_TREE, 2, false, 768.0F, 1700.0F);
            // Lands in MAP_CLAW_FIELD at (1216,1592), 50 units from that map's sign at
            // (1216,1642).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 768.0F, 70.0F, Id.MAP_CLAW_FIELD, 1216.0F, 1592.0F);
            break;
        }
        case MAP_GREEN_PATH: {
            spawnMonsters(tileMapScene, Id.GIANT_HERBAL_POPO, 30);
            // FAT_SLICK adds 3 GIANT_HERBAL_POPO followers to the 30 above.
            spawnSingleMonster(tileMapScene, Id.FAT_SLICK, 2);
            // Lands in MAP_CLAW_FIELD at (2134,1000), 70 units from that map's sign at
            // (2204,1000).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 500.0F, Id.MAP_CLAW_FIELD, 2134.0F, 1000.0F);
            // Lands in MAP_GRASSLAND at (170,1000), 70 units from its sign at (100,1000).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1180.0F, 400.0F, Id.MAP_GRASSLAND, 170.0F, 1000.0F);
            // Lands in MAP_DARK_PATH at (650,100), 50 units from that map's return sign at
            // (650,50). The landing back here, (650,3610), is 50 units from this sign at
            // (650,3660).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 3660.0F, Id.MAP_DARK_PATH, 650.0F, 100.0F);
            break;
        }
        case MAP_THE_MOOR: {
            spawnMonsters(tileMapScene, Id.ANT, 30);
            // VITRESS brings 6 ANT followers, so the moor holds 36 ants.
            spawnSingleMonster(tileMapScene, Id.VITRESS, 2);
            // Lands in MAP_CLAW_FIELD at (1050,100), 50 units from that field's sign at (1050,50).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 850.0F, 2154.0F, Id.MAP_CLAW_FIELD, 1050.0F, 100.0F);
            break;
        }
        case MAP_GRASSLAND: {
            // Ten EGGS at level 1 sit beside the fungi, with no level bonus.
            spawnMonstersAtLevel(tileMapScene, Id.EGGS, 10, 0);
            spawnMonsters(tileMapScene, Id.FUNGY, 19);
            // BIG_FUNGY_BOSS adds 5 FUNGY followers to the 19 above, for 24.
            spawnSingleMonster(tileMapScene, Id.BIG_FUNGY_BOSS, 2);
            // Lands in MAP_GREEN_PATH at (1110,400), 70 units from that map's sign at (1180,400).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 1000.0F, Id.MAP_GREEN_PATH, 1110.0F, 400.0F);
            break;
        }
        case MAP_DARK_PATH: {
            // HOROBOO adds 7 SPOOKY followers to these 15. DEADARUS sets no follower fields in its
            // template.
            spawnMonsters(tileMapScene, Id.SPOOKY, 15);
            spawnSingleMonster(tileMapScene, Id.HOROBOO, 2);
            spawnSingleMonster(tileMapScene, Id.DEADARUS, 2);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 50.0F, Id.MAP_GREEN_PATH, 650.0F, 3610.0F);
            // Lands in MAP_WILDHEIM at (150,660), 50 units from its sign at (100,660).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1180.0F, 1250.0F, Id.MAP_WILDHEIM, 150.0F, 660.0F);
            // Paired with MAP_LORDS_CASTLE's return sign at (640,50). That sign lands at
            // (640,3610), 50 units from this sign.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 3660.0F, Id.MAP_LORDS_CASTLE, 640.0F, 100.0F);
            break;
        }
        case MAP_LORDS_CASTLE: {
            // A bonus of 0 keeps RAGNAROTH at level 80 with its template marks unscaled.
            spawnSingleMonster(tileMapScene, Id.RAGNAROTH, 0);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 640.0F, 50.0F, Id.MAP_DARK_PATH, 640.0F, 3610.0F);
            break;
        }
        case MAP_WILDHEIM: {
            // STORMY_WARG adds 5 WARG followers to these 12, for 17 wargs.
            spawnMonsters(tileMapScene, Id.WARG, 12);
            spawnSingleMonster(tileMapScene, Id.STORMY_WARG, 2);
            // Lands in MAP_DARK_PATH at (1130,1250), 50 units from that map's sign at (1180,1250).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 100.0F, 660.0F, Id.MAP_DARK_PATH, 1130.0F, 1250.0F);
            break;
        }
        case MAP_PVP: {
            // MAP_PVP gets only its exit back to the camp; no monsters or NPC records are placed.
            addPortal(tileMapScene, Id.PORTAL_SIGN, 896.0F, 1386.0F, Id.MAP_COAST_CAMP, 896.0F, 120.0F);
            break;
        }
        case MAP_ASHES: {
            // MR_EGG sets no follower fields, so exactly 8 spawn.
            spawnMonsters(tileMapScene, Id.MR_EGG, 8);
            // Lands in MAP_DESERT at (640,110), 60 units from the desert's sign at (640,50).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 650.0F, 1376.0F, Id.MAP_DESERT, 640.0F, 110.0F);
            // Paired with MAP_DUNE's sign at (70,880). That sign lands at (1150,880) here, 60
            // units from this sign at (1210,880).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1210.0F, 880.0F, Id.MAP_DUNE, 120.0F, 880.0F);
            break;
        }
        case MAP_DUNE: {
            // KORG sets no follower fields, so exactly 30 spawn.
            spawnMonsters(tileMapScene, Id.KORG, 30);
            addPortal(tileMapScene, Id.PORTAL_SIGN, 70.0F, 880.0F, Id.MAP_ASHES, 1150.0F, 880.0F);
            // Lands in MAP_DESERT at (1920,120), 70 units from the desert's sign at (1920,50).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 864.0F, 1376.0F, Id.MAP_DESERT, 1920.0F, 120.0F);
            break;
        }
        case MAP_FLUFFY_LAND: {
            // Three cocoons with no level bonus.
            spawnMonstersAtLevel(tileMapScene, Id.COCOON, 3, 0);
            // Each SLIPPER rolls 0 to 4 BABY_SLIPPER followers in applyTemplate. The number of
            // babies therefore differs on every build, averaging 2 per slipper, or about 40 in
            // all.
            spawnMonsters(tileMapScene, Id.SLIPPER, 20);
            // GOLDEN_SLIPPER sets no follower fields, so it spawns alone.
            spawnSingleMonster(tileMapScene, Id.GOLDEN_SLIPPER, 2);
            // Lands in MAP_QUIET_PLACE at (700,1316), 50 units from the quiet place's sign at
            // (700,1366).
            addPortal(tileMapScene, Id.PORTAL_SIGN, 1100.0F, 50.0F, Id.MAP_QUIET_PLACE, 700.0F, 1316.0F);
            break;
        }
        // Unlisted maps fall here and keep whatever TileMapScene.load gave them.
        default:
            break;
        }
        // The scene is returned with every entity already added; this method spawns nothing later.
        return tileMapScene;
    }

    /**
     * Sets up monsters by kind: base marks, summoned minions, skill drops and item drop tables.
     */

	/**
	 * Applies the base marks, minion settings and drop tables that belong to the
	 * entity's kind, then the level bonus.
	 */
	private static void applyTemplate(final Mob pEntity, final int pLevelBonus) {
		// A chain of identity checks on the Id, where the first match sets the kind's marks and
		// drop tables. Kinds with no branch, and FLAMY_FUNGY and ROCKY_FUNGY with their empty
		// branches, get only the level bonus and the HP fill at the end.
		if (pEntity.id == Id.COCOON) {
			// Values set in this chain are the base for applyLevelBonus at the end, which scales
			// LV, EXP, HP, DEF_BY_PERC, WSPD and the five core stats.
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 1000);
			pEntity.setMark(Mark.EXP, 10);
			// createEggFromMonster reads canMove back: eggs of kinds that cannot move get no WSPD
			// mark.
			pEntity.canMove = false;

			// dropChances maps an item Id to a float, and the values in this method run from 0.1
			// up to 100. Every filled branch ends with a card at 0.1.
			pEntity.dropChances.put(Id.GOLD_NUGGETS, 25f);
			pEntity.dropChances.put(Id.USABLE_PHANTOM_BRANCH, 1.4f);
			pEntity.dropChances.put(Id.SHIELD_WOODEN_BLOCKER, 0.8f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.2f);
			pEntity.dropChances.put(Id.CARD_COCOON, 0.1f);
		} else if (pEntity.id == Id.CHAINED_COCOON) {
			// Level 20 with VIT 20 and no ATK. The follower block below supplies the kind's 25
			// cocoons.
			pEntity.setMark(Mark.LV, 20);
			pEntity.setMark(Mark.HP, 150000);
			pEntity.setMark(Mark.EXP, 2000);
			pEntity.setMark(Mark.VIT, 20);
			pEntity.canMove = false;
			// Kinds that set followerId bring followers of another, weaker kind, followerCount of
			// them. The boss kinds below do the same, so anything reading followerId must accept an
			// id that differs from the entity's own.
			pEntity.followerId = Id.COCOON;
			// Bosses use small fixed follower counts such as 3, 5, 7, 8 and 25.
			pEntity.followerCount = 25;

			// A boss's drop values run much higher than those of the kind it brings, for example
			// 40 here against 1.4 on COCOON for the same item.
			pEntity.dropChances.put(Id.USABLE_PHANTOM_BRANCH, 40f);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 35f);
			pEntity.dropChances.put(Id.ARMOR_RUSTY, 27f);
			pEntity.dropChances.put(Id.GOLD_COIN, 3.9f);
			pEntity.dropChances.put(Id.CARD_CHAINED_COCOON, 0.1f);
		} else if (pEntity.id == Id.EGGS) {
			// EGGS cannot move, and no ATK, ASPD or range marks are set for them here.
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 500);
			pEntity.setMark(Mark.EXP, 15);
			pEntity.setMark(Mark.VIT, 10);
			pEntity.canMove = false;

			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 33f);
			pEntity.dropChances.put(Id.GOLD_NUGGETS, 27f);
			pEntity.dropChances.put(Id.LOOT_SHELL, 20f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.3f);
			pEntity.dropChances.put(Id.CARD_EGG, 0.1f);
		} else if (pEntity.id == Id.HARD_EGGS) {
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 800);
			pEntity.setMark(Mark.EXP, 20);
			// DEF_BY_PERC is set for only a few kinds. It is one of the marks applyLevelBonus
			// scales, so a bonus of 1 turns 50 into round(50*12/11) = 55.
			pEntity.setMark(Mark.DEF_BY_PERC, 50);
			pEntity.setMark(Mark.VIT, 45);
			pEntity.canMove = false;

			pEntity.dropChances.put(Id.LOOT_SHELL, 23f);
			pEntity.dropChances.put(Id.GOLD_NUGGETS, 15f);
			pEntity.dropChances.put(Id.SLOT_VITALITY_GEM, 5f);
			pEntity.dropChances.put(Id.LOOT_ARENA_TICKET, 1f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.3f);
			pEntity.dropChances.put(Id.CARD_HARD_EGG, 0.1f);
		} else if (pEntity.id == Id.SNAKE_EGG) {
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 1200);
			pEntity.setMark(Mark.EXP, 25);
			pEntity.setMark(Mark.DEF_BY_PERC, 10);
			pEntity.setMark(Mark.VIT, 5);
			pEntity.canMove = false;

			pEntity.dropChances.put(Id.GOLD_NUGGETS, 33f);
			pEntity.dropChances.put(Id.LOOT_SHELL, 25f);
			pEntity.dropChances.put(Id.SLOT_STRONG_GEM, 0.3f);
			pEntity.dropChances.put(Id.DOLL_SNAKE, 0.3f);
			pEntity.dropChances.put(Id.CARD_SNAKE_EGG, 0.1f);
		} else if (pEntity.id == Id.POPO) {
			// A typical full stat block: LV, HP, ATK, EXP, the five core stats, ASPD, WSPD and
			// ATK_RANGE. applyLevelBonus does not touch ATK, ASPD or ATK_RANGE, so they stay at
			// these values whatever bonus is rolled.
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 30);
			pEntity.setMark(Mark.ATK, 12);
			pEntity.setMark(Mark.EXP, 3);
			pEntity.setMark(Mark.STR, 5);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 5);
			pEntity.setMark(Mark.DEX, 3);
			pEntity.setMark(Mark.LUK, 3);
			// createEggFromMonster copies ASPD and ATK_RANGE to eggs unchanged.
			pEntity.setMark(Mark.ASPD, 30);
			// An egg of this kind gets WSPD 100, because createEggFromMonster adds 30 for monsters
			// that can move.
			pEntity.setMark(Mark.WSPD, 70);
			pEntity.setMark(Mark.ATK_RANGE, 70);

			// POPO has no dropTable entry, so its egg gets no skill marks.
			pEntity.dropChances.put(Id.POTION_HEALING, 15f);
			pEntity.dropChances.put(Id.WEAPON_WOODEN_STICK, 2.8f);
			pEntity.dropChances.put(Id.WEAPON_KITCHEN_KNIFE, 2.0f);
			pEntity.dropChances.put(Id.SLOT_ACCURATE_GEM, 1.8f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 1.5f);
			pEntity.dropChances.put(Id.ARMOR_SLIMY, 0.4f);
			pEntity.dropChances.put(Id.DOLL_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_POPO, 0.1f);
		} else if (pEntity.id == Id.ANGRY_POPO) {
			// With the usual group bonus of up to 2, ANGRY_POPO ranges from level 5 to 7.
			pEntity.setMark(Mark.LV, 5);
			pEntity.setMark(Mark.HP, 120);
			pEntity.setMark(Mark.ATK, 16);
			pEntity.setMark(Mark.EXP, 5);
			pEntity.setMark(Mark.STR, 10);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 21);
			pEntity.setMark(Mark.DEX, 6);
			pEntity.setMark(Mark.LUK, 10);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 85);
			pEntity.setMark(Mark.ATK_RANGE, 70);

			// dropTable keys are SkillTile objects built from a skill Id, a level and a false
			// flag, each mapped to an int. createEggFromMonster copies each key's level to the
			// egg, so eggs of this kind start with SKILL_DOUBLE_STRIKE at 1.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 1, false), 9);
			pEntity.dropChances.put(Id.POTION_HEALING, 20f);
			pEntity.dropChances.put(Id.SLOT_NIMBLE_GEM, 2.5f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 2.2f);
			pEntity.dropChances.put(Id.WEAPON_BIG_KNIFE, 1.9f);
			pEntity.dropChances.put(Id.DOLL_ANGRY_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_ANGRY_POPO, 0.1f);
		} else if (pEntity.id == Id.POPO_BOSS) {
			// Level 8 before the bonus. Spawned as a single boss it gets a bonus of up to 2, so it
			// ends at level 8 to 10.
			pEntity.setMark(Mark.LV, 8);
			pEntity.setMark(Mark.HP, 3000);
			pEntity.setMark(Mark.ATK, 30);
			pEntity.setMark(Mark.EXP, 500);
			pEntity.setMark(Mark.STR, 21);
			pEntity.setMark(Mark.VIT, 5);
			pEntity.setMark(Mark.AGI, 23);
			pEntity.setMark(Mark.DEX, 19);
			pEntity.setMark(Mark.LUK, 18);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 55);
			pEntity.setMark(Mark.ATK_RANGE, 90);
			// setScale sets both axes. createEggFromMonster later stores each axis times 100 as
			// the egg's size marks.
			pEntity.setScale(1.4f);
			// The followers are ANGRY_POPO. spawnMonsterSquad places them next to the boss, each
			// with its own template and a bonus of up to 2.
			pEntity.followerId = Id.ANGRY_POPO;
			pEntity.followerCount = 5;

			// Two skill entries, which reach this boss's eggs as SKILL_BASH and
			// SKILL_MAGNUS_STRIKE at level 3.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 3, false), 4);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 3, false), 8);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 90f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 80f);
			pEntity.dropChances.put(Id.ARMOR_SLIMY, 65f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 34f);
			pEntity.dropChances.put(Id.WEAPON_QUICK_SILVER_DAGGER, 29f);
			pEntity.dropChances.put(Id.RING_DOUBLE_STRIKES, 8f);
			pEntity.dropChances.put(Id.GOLD_COIN, 2f);
			pEntity.dropChances.put(Id.DOLL_POPO_BOSS, 0.4f);
			pEntity.dropChances.put(Id.CARD_POPO_BOSS, 0.1f);
		} else if (pEntity.id == Id.MINU) {
			// MINU's HP of 340 at LV 10 gives its egg 10*5 + 340/10 = 84 HP in
			// createEggFromMonster.
			pEntity.setMark(Mark.LV, 10);
			pEntity.setMark(Mark.HP, 340);
			pEntity.setMark(Mark.ATK, 19);
			pEntity.setMark(Mark.EXP, 13);
			pEntity.setMark(Mark.STR, 20);
			pEntity.setMark(Mark.VIT, 9);
			pEntity.setMark(Mark.AGI, 25);
			pEntity.setMark(Mark.DEX, 9);
			pEntity.setMark(Mark.LUK, 5);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 110);
			pEntity.setMark(Mark.ATK_RANGE, 110);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 3, false), 5);
			pEntity.dropChances.put(Id.POTION_BLUE_FOUR_LEAF_CLOVER, 3f);
			pEntity.dropChances.put(Id.SLOT_AGILITY_GEM, 1.8f);
			pEntity.dropChances.put(Id.WEAPON_FARMERS_SWORD, 1.4f);
			pEntity.dropChances.put(Id.DOLL_MINU, 0.3f);
			pEntity.dropChances.put(Id.CARD_MINU, 0.1f);
		} else if (pEntity.id == Id.MINURIS) {
			// The large HP and EXP values are scaled by the level bonus like any other: with a
			// bonus of 2, HP 11000 becomes round(11000*13/11) = 13000.
			pEntity.setMark(Mark.LV, 13);
			pEntity.setMark(Mark.HP, 11000);
			pEntity.setMark(Mark.ATK, 39);
			pEntity.setMark(Mark.EXP, 1300);
			pEntity.setMark(Mark.STR, 29);
			pEntity.setMark(Mark.VIT, 10);
			pEntity.setMark(Mark.AGI, 44);
			pEntity.setMark(Mark.DEX, 21);
			pEntity.setMark(Mark.LUK, 19);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 115);
			pEntity.setMark(Mark.ATK_RANGE, 120);
			pEntity.setScale(1.15f);
			pEntity.followerId = Id.MINU;
			pEntity.followerCount = 3;

			// Three skill entries, so an egg of this kind gets all three marks, with
			// SKILL_DOUBLE_STRIKE at level 10.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 5, false), 7);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 3, false), 5);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 50f);
			pEntity.dropChances.put(Id.SLOT_AGILITY_GEM, 25f);
			pEntity.dropChances.put(Id.SLOT_EYE_OF_MINURIS, 29f);
			pEntity.dropChances.put(Id.SLOT_CLAW_OF_MINURIS, 28f);
			pEntity.dropChances.put(Id.WEAPON_AGILE_SWORD, 27f);
			pEntity.dropChances.put(Id.RING_MAGNUS_STRIKES, 14f);
			pEntity.dropChances.put(Id.DOLL_MINURIS, 0.4f);
			pEntity.dropChances.put(Id.CARD_MINURIS, 0.1f);
		} else if (pEntity.id == Id.GREEN_PLANT) {
			// GREEN_PLANT does not set canMove, so its eggs get WSPD 8 + 30 = 38.
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 20);
			pEntity.setMark(Mark.ATK, 20);
			pEntity.setMark(Mark.EXP, 3);
			// DEF_BY_PERC and DEF_CRIT both start at 100 here. applyLevelBonus scales DEF_BY_PERC
			// but not DEF_CRIT.
			pEntity.setMark(Mark.DEF_BY_PERC, 100);
			pEntity.setMark(Mark.DEF_CRIT, 100);
			pEntity.setMark(Mark.STR, 1);
			pEntity.setMark(Mark.VIT, 100);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 20);
			pEntity.setMark(Mark.LUK, 10);
			pEntity.setMark(Mark.ASPD, 100);
			pEntity.setMark(Mark.WSPD, 8);
			pEntity.setMark(Mark.ATK_RANGE, 110);

			pEntity.dropChances.put(Id.GOLD_NUGGETS, 50f);
			pEntity.dropChances.put(Id.POTION_BLUE_FOUR_LEAF_CLOVER, 1.2f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 0.8f);
			pEntity.dropChances.put(Id.POTION_PET_REVIVAL, 0.4f);
			pEntity.dropChances.put(Id.RING_BASH_STRIKES, 0.3f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.2f);
			pEntity.dropChances.put(Id.DOLL_GREEN_PLANT, 0.3f);
			pEntity.dropChances.put(Id.CARD_GREEN_PLANT, 0.1f);
		} else if (pEntity.id == Id.CURSED_WATER_TREE) {
			// An immobile boss with no AGI, LUK or WSPD set. With integer division, its egg HP
			// from createEggFromMonster is 45*5 + 240000/45 = 225 + 5333 = 5558.
			pEntity.setMark(Mark.LV, 45);
			pEntity.setMark(Mark.HP, 240000);
			pEntity.setMark(Mark.ATK, 226);
			pEntity.setMark(Mark.EXP, 59400);
			pEntity.setMark(Mark.DEF_BY_PERC, 70);
			pEntity.setMark(Mark.STR, 77);
			pEntity.setMark(Mark.VIT, 83);
			pEntity.setMark(Mark.DEX, 71);
			pEntity.setMark(Mark.ASPD, 27);
			pEntity.setMark(Mark.ATK_RANGE, 200);
			pEntity.canMove = false;

			// The single skill entry carries SKILL_MIGHTY_BLOW at level 10 into this kind's eggs.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MIGHTY_BLOW, 10, false), 3);
			pEntity.dropChances.put(Id.GOLD_COIN, 50f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 45f);
			pEntity.dropChances.put(Id.USABLE_PHANTOM_BRANCH, 40f);
			pEntity.dropChances.put(Id.BOX_OLD_MYSTIC, 25f);
			pEntity.dropChances.put(Id.USABLE_DEADLY_BRANCH, 25f);
			pEntity.dropChances.put(Id.ARMOR_CURSED_TREE, 25f);
			pEntity.dropChances.put(Id.WEAPON_TIMBER_AXE, 20f);
			pEntity.dropChances.put(Id.DOLL_CURSED_WATER_TREE, 0.4f);
			pEntity.dropChances.put(Id.CARD_CURSED_WATER_TREE, 0.1f);
		} else if (pEntity.id == Id.SNAKE) {
			// SNAKE's ASPD of 50 is the highest value in this method after GREEN_PLANT's 100.
			pEntity.setMark(Mark.LV, 13);
			pEntity.setMark(Mark.HP, 590);
			pEntity.setMark(Mark.ATK, 10);
			pEntity.setMark(Mark.EXP, 22);
			pEntity.setMark(Mark.STR, 11);
			pEntity.setMark(Mark.VIT, 10);
			pEntity.setMark(Mark.AGI, 33);
			pEntity.setMark(Mark.DEX, 8);
			pEntity.setMark(Mark.LUK, 5);
			pEntity.setMark(Mark.ASPD, 50);
			pEntity.setMark(Mark.WSPD, 60);
			pEntity.setMark(Mark.ATK_RANGE, 75);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_POISON_CUT, 3, false), 5);
			pEntity.dropChances.put(Id.LOOT_ARENA_TICKET, 1.5f);
			pEntity.dropChances.put(Id.WEAPON_SNAKE_CLUB, 0.7f);
			pEntity.dropChances.put(Id.DOLL_SNAKE, 0.3f);
			pEntity.dropChances.put(Id.CARD_SNAKE, 0.1f);
		} else if (pEntity.id == Id.SNAKE_LORD) {
			// Level 40 with EXP 46600, both scaled by whatever bonus the boss rolls when it
			// spawns.
			pEntity.setMark(Mark.LV, 40);
			pEntity.setMark(Mark.HP, 111000);
			pEntity.setMark(Mark.ATK, 93);
			pEntity.setMark(Mark.EXP, 46600);
			pEntity.setMark(Mark.STR, 31);
			pEntity.setMark(Mark.VIT, 20);
			pEntity.setMark(Mark.AGI, 105);
			pEntity.setMark(Mark.DEX, 40);
			pEntity.setMark(Mark.LUK, 33);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 100);
			pEntity.setMark(Mark.ATK_RANGE, 85);
			pEntity.setScale(1.5f);
			// Eight SNAKE followers is the largest fixed count after CHAINED_COCOON's 25.
			pEntity.followerId = Id.SNAKE;
			pEntity.followerCount = 8;

			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_POISON_CUT, 10, false), 7);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 55f);
			pEntity.dropChances.put(Id.USABLE_DEADLY_BRANCH, 27f);
			pEntity.dropChances.put(Id.RING_POISON_CUTS, 26f);
			pEntity.dropChances.put(Id.AMULET_UNLEASHING_NECKLACE, 25f);
			pEntity.dropChances.put(Id.GOLD_COIN, 3f);
			pEntity.dropChances.put(Id.DOLL_SNAKE_LORD, 0.4f);
			pEntity.dropChances.put(Id.CARD_SNAKE_LORD, 0.1f);
		} else if (pEntity.id == Id.HERBAL_POPO) {
			// Only AGI 1 is set here. applyLevelBonus rounds its products, so 1 stays 1 under a
			// factor of 12/11 or 13/11.
			pEntity.setMark(Mark.LV, 16);
			pEntity.setMark(Mark.HP, 761);
			pEntity.setMark(Mark.ATK, 32);
			pEntity.setMark(Mark.EXP, 34);
			pEntity.setMark(Mark.STR, 21);
			pEntity.setMark(Mark.VIT, 22);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 20);
			pEntity.setMark(Mark.LUK, 11);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 90);
			pEntity.setMark(Mark.ATK_RANGE, 80);

			// The weight of 10 is the dropTable value; the egg copies only the level, 4.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_VAMPIRE_BITE, 4, false), 10);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 15f);
			pEntity.dropChances.put(Id.POTION_HEALING, 10f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 3f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 1f);
			pEntity.dropChances.put(Id.POTION_PET_REVIVAL, 0.9f);
			pEntity.dropChances.put(Id.WEAPON_LIFE_SWORD, 0.8f);
			pEntity.dropChances.put(Id.DOLL_HERBAL_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_HERBAL_POPO, 0.1f);
		} else if (pEntity.id == Id.GIANT_HERBAL_POPO) {
			// GIANT_HERBAL_POPO is also FAT_SLICK's follower kind, so this same block is applied
			// to those followers.
			pEntity.setMark(Mark.LV, 22);
			pEntity.setMark(Mark.HP, 1330);
			pEntity.setMark(Mark.ATK, 99);
			pEntity.setMark(Mark.EXP, 69);
			pEntity.setMark(Mark.STR, 62);
			pEntity.setMark(Mark.VIT, 10);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 32);
			pEntity.setMark(Mark.LUK, 8);
			pEntity.setMark(Mark.ASPD, 25);
			pEntity.setMark(Mark.WSPD, 60);
			pEntity.setMark(Mark.ATK_RANGE, 66);
			// Scaled unevenly, 1.4 wide and 1.2 high, so its eggs store SCALE_WIDTH and
			// SCALE_HEIGHT from each axis separately.
			pEntity.setScaleX(1.4f);
			pEntity.setScaleY(1.2f);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_VAMPIRE_BITE, 6, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 4, false), 10);
			pEntity.dropChances.put(Id.LOOT_HERBS, 17f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 1f);
			pEntity.dropChances.put(Id.SLOT_AMETRIN, 0.6f);
			pEntity.dropChances.put(Id.ARMOR_RECOVERY_PLATE, 0.3f);
			pEntity.dropChances.put(Id.DOLL_GIANT_HERBAL_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_GIANT_HERBAL_POPO, 0.1f);
		} else if (pEntity.id == Id.FAT_SLICK) {
			// FAT_SLICK's ASPD of 15 is the lowest value in this method.
			pEntity.setMark(Mark.LV, 27);
			pEntity.setMark(Mark.HP, 59200);
			pEntity.setMark(Mark.ATK, 235);
			pEntity.setMark(Mark.EXP, 20000);
			pEntity.setMark(Mark.STR, 79);
			pEntity.setMark(Mark.VIT, 25);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 39);
			pEntity.setMark(Mark.LUK, 14);
			pEntity.setMark(Mark.ASPD, 15);
			pEntity.setMark(Mark.WSPD, 40);
			pEntity.setMark(Mark.ATK_RANGE, 90);
			pEntity.setScaleX(2.7f);
			pEntity.setScaleY(1.4f);
			// This is a full-opacity magenta tint, from red 1, green 0 and blue 1, which marks
			// this kind apart from the herbal popo frames it shares.
			pEntity.setTint(new Color(1, 0, 1));
			// Each FAT_SLICK comes with three GIANT_HERBAL_POPO followers.
			pEntity.followerId = Id.GIANT_HERBAL_POPO;
			pEntity.followerCount = 3;

			// Both skill entries have level 10 and weight 6.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_POISON_CUT, 10, false), 6);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 10, false), 6);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 50f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 50f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 45f);
			pEntity.dropChances.put(Id.SLOT_PAIN_GEM, 37f);
			pEntity.dropChances.put(Id.WEAPON_BONE_CRUSHER, 24f);
			pEntity.dropChances.put(Id.DOLL_FAT_SLICK, 0.4f);
			pEntity.dropChances.put(Id.CARD_FAT_SLICK, 0.1f);
		} else if (pEntity.id == Id.SLIPPER) {
			pEntity.setMark(Mark.LV, 18);
			pEntity.setMark(Mark.HP, 775);
			pEntity.setMark(Mark.ATK, 25);
			pEntity.setMark(Mark.EXP, 38);
			pEntity.setMark(Mark.STR, 14);
			pEntity.setMark(Mark.VIT, 5);
			pEntity.setMark(Mark.AGI, 37);
			pEntity.setMark(Mark.DEX, 24);
			pEntity.setMark(Mark.LUK, 50);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 100);
			pEntity.setMark(Mark.ATK_RANGE, 80);
			// SLIPPER is drawn at 0.9 scale, so its eggs get size marks below 100.
			pEntity.setScale(0.9f);
			// The followers are BABY_SLIPPER, and that kind's own template is applied to each one.
			pEntity.followerId = Id.BABY_SLIPPER;
			// This is the only kind whose follower count is rolled per spawn, giving a value from 0
			// to 4 inclusive; every other kind that sets a count uses a fixed number.
			pEntity.followerCount = Drops.RANDOM.nextInt(5);

			// SKILL_30_ASPD_7_SEC at level 1 also appears in WARG's table.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 5, false), 7);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_30_ASPD_7_SEC, 1, false), 3);
			pEntity.dropChances.put(Id.LOOT_FLUFF, 30f);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 9f);
			pEntity.dropChances.put(Id.POTION_SPEED, 0.4f);
			pEntity.dropChances.put(Id.AMULET_DISARMED_SLIPPER_AMULET, 0.2f);
			pEntity.dropChances.put(Id.DOLL_SLIPPER, 0.3f);
			pEntity.dropChances.put(Id.CARD_SLIPPER, 0.1f);
		} else if (pEntity.id == Id.BABY_SLIPPER) {
			pEntity.setMark(Mark.LV, 11);
			pEntity.setMark(Mark.HP, 383);
			pEntity.setMark(Mark.ATK, 17);
			pEntity.setMark(Mark.EXP, 16);
			pEntity.setMark(Mark.STR, 10);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 28);
			pEntity.setMark(Mark.DEX, 15);
			pEntity.setMark(Mark.LUK, 33);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 100);
			pEntity.setMark(Mark.ATK_RANGE, 75);

			// SKILL_PROVOKE appears only in this kind's table.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_PROVOKE, 3, false), 5);
			pEntity.dropChances.put(Id.LOOT_FLUFF, 20f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 0.6f);
			pEntity.dropChances.put(Id.RING_SNAPPY_EAR_RING, 0.15f);
			pEntity.dropChances.put(Id.DOLL_BABY_SLIPPER, 0.3f);
			pEntity.dropChances.put(Id.CARD_BABY_SLIPPER, 0.1f);
		} else if (pEntity.id == Id.GOLDEN_SLIPPER) {
			// GOLDEN_SLIPPER sets no follower fields, even though SLIPPER does.
			pEntity.setMark(Mark.LV, 25);
			pEntity.setMark(Mark.HP, 19400);
			pEntity.setMark(Mark.ATK, 39);
			pEntity.setMark(Mark.EXP, 16400);
			pEntity.setMark(Mark.STR, 26);
			pEntity.setMark(Mark.VIT, 11);
			pEntity.setMark(Mark.AGI, 61);
			pEntity.setMark(Mark.DEX, 45);
			pEntity.setMark(Mark.LUK, 62);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 110);
			pEntity.setMark(Mark.ATK_RANGE, 100);
			// A scale of 1.25 on both axes gives its eggs SCALE_WIDTH and SCALE_HEIGHT of exactly
			// 125.
			pEntity.setScale(1.25f);

			// SKILL_DOUBLE_STRIKE at level 10 with weight 12, the largest weight among the
			// double-strike entries.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 10, false), 12);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_ASPD_DOUBLE, 1, false), 5);
			pEntity.dropChances.put(Id.LOOT_FLUFF, 80f);
			pEntity.dropChances.put(Id.GOLD_COIN, 40f);
			pEntity.dropChances.put(Id.BOX_OLD_MYSTIC, 25f);
			pEntity.dropChances.put(Id.WEAPON_SWORD_TARGOON, 23f);
			pEntity.dropChances.put(Id.AMULET_VOODOO, 13f);
			pEntity.dropChances.put(Id.WEAPON_GOLDEN_MACE, 9f);
			pEntity.dropChances.put(Id.DOLL_GOLDEN_SLIPPER, 0.4f);
			pEntity.dropChances.put(Id.CARD_GOLDEN_SLIPPER, 0.1f);
		} else if (pEntity.id == Id.ANT) {
			pEntity.setMark(Mark.LV, 19);
			pEntity.setMark(Mark.HP, 1250);
			pEntity.setMark(Mark.ATK, 40);
			pEntity.setMark(Mark.DEF_BY_PERC, 20);
			pEntity.setMark(Mark.EXP, 43);
			pEntity.setMark(Mark.STR, 22);
			pEntity.setMark(Mark.VIT, 40);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 21);
			pEntity.setMark(Mark.LUK, 6);
			pEntity.setMark(Mark.ASPD, 40);
			// As a VITRESS follower, an ANT's WSPD is scaled by its own bonus first and then
			// raised by 50. With a bonus of 1, 190 becomes round(190*12/11) = 207, then 257.
			pEntity.setMark(Mark.WSPD, 190);
			pEntity.setMark(Mark.ATK_RANGE, 66);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 4, false), 3);
			pEntity.dropChances.put(Id.LOOT_ANT_LEGS, 35f);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 5f);
			pEntity.dropChances.put(Id.SLOT_VITALITY_GEM, 1.3f);
			pEntity.dropChances.put(Id.SHIELD_REINFORCED_BLOCKER, 0.6f);
			pEntity.dropChances.put(Id.WEAPON_GUARDS_SWORD, 0.4f);
			pEntity.dropChances.put(Id.DOLL_ANT, 0.3f);
			pEntity.dropChances.put(Id.CARD_ANT, 0.1f);
		} else if (pEntity.id == Id.VITRESS) {
			// VITRESS has DEF_BY_PERC 40 and VIT 72, and it brings 6 ANT followers.
			pEntity.setMark(Mark.LV, 24);
			pEntity.setMark(Mark.HP, 55000);
			pEntity.setMark(Mark.ATK, 67);
			pEntity.setMark(Mark.EXP, 14600);
			pEntity.setMark(Mark.DEF_BY_PERC, 40);
			pEntity.setMark(Mark.STR, 34);
			pEntity.setMark(Mark.VIT, 72);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 31);
			pEntity.setMark(Mark.LUK, 20);
			pEntity.setMark(Mark.ASPD, 33);
			pEntity.setMark(Mark.WSPD, 150);
			pEntity.setMark(Mark.ATK_RANGE, 85);
			pEntity.followerId = Id.ANT;
			pEntity.followerCount = 6;

			// SKILL_VITAL_SHOCK at level 10 is copied into this kind's eggs.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 10, false), 5);
			pEntity.dropChances.put(Id.SLOT_VITALITY_GEM, 80f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 70f);
			pEntity.dropChances.put(Id.WEAPON_DEFENDERS_SWORD, 27f);
			pEntity.dropChances.put(Id.RING_VITAL_SHOCKS, 24f);
			pEntity.dropChances.put(Id.ARMOR_STEEL_RIG, 18f);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 15f);
			pEntity.dropChances.put(Id.GOLD_COIN, 3f);
			pEntity.dropChances.put(Id.DOLL_VITRESS, 0.4f);
			pEntity.dropChances.put(Id.CARD_VITRESS, 0.1f);
		} else if (pEntity.id == Id.FUNGY) {
			// FUNGY's single skill entry has weight 25, the largest weight in this method.
			pEntity.setMark(Mark.LV, 26);
			pEntity.setMark(Mark.HP, 2200);
			pEntity.setMark(Mark.ATK, 49);
			pEntity.setMark(Mark.EXP, 90);
			pEntity.setMark(Mark.STR, 26);
			pEntity.setMark(Mark.VIT, 3);
			pEntity.setMark(Mark.AGI, 46);
			pEntity.setMark(Mark.DEX, 17);
			pEntity.setMark(Mark.LUK, 39);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 115);
			pEntity.setMark(Mark.ATK_RANGE, 70);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 5, false), 25);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 4f);
			pEntity.dropChances.put(Id.SLOT_DEXTERITY_GEM, 2f);
			pEntity.dropChances.put(Id.WEAPON_FURY_CLUB, 0.91f);
			pEntity.dropChances.put(Id.BOX_OLD_MYSTIC, 0.24f);
			pEntity.dropChances.put(Id.DOLL_FUNGY, 0.3f);
			pEntity.dropChances.put(Id.CARD_FUNGY, 0.1f);
		} else if (pEntity.id == Id.BIG_FUNGY_BOSS) {
			// BIG_FUNGY_BOSS has VIT 1 and relies on its HP of 32250. Five FUNGY followers come
			// with it.
			pEntity.setMark(Mark.LV, 29);
			pEntity.setMark(Mark.HP, 32250);
			pEntity.setMark(Mark.ATK, 85);
			pEntity.setMark(Mark.EXP, 24600);
			pEntity.setMark(Mark.STR, 41);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 72);
			pEntity.setMark(Mark.DEX, 29);
			pEntity.setMark(Mark.LUK, 40);
			pEntity.setMark(Mark.ASPD, 40);
			pEntity.setMark(Mark.WSPD, 125);
			pEntity.setMark(Mark.ATK_RANGE, 80);
			pEntity.setScale(1.4f);
			pEntity.followerId = Id.FUNGY;
			pEntity.followerCount = 5;

			// Three skill entries, so eggs of this kind get three skill marks.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 5, false), 23);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 8, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BREAKER, 5, false), 3);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 100f);
			pEntity.dropChances.put(Id.SLOT_DEXTERITY_GEM, 75f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 34f);
			pEntity.dropChances.put(Id.SLOT_SPIKY_SKIN, 29f);
			pEntity.dropChances.put(Id.WEAPON_DEADLY_DAGGER, 24f);
			pEntity.dropChances.put(Id.BOX_OLD_MYSTIC, 17f);
			pEntity.dropChances.put(Id.DOLL_BIG_FUNGY_BOSS, 0.4f);
			pEntity.dropChances.put(Id.CARD_BIG_FUNGY_BOSS, 0.1f);
		} else if (pEntity.id == Id.FLAMY_FUNGY) {
			// No template for this kind.
		} else if (pEntity.id == Id.MR_EGG) {
			// MR_EGG sets DEF_BY_PERC last, after the motion marks; the order of setMark calls on
			// different marks makes no difference.
			pEntity.setMark(Mark.LV, 33);
			pEntity.setMark(Mark.HP, 3700);
			pEntity.setMark(Mark.ATK, 64);
			pEntity.setMark(Mark.EXP, 184);
			pEntity.setMark(Mark.STR, 35);
			pEntity.setMark(Mark.VIT, 67);
			pEntity.setMark(Mark.AGI, 14);
			pEntity.setMark(Mark.DEX, 34);
			pEntity.setMark(Mark.LUK, 21);
			pEntity.setMark(Mark.ASPD, 40);
			pEntity.setMark(Mark.WSPD, 110);
			pEntity.setMark(Mark.ATK_RANGE, 70);
			pEntity.setMark(Mark.DEF_BY_PERC, 20);
			// A scale of 0.8 makes MR_EGG the smallest of the kinds this method scales.
			pEntity.setScale(0.8f);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 5, false), 10);
			pEntity.dropChances.put(Id.LOOT_SHELL, 50f);
			pEntity.dropChances.put(Id.POTION_ENERGY_DRINK, 1f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.5f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 0.4f);
			pEntity.dropChances.put(Id.SHIELD_SHELL_PROTECTOR, 0.3f);
			pEntity.dropChances.put(Id.DOLL_MR_EGG, 0.3f);
			pEntity.dropChances.put(Id.CARD_MR_EGG, 0.1f);
		} else if (pEntity.id == Id.KORG) {
			// KORG has LUK 1 and WSPD 130 and sets no follower fields.
			pEntity.setMark(Mark.LV, 38);
			pEntity.setMark(Mark.HP, 3100);
			pEntity.setMark(Mark.ATK, 110);
			pEntity.setMark(Mark.EXP, 301);
			pEntity.setMark(Mark.STR, 31);
			pEntity.setMark(Mark.VIT, 20);
			pEntity.setMark(Mark.AGI, 59);
			pEntity.setMark(Mark.DEX, 14);
			pEntity.setMark(Mark.LUK, 1);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 130);
			pEntity.setMark(Mark.ATK_RANGE, 70);

			// SKILL_CRITICAL_CHARGE at level 1 only, lower than FUNGY's level 5 entry for the same
			// skill.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 1, false), 3);
			pEntity.dropChances.put(Id.LOOT_KORG_SKIN, 50f);
			pEntity.dropChances.put(Id.BOX_LOST_BAG, 0.5f);
			pEntity.dropChances.put(Id.ARMOR_KORG_SHIRT, 0.3f);
			pEntity.dropChances.put(Id.DOLL_KORG, 0.3f);
			pEntity.dropChances.put(Id.CARD_KORG, 0.1f);
		} else if (pEntity.id == Id.SPOOKY) {
			// SPOOKY is also HOROBOO's follower kind.
			pEntity.setMark(Mark.LV, 41);
			pEntity.setMark(Mark.HP, 6580);
			pEntity.setMark(Mark.ATK, 97);
			pEntity.setMark(Mark.EXP, 403);
			pEntity.setMark(Mark.STR, 69);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 65);
			pEntity.setMark(Mark.DEX, 45);
			pEntity.setMark(Mark.LUK, 35);
			pEntity.setMark(Mark.ASPD, 32);
			pEntity.setMark(Mark.WSPD, 110);
			pEntity.setMark(Mark.ATK_RANGE, 65);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_BREAKER, 9, false), 7);
			pEntity.dropChances.put(Id.GOLD_NUGGETS, 25f);
			pEntity.dropChances.put(Id.RING_BREAKER_STRIKES, 0.5f);
			pEntity.dropChances.put(Id.WEAPON_BRUTAL_AXE, 0.4f);
			pEntity.dropChances.put(Id.BOX_DOLLS, 0.3f);
			pEntity.dropChances.put(Id.DOLL_SPOOKY, 0.3f);
			pEntity.dropChances.put(Id.CARD_SPOOKY, 0.1f);
		} else if (pEntity.id == Id.HOROBOO) {
			// HOROBOO brings 7 SPOOKY followers and has DEF_BY_PERC 20.
			pEntity.setMark(Mark.LV, 44);
			pEntity.setMark(Mark.HP, 129000);
			pEntity.setMark(Mark.ATK, 181);
			pEntity.setMark(Mark.EXP, 107927);
			pEntity.setMark(Mark.DEF_BY_PERC, 20);
			pEntity.setMark(Mark.STR, 63);
			pEntity.setMark(Mark.VIT, 45);
			pEntity.setMark(Mark.AGI, 105);
			pEntity.setMark(Mark.DEX, 35);
			pEntity.setMark(Mark.LUK, 38);
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 90);
			pEntity.setMark(Mark.ATK_RANGE, 90);
			pEntity.setScale(1.25f);
			pEntity.followerId = Id.SPOOKY;
			pEntity.followerCount = 7;

			// Two level 10 skills reach this kind's eggs.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_SHIELD_SMASH, 10, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 10, false), 6);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 75f);
			pEntity.dropChances.put(Id.POTION_SPEED, 30f);
			pEntity.dropChances.put(Id.WEAPON_GHOSTLY_SLAUGHTERER, 19f);
			pEntity.dropChances.put(Id.GOLD_COIN, 10f);
			pEntity.dropChances.put(Id.BOX_DOLLS, 9f);
			pEntity.dropChances.put(Id.ARMOR_HOROBOO_HARNESS, 10f);
			pEntity.dropChances.put(Id.DOLL_HOROBOO, 0.4f);
			pEntity.dropChances.put(Id.CARD_HOROBOO, 0.1f);
		} else if (pEntity.id == Id.DEADARUS) {
			// DEADARUS sets no follower fields. Its getRespawnTime entry, code 288, is 180.
			pEntity.setMark(Mark.LV, 47);
			pEntity.setMark(Mark.HP, 42000);
			pEntity.setMark(Mark.ATK, 265);
			pEntity.setMark(Mark.EXP, 7210);
			pEntity.setMark(Mark.DEF_BY_PERC, 35);
			pEntity.setMark(Mark.STR, 73);
			pEntity.setMark(Mark.VIT, 99);
			pEntity.setMark(Mark.AGI, 25);
			pEntity.setMark(Mark.DEX, 99);
			pEntity.setMark(Mark.LUK, 33);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 190);
			pEntity.setMark(Mark.ATK_RANGE, 100);
			// The two-argument setScale makes it 1.4 wide and 1.3 high.
			pEntity.setScale(1.4f, 1.3f);
			// A dark gray tint at 0.8 alpha. createEggFromMonster stores it as COLOR_R, COLOR_G
			// and COLOR_B of 20 and COLOR_ALPHA of 80.
			pEntity.setTint(new Color(0.2f, 0.2f, 0.2f, 0.8f));

			pEntity.dropTable.put(new SkillTile(Id.SKILL_SHIELD_SMASH, 10, false), 7);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MIGHTY_BLOW, 5, false), 3);
			pEntity.dropChances.put(Id.SLOT_STRONG_GEM, 50f);
			pEntity.dropChances.put(Id.POTION_SPEED, 18f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 4f);
			pEntity.dropChances.put(Id.GOLD_COIN, 2f);
			pEntity.dropChances.put(Id.SHIELD_ROYAL_GUARD, 0.8f);
			pEntity.dropChances.put(Id.RING_MIGHTY_BLOWS, 0.7f);
			pEntity.dropChances.put(Id.WEAPON_BLOODY_TOOTH, 0.5f);
			pEntity.dropChances.put(Id.BOX_DUSTY_CARD_ALBUM, 0.4f);
			pEntity.dropChances.put(Id.DOLL_DEADARUS, 0.4f);
			pEntity.dropChances.put(Id.CARD_DEADARUS, 0.1f);
		} else if (pEntity.id == Id.ROCKY_FUNGY) {
			// No template for this kind.
		} else if (pEntity.id == Id.WARG) {
			// WARG starts at level 59 with ATK 440. The group bonus of up to 2 scales its HP and
			// stats but not its ATK.
			pEntity.setMark(Mark.LV, 59);
			pEntity.setMark(Mark.HP, 23800);
			pEntity.setMark(Mark.ATK, 440);
			pEntity.setMark(Mark.EXP, 2280);
			pEntity.setMark(Mark.STR, 120);
			pEntity.setMark(Mark.VIT, 63);
			pEntity.setMark(Mark.AGI, 88);
			pEntity.setMark(Mark.DEX, 77);
			pEntity.setMark(Mark.LUK, 15);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 180);
			pEntity.setMark(Mark.ATK_RANGE, 100);
			pEntity.setMark(Mark.DEF_BY_PERC, 27);

			// SKILL_SUPER_CRIT appears only in this kind's table.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_SUPER_CRIT, 1, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_30_ASPD_7_SEC, 1, false), 5);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 100f);
			pEntity.dropChances.put(Id.USABLE_DEADLY_BRANCH, 1.5f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 1f);
			pEntity.dropChances.put(Id.WEAPON_HEAVY_WARG_HAMMER, 0.5f);
			pEntity.dropChances.put(Id.BOX_DUSTY_CARD_ALBUM, 0.3f);
			pEntity.dropChances.put(Id.DOLL_WARG, 0.3f);
			pEntity.dropChances.put(Id.CARD_WARG, 0.1f);
		} else if (pEntity.id == Id.STORMY_WARG) {
			// STORMY_WARG, at level 70, brings 5 WARG followers. A bonus of 2 scales its HP of
			// 600000 to round(600000*13/11) = 709091.
			pEntity.setMark(Mark.LV, 70);
			pEntity.setMark(Mark.HP, 600000);
			pEntity.setMark(Mark.ATK, 1200);
			pEntity.setMark(Mark.EXP, 1303800);
			pEntity.setMark(Mark.STR, 140);
			pEntity.setMark(Mark.VIT, 95);
			pEntity.setMark(Mark.AGI, 120);
			pEntity.setMark(Mark.DEX, 95);
			pEntity.setMark(Mark.LUK, 45);
			pEntity.setMark(Mark.ASPD, 35);
			pEntity.setMark(Mark.WSPD, 170);
			pEntity.setMark(Mark.ATK_RANGE, 130);
			pEntity.setMark(Mark.DEF_BY_PERC, 30);
			pEntity.followerId = Id.WARG;
			pEntity.followerCount = 5;

			pEntity.dropTable.put(new SkillTile(Id.SKILL_SHIELD_SMASH, 10, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 10, false), 5);
			// SKILL_ASPD_DOUBLE with weight 1, the smallest weight in this method.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_ASPD_DOUBLE, 1, false), 1);
			// Three entries at 100, the highest value used in dropChances.
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 100f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 100f);
			pEntity.dropChances.put(Id.BOX_DUSTY_CARD_ALBUM, 100f);
			pEntity.dropChances.put(Id.BOX_EPIC, 35f);
			pEntity.dropChances.put(Id.WEAPON_BLUE_WRATH, 27f);
			pEntity.dropChances.put(Id.DOLL_STORMY_WARG, 0.4f);
			pEntity.dropChances.put(Id.CARD_STORMY_WARG, 0.1f);
		} else if (pEntity.id == Id.RAGNAROTH) {
			// RAGNAROTH sets every core stat to 120 and has the largest EXP in this method,
			// 3384185.
			pEntity.setMark(Mark.LV, 80);
			pEntity.setMark(Mark.HP, 750000);
			pEntity.setMark(Mark.ATK, 650);
			pEntity.setMark(Mark.EXP, 3384185);
			pEntity.setMark(Mark.DEF_BY_PERC, 40);
			pEntity.setMark(Mark.STR, 120);
			pEntity.setMark(Mark.VIT, 120);
			pEntity.setMark(Mark.AGI, 120);
			pEntity.setMark(Mark.DEX, 120);
			pEntity.setMark(Mark.LUK, 120);
			pEntity.setMark(Mark.ASPD, 17);
			pEntity.setMark(Mark.WSPD, 210);
			pEntity.setMark(Mark.ATK_RANGE, 90);
			pEntity.setScale(1.1f);

			// Three level 10 skills, all with the same weight of 10.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BREAKER, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MIGHTY_BLOW, 10, false), 10);
			pEntity.dropChances.put(Id.GOLD_COIN, 100f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 100f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 100f);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 100f);
			pEntity.dropChances.put(Id.SLOT_EMBLEM_OF_RAGNAROTH, 50f);
			// This kind sets no followerId or followerCount, so it keeps whatever values those fields
			// already had.
			pEntity.dropChances.put(Id.WEAPON_SWORD_OF_RAGNAROTH, 33f);
			// CARD_RAGNAROTH closes this branch at 0.1 like every other filled branch; no DOLL
			// entry is set for this kind.
			pEntity.dropChances.put(Id.CARD_RAGNAROTH, 0.1f);
		}

		// The bonus runs after the kind's marks so that it scales them. Run before the chain, it
		// would scale the defaults and then be overwritten.
		applyLevelBonus(pEntity, pLevelBonus);

		// In state 2 with no current HP yet, start at full HP.
		if (pEntity.getMark(Mark.STATE) == 2 && pEntity.getMark(Mark.HP_IS) == 0)
			pEntity.setMark(Mark.HP_IS, pEntity.getMark(Mark.HP));
	}



    /**
     * Sets the knight's starting level, base stats and motion marks. Unlike the monster templates,
     * it writes the _BASE marks and does not set the plain STR to LUK marks. Any other hero Id is
     * left unchanged.
     */
    public static void initKnightStats(Hero hero) {
        if (hero.id == Id.PLAYER_KNIGHT) {
            hero.setMark(Mark.LV, 1L);
            hero.setMark(Mark.STR_BASE, 5L);
            hero.setMark(Mark.VIT_BASE, 5L);
            hero.setMark(Mark.AGI_BASE, 1L);
            hero.setMark(Mark.DEX_BASE, 5L);
            hero.setMark(Mark.LUK_BASE, 1L);
            // ASPD 40, WSPD 220 and ATK_RANGE 80 are set directly, not through base marks.
            hero.setMark(Mark.ASPD, 40L);
            hero.setMark(Mark.WSPD, 220L);
            hero.setMark(Mark.ATK_RANGE, 80L);
            // ENERGY starts at 3. It is the same mark that every applyClassBonusLv3 call in
            // createItem passes.
            hero.setMark(Mark.ENERGY, 3L);
        }
    }

    /**
     * Adds a random number of levels from 0 to lvOffset and scales the level-sensitive marks by
     * one shared factor. ATK, ASPD, ATK_RANGE and DEF_CRIT are left alone.
     */
    private static void applyLevelBonus(Mob monster, int lvOffset) {
        // Math.round of a value in [0, lvOffset) gives 0 to lvOffset, with the two ends half as
        // likely as the values between. For lvOffset 2, the bonus is 0, 1 or 2 with chances of
        // 1/4, 1/2 and 1/4.
        long bonusLv = Math.round(Math.random() * lvOffset);
        // No change for a bonus of 0, so a kind spawned with bonus 0 keeps its exact template
        // values.
        if (lvOffset == 0 || bonusLv == 0L) {
            return;
        }

        // Each bonus level scales the stats up by 1/11.
        float factor = 1.0f + (float) bonusLv / 11.0f;

        // LV gets the plain bonus added, not the factor, so POPO at level 1 with bonus 2 becomes
        // level 3.
        monster.addToMark(Mark.LV, bonusLv);
        // Worked for POPO with bonus 2 and factor 13/11 ≈ 1.18: EXP 3 → 4, HP 30 → 35, WSPD 70 →
        // 83 and STR 5 → 6. Each product is rounded to the nearest whole number.
        monster.setMark(Mark.EXP, Math.round(monster.getMark(Mark.EXP) * factor));
        monster.setMark(Mark.HP, Math.round(monster.getMark(Mark.HP) * factor));
        // A zero mark stays zero, so kinds without DEF_BY_PERC gain none, while ANT's 20 becomes
        // 24 with bonus 2.
        monster.setMark(Mark.DEF_BY_PERC, Math.round(monster.getMark(Mark.DEF_BY_PERC) * factor));
        monster.setMark(Mark.WSPD, Math.round(monster.getMark(Mark.WSPD) * factor));
        monster.setMark(Mark.STR, Math.round(monster.getMark(Mark.STR) * factor));
        monster.setMark(Mark.VIT, Math.round(monster.getMark(Mark.VIT) * factor));
        monster.setMark(Mark.AGI, Math.round(monster.getMark(Mark.AGI) * factor));
        monster.setMark(Mark.DEX, Math.round(monster.getMark(Mark.DEX) * factor));
        monster.setMark(Mark.LUK, Math.round(monster.getMark(Mark.LUK) * factor));
    }

    /**
     * Places one NPC record in the scene. It is added to scene.tickables and then passed to
     * scene.c.
     */
    private static void addRecord(TileMapScene scene, Id npcId, int col, int row) {
        // col and row are the integers given in buildMapLayout, such as 320 and 725 for NPC_OTES.
        NpcSprite record = new NpcSprite(npcId, col, row);
        // NPC records go to tickables, while portals go to scene.decorations instead.
        scene.tickables.add(record);
        scene.c(record);
    }

    /**
     * Builds one TeleportZone from a sign position in this scene to a landing point in the target
     * map, and adds it to scene.decorations.
     */
    private static void addPortal(
            TileMapScene scene,
            Id portalId,
            float srcX,
            float srcY,
            Id targetMapId,
            float targetX,
            float targetY
    ) {
        // Only PORTAL_HOLE hides its label. Every call in buildMapLayout passes PORTAL_SIGN, so
        // those labels show.
        boolean hideName = portalId == Id.PORTAL_HOLE;
        // By default the label is the target map's name.
        String portalName = targetMapId.getName();
        // Inside MAP_ARENA, any portal is labelled Exit, whichever map it targets.
        if (scene.mapId == Id.MAP_ARENA) {
            portalName = "Exit";
        }
        // The source point comes first: srcX and srcY are where the zone sits, and targetX and
        // targetY are where it leads in targetMapId.
        TeleportZone portal = new TeleportZone(portalId, portalName, targetMapId, srcX, srcY, targetX, targetY, hideName);
        scene.decorations.add(portal);
        scene.c(portal);
    }

    /**
     * The item is placed at (0,0) with state 0, so createItem skips its scatter step.
     */
    public static Item createDefault(Id itemId) {
        // A class of -1 (rolled) and state 0 are passed when neither is given.
        return createItem(itemId, 0f, 0f, 0, -1);
    }

    /**
     * Same as createDefault, but with a chosen class in the lvl slot. The class reaches only items
     * built with the lvl constructor, such as gems, weapons, armors, shields, rings and amulets;
     * loot, cards, potions and eggs ignore it.
     */
    public static Item createWithClass(Id itemId, int itemClass) {
        return createItem(itemId, 0f, 0f, 0, itemClass);
    }

    /**
     * Passing state 3 makes createItem scatter the item around (x, y) and clamp it inside the
     * world.
     */
    public static Item createAtPosition(Id itemId, float x, float y, int state) {
        return createItem(itemId, x, y, state, -1);
    }

    /**
     * Builds the item for the given id at the given position and sets its marks.
     * With q == 3 the position is scattered and kept 40 units inside the world bounds.
     * Returns null for ids that have no item here.
     */
    public static Item createItem(final Id id, float x, float y, final int q, final int lvl) {
        // q doubles as the state given to every Item constructor, and only the value 3 also moves
        // the position.
        if (q == 3) {
            // randomJitter moves each axis around the given point using 100, and the results are
            // then clamped.
            final float jitteredX = GameUtils.randomJitter(x, 100f);
            final float jitteredY = GameUtils.randomJitter(y, 100f);

            final float width = 40;
            final float height = 40;

            // The bounds come from the GameScene's world on each call and sit 40 units in from
            // every edge. In a world 1000 wide, x is kept between 40 and 960.
            final float maxX = GameScene.getInstance().getWorld().getWidth() - width;
            final float minY = height;
            final float minX = width;
            final float maxY = GameScene.getInstance().getWorld().getHeight() - height;

            x = jitteredX;
            y = jitteredY;

            // In that 1000-wide world, a jittered x of -12 becomes 40 and one of 985 becomes 960.
            // y is clamped the same way against the world height.
            if (x < minX)
                x = minX;
            else if (x > maxX)
                x = maxX;

            if (y < minY)
                y = minY;
            else if (y > maxY)
                y = maxY;
        }

        // Assigned on every path of the switch, with null in the default.
        final Item item;

        // case numbers come from the switch table of the Id enum
        switch (getIdCodes()[id.ordinal()]) {
            // Codes 5 to 46 cover coins, loot, the quest voucher and dolls. They get 41 and no
            // marks, and because the five-argument constructor is used, the lvl argument goes
            // unused.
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
                item = new Item(id, 41L, x, y, q);
                break;

            // Codes 47 to 51 each raise one core stat by a base of 0 plus calcEnhancedValue(13,
            // item). The item is built with lvl first, because calcEnhancedValue receives it.
            case 47:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.STR, 0L + GameUtils.calcEnhancedValue(13, item));
                // The three class-bonus calls come after the stat marks, and each takes a mark,
                // two numbers and the item. Every such trio in this switch passes ENERGY,
                // AUTO_SKILL_SUPER_CRIT and SKILL_POWER, in that order.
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

            // Codes 52 and 53 start from a base of 2 and pass 15 to calcEnhancedValue.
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

            // Code 54 adds ATK from a base of 10 and needs a weapon. Its SKILL_POWER numbers are 3
            // rather than 2.
            case 54:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.ATK, 10L + GameUtils.calcEnhancedValue(15, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            // Code 55 sets four auto-skill marks, each with its own calcEnhancedValue(2, item)
            // call, and it needs armor. Its class bonuses are ENERGY 1, 2 and SKILL_POWER 4, 4.
            case 55:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.AUTO_SKILL_DOUBLE_STRIKE, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_BASH, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_VAMPIRE_BITE, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.AUTO_SKILL_VITAL_SHOCKS, 1L + GameUtils.calcEnhancedValue(2, item));
                item.setMark(Mark.REQ_ARMOR, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            // Code 56 raises AGI and ASPD from bases of 3 and needs a weapon.
            case 56:
                item = new Item(id, 60L, x, y, q, lvl);
                item.setMark(Mark.AGI, 3L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.ASPD, 3L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_WEAPON, 1L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 3, 3, item);
                break;

            // Codes 57 and 58 mix ATK or CRIT with CRIT_MULTI and need a weapon.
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

            // Code 59 picks one of 21 stats and one of three slot requirements at random. It then
            // adds class bonuses of 5, 5 and 15, the largest of any gem.
            case 59:
                item = new Item(id, 60L, x, y, q, lvl);
                // one random stat
                switch ((int) (Math.random() * 21.0)) {
                    // (int)(Math.random() * 21.0) yields 0 to 20 with equal chance, and each value
                    // has a case, so exactly one mark is set. In each case the fixed base equals
                    // the amount passed to calcEnhancedValue, such as 15 and 15 for STR.
                    case 0:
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
                        // HP has the largest base of the 21 choices: 800 plus
                        // calcEnhancedValue(800, item).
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
                switch ((int) (Math.random() * 3.0)) {
                    // (int)(Math.random() * 3.0) gives 0, 1 or 2 with equal chance, so exactly one
                    // of REQ_WEAPON, REQ_ARMOR and REQ_SHIELD is set.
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
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 5, 5, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 5, 5, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 15, 15, item);
                break;

            // Codes 60 to 96 are cards. They are built with 61 through the five-argument
            // constructor, so lvl is ignored, and they get fixed marks with no calcEnhancedValue
            // part. Each card sets exactly one REQ_ mark.
            case 60:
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

            // Code 62 gives VIT 20 and DEF_BY_PERC 10 in an armor slot.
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

            // Code 65 sets two conversion marks, VIT_FOR_10LUK and LUK_FOR_10VIT, each to 1.
            case 65:
                item = new Item(id, 61L, x, y, q);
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

            // Code 69 sets AGI_FOR_8LUK, and no other card sets that mark.
            case 69:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI_FOR_8LUK, 1L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            // Code 70 is a card that grants an auto skill, AUTO_SKILL_ASPD_DOUBLE at 3, in a
            // weapon slot.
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

            // Codes 79 and 83 set drop marks instead of stats: DROP_BIG_HEAL_POTION 8 here and
            // DROP_OLD_MYSTIC_BOX 2 further down.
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

            // Code 84 trades 150 HP for ATK 25 and ACCURACY 10. Negative marks are stored as they
            // are.
            case 84:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.ATK, 25L);
                item.setMark(Mark.ACCURACY, 10L);
                item.setMark(Mark.HP, -150L);
                item.setMark(Mark.REQ_WEAPON, 1L);
                break;

            // Code 85 trades 450 HP for DEF_CRIT 25 and DODGE 50.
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

            // Code 88 gives the largest flat HP among the cards, 3500, along with AGI 35.
            case 88:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.AGI, 35L);
                item.setMark(Mark.HP, 3500L);
                item.setMark(Mark.REQ_ARMOR, 1L);
                break;

            // Code 89 sets four stat marks, the most of any card apart from code 90's five stats.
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

            // Code 91 gives ENERGY 2 in a shield slot.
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

            // Code 93 lowers WSPD by 5 in exchange for VIT and DEF_BY_PERC.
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

            // Code 96 combines DROP_BOSS_CARD 1 with DEF and LUK.
            case 96:
                item = new Item(id, 61L, x, y, q);
                item.setMark(Mark.DROP_BOSS_CARD, 1L);
                item.setMark(Mark.DEF, 10L);
                item.setMark(Mark.LUK, 10L);
                item.setMark(Mark.REQ_SHIELD, 1L);
                break;

            // Potions, boxes, the usable branches and code 110 share 51 and carry no marks. Codes
            // 137, 139 and 140 lie inside the egg range by number, but they are listed here, so
            // they are built as plain items.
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
                item = new Item(id, 51L, x, y, q);
                break;

            // Eggs are not built here directly: createEggFromMonster copies figures from a fresh
            // monster of the mapped kind. q is passed on as the egg's state, and lvl is not used.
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
                item = createEggFromMonster(id, IdMapper.getInstance().getMappedId(id), x, y, q);
                break;

            // Codes 150 to 180 are weapons built with 70, a true flag and lvl. Most set ATK from a
            // base plus calcEnhancedValue, set a REQ_LV and make the three class-bonus calls.
            case 150:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 12L + GameUtils.calcEnhancedValue(7, item));
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 1, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 1, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 1, 1, item);
                break;

            // REQ_LV rises with the weapon's strength; code 151 needs level 3.
            case 151:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 20L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.ACCURACY, 1L + GameUtils.calcEnhancedValue(5, item));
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

            // Codes 156, 165, 169, 173, 176 and 178 use fixed values, with no calcEnhancedValue
            // part and no class-bonus calls, so class does not change their marks. Here
            // Math.round(11.0F) + 73 gives ATK 84, and each core stat gets 1.
            case 156:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, Math.round(11.0F) + 73);
                item.setMark(Mark.STR, 1L);
                item.setMark(Mark.AGI, 1L);
                item.setMark(Mark.VIT, 1L);
                item.setMark(Mark.DEX, 1L);
                item.setMark(Mark.LUK, 1L);
                item.setMark(Mark.REQ_LV, 13L);
                break;

            // Code 157 pairs ATK with HP 400 plus calcEnhancedValue(200, item). Its ENERGY and
            // super-crit bonus calls pass 1 and 2 rather than two equal numbers.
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

            // Codes 160 and 162 take a fixed ASPD penalty, -5 and -4, in exchange for crit marks.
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
                // UPGRADE_LV is computed here as 3 plus calcEnhancedValue(7, item); code 177 does
                // the same from a base of 1.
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

            // Code 165 has a fixed ATK of 185, ASPD -10 and REQ_LV 25, with no class-bonus calls.
            case 165:
                item = new Item(id, 70L, x, y, q, true, lvl);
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
                // Fixed marks for code 169: ATK 21 + 165 = 186, STR and DEX 20 + 25 = 45 each, and
                // CRIT 20 + 10 = 30.
                item.setMark(Mark.ATK, Math.round(21.0F) + 165);
                item.setMark(Mark.STR, Math.round(20.0F) + 25);
                item.setMark(Mark.DEX, Math.round(20.0F) + 25);
                item.setMark(Mark.CRIT, Math.round(20.0F) + 10);
                item.setMark(Mark.REQ_LV, 42L);
                break;

            // Code 170 requires STR 90 instead of a level.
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

            // Code 171 has the largest weapon figures: ATK 300 plus calcEnhancedValue(200, item),
            // all five core stats, and class bonuses of 10, 10 and 25. It needs level 66, the
            // highest REQ_LV in this switch.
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
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 25, 25, item);
                break;

            // Code 172 adds AUTO_SKILL_ASPD_DOUBLE from a base of 1.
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
                // Code 173 has ATK 21 + 140 = 161 and AUTO_SKILL_FREEZE 7 + 3 = 10, both fixed.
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
                // Code 176 has ATK 21 + 100 = 121 and ATK_BY_PERCENT 20 + 5 = 25.
                item.setMark(Mark.ATK, Math.round(21.0F) + 100);
                item.setMark(Mark.ATK_BY_PERCENT, Math.round(20.0F) + 5);
                item.setMark(Mark.REQ_LV, 14L);
                break;

            // Code 177 has the largest base ATK that still gets a calcEnhancedValue part, 470, and
            // the largest ASPD penalty, -30.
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

            // Code 178 is fixed: ATK 250, ASPD 10, CRIT_MULTI 100 and LUK 10.
            case 178:
                item = new Item(id, 70L, x, y, q, true, lvl);
                item.setMark(Mark.ATK, 250L);
                item.setMark(Mark.ASPD, 10L);
                item.setMark(Mark.CRIT_MULTI, 100L);
                item.setMark(Mark.LUK, 10L);
                item.setMark(Mark.REQ_LV, 40L);
                break;

            // Code 179 needs VIT 70 and lowers WSPD by 5.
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

            // Codes 182 to 193 are armors, built with 71 and the lvl constructor but without the
            // weapon's true flag. Most start from DEF_BY_PERC and need a level.
            case 182:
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

            // Codes 186, 187 and 188 are fixed-value armors with no class-bonus calls.
            case 186:
                item = new Item(id, 71L, x, y, q, lvl);
                item.setMark(Mark.DEF_BY_PERC, 30L);
                item.setMark(Mark.DEF_CRIT, 30L);
                item.setMark(Mark.STR, 7L);
                item.setMark(Mark.REQ_LV, 35L);
                break;

            case 187:
                item = new Item(id, 71L, x, y, q, lvl);
                // DEF_CRIT is 20 + 45 = 65.
                item.setMark(Mark.DEF_CRIT, Math.round(20.0F) + 45);
                item.setMark(Mark.REQ_LV, 37L);
                break;

            case 188:
                item = new Item(id, 71L, x, y, q, lvl);
                // DEF_BY_PERC is 10 + 30 = 40 and VIT is 20 + 5 = 25, with a flat DEF of 30.
                item.setMark(Mark.DEF_BY_PERC, Math.round(10.0F) + 30);
                item.setMark(Mark.DEF, 30L);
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

            // Code 191 needs VIT 75 and costs 20 WSPD.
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

            // Codes 194 to 198 are shields built with 74. DEF starts from a base that grows from
            // 15 to 55, and each shield adds one more mark.
            case 194:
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

            // Codes 199 to 205 are rings built with 73. Each pairs an AUTO_SKILL mark from a base
            // of 1 with the matching SKILL_POWER mark from a base of 5, with calcEnhancedValue
            // parts of 7 and 15.
            case 199:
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

            // Code 206 is the ring without a skill pair; it adds WSPD 40 plus
            // calcEnhancedValue(30, item).
            case 206:
                item = new Item(id, 73L, x, y, q, lvl);
                item.setMark(Mark.WSPD, 40L + GameUtils.calcEnhancedValue(30, item));
                item.setMark(Mark.REQ_LV, 14L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 1, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 1, 2, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            // Codes 207 to 213 are amulets built with 72.
            case 207:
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
                // Code 208 is fixed, with AUTO_SKILL_ATK_30P_10_SEC of 4 + 1 = 5.
                item.setMark(Mark.AUTO_SKILL_ATK_30P_10_SEC, Math.round(4.0F) + 1);
                item.setMark(Mark.REQ_LV, 41L);
                break;

            // Codes 209 and 210 build the amulet with no marks at all.
            case 209:
                item = new Item(id, 72L, x, y, q, lvl);
                break;

            case 210:
                item = new Item(id, 72L, x, y, q, lvl);
                break;

            // Code 211 sets only a flat ASPD of 10.
            case 211:
                item = new Item(id, 72L, x, y, q, lvl);
                item.setMark(Mark.ASPD, 10L);
                break;

            // Code 212 raises all five core stats, each from a base of 2.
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

            // Code 213 sets SKILL_POWER directly and also passes SKILL_POWER to the third
            // class-bonus call.
            case 213:
                item = new Item(id, 72L, x, y, q, lvl);
                item.setMark(Mark.SKILL_POWER, 10L + GameUtils.calcEnhancedValue(10, item));
                item.setMark(Mark.REQ_LV, 30L);
                GameUtils.applyClassBonusLv3(Mark.ENERGY, 2, 2, item);
                GameUtils.applyClassBonusLv4(Mark.AUTO_SKILL_SUPER_CRIT, 3, 3, item);
                GameUtils.applyClassBonusLv5(Mark.SKILL_POWER, 4, 4, item);
                break;

            // Everything else returns null: codes 0 to 4, 181, and 214 upward. That covers
            // unlisted Ids, portals, skills, NPCs, monsters, maps, icons and the knight, so
            // callers must check for null.
            default:
                item = null;
                break;
        }
        return item;
    }

    // Spawning of monster groups and squads, creation of the phantom, companion and egg entities,
    // and lookup of respawn times.

    /**
     * Shorthand for a group with a level bonus of up to 2, type 30 and spawn type 2.
     */
    private static void spawnMonsters(TileMapScene scene, Id id, int count) {
        // Passes a level bonus of 2, so each group monster rolls 0 to 2 extra levels.
        spawnMonsterGroup(scene, id, count, 2, 30, 2);
    }

    /**
     * Same as spawnMonsters, but the caller chooses the bonus; buildMapLayout passes 0 for eggs
     * and cocoons.
     */
    private static void spawnMonstersAtLevel(TileMapScene scene, Id id, int count, int levelBonus) {
        spawnMonsterGroup(scene, id, count, levelBonus, 30, 2);
    }

    /**
     * Each iteration is a separate leader with its own random position and followers. A count of 0
     * or less spawns nothing.
     */
    private static void spawnMonsterGroup(TileMapScene scene, Id id, int count, int levelBonus, int type, int spawnType) {
        for (int n = 0; n < count; n++) {
            spawnMonsterWithChildren(scene, id, levelBonus, type, spawnType);
        }
    }

    /**
     * Builds and templates a monster at (x, y) without adding it to any scene.
     * createEggFromMonster uses it as a throwaway source of marks.
     */
    public static Mob createMonster(Id id, float x, float y, int levelBonus, int type, int spawnType) {
        // The fifth argument, 2 here, fills the slot that spawnMonsterSquad fills with its state
        // value.
        Mob monster = new Mob(id, x, y, spawnType, 2, type);
        applyTemplate(monster, levelBonus);
        return monster;
    }

    /**
     * Spawns one leader at a random point and then its followers, all added to scene.players, and
     * returns the leader.
     */
    public static Mob spawnMonsterWithChildren(TileMapScene scene, Id id, int levelBonus, int type, int spawnType) {
        // Group leaders pass 2 in the state slot, as their followers below do.
        Mob parent = new Mob(id, scene.randomX(), scene.randomY(), spawnType, 2, type);
        applyTemplate(parent, levelBonus);
        // The parent is added first, and the followers read its position right after.
        scene.players.add(parent);
        scene.c(parent);

        // Each parent brings its followers, spawned around it
        for (int c = 0; c < parent.followerCount; c++) {
            // Followers take the leader's followerId as their Id and spawn within 150 units of it.
            Mob child = new Mob(parent.followerId,
                    GameUtils.randomJitter(parent.getX(), 150.0f),
                    GameUtils.randomJitter(parent.getY(), 150.0f),
                    4, 2, 32);
            // Followers here use the same levelBonus as their leader, whereas spawnMonsterSquad
            // always gives its followers 2. A follower's own followerCount is never read, so
            // followers never bring followers.
            applyTemplate(child, levelBonus);
            // Followers point at their leader and move with a WSPD bonus of 50.
            child.leader = parent;
            // The 50 is added after applyTemplate has scaled WSPD, so an ANGRY_POPO with WSPD 85
            // and no bonus moves at 135.
            child.addToMark(Mark.WSPD, 50);
            scene.players.add(child);
            scene.c(child);
        }
        // The leader is returned for callers that keep it; buildMapLayout ignores it.
        return parent;
    }

    /**
     * The companion gets a random boss Id, spawn type 1, type 31 and a level bonus of up to 2.
     */
    public static Mob createCompanion(float x, float y) {
        // Drops.randomBossId() picks the kind. The mob gets 2 in the state slot and is not added
        // to a scene here.
        Mob companion = new Mob(Drops.randomBossId(), x, y, 1, 2, 31);
        applyTemplate(companion, 2);
        return companion;
    }

    /**
     * Passing (0,0) lets spawnMonsterSquad choose a random spot; the leader gets the non-special
     * spawn types and state.
     */
    private static Mob spawnSingleMonster(TileMapScene scene, Id id, int levelBonus) {
        return spawnMonsterSquad(scene, id, levelBonus, false, 0, 0);
    }

    /**
     * Spawns one leader and its followerCount followers at (cx, cy) or at a random spot, all added
     * to scene.players, and returns the leader.
     */
    private static Mob spawnMonsterSquad(TileMapScene scene, Id id, int levelBonus, boolean isSpecial, float cx, float cy) {
        int leaderSpawnType = 3;
        int followerSpawnType = 4;
        // A non-special squad passes state 1 to its leader and followers, while special squads and
        // the group spawns pass 2.
        int state = 1;
        // A special squad starts alive (state 2) with spawn type 1 for leader and followers,
        // instead of dead (state 1) with spawn types 3 and 4.
        if (isSpecial) {
            leaderSpawnType = 1;
            followerSpawnType = 1;
            state = 2;
        }

        // No position given: pick one in the scene
        if (cx == 0 && cy == 0) {
            // A point of exactly (0,0) cannot be requested, because it always means a random one.
            cx = scene.randomX();
            cy = scene.randomY();
        }

        // Squad leaders use type 31, group leaders use 30 and followers use 32.
        Mob parent = new Mob(id, cx, cy, leaderSpawnType, state, 31);
        applyTemplate(parent, levelBonus);
        scene.players.add(parent);
        scene.c(parent);
        // The follower count is parent.followerCount as it stands after applyTemplate, so the
        // template has to be applied first.
        for (int c = 0; c < parent.followerCount; c++) {
            // Followers scatter around (cx, cy), the leader's own spawn point, with the squad's
            // state and follower spawn type.
            Mob child = new Mob(parent.followerId,
                    GameUtils.randomJitter(cx, 150.0f),
                    GameUtils.randomJitter(cy, 150.0f),
                    followerSpawnType, state, 32);
            // Followers always get a level bonus of up to 2, whatever the leader got.
            applyTemplate(child, 2);
            child.leader = parent;
            // The same extra 50 WSPD as group followers, added after the template so that it is
            // not scaled.
            child.addToMark(Mark.WSPD, 50);
            scene.players.add(child);
            scene.c(child);
        }
        return parent;
    }

    /**
     * Rolls a random phantom near the player, with stats that grow with the player's level. Its
     * marks and drops are built here directly rather than through applyTemplate.
     */
    public static Mob createPhantom() {
        // Each raw stat is a whole number from -200 to 199.
        int str = (int) (Math.random() * 400.0D) - 200;
        int vit = (int) (Math.random() * 400.0D) - 200;
        int agi = (int) (Math.random() * 400.0D) - 200;
        int dex = (int) (Math.random() * 400.0D) - 200;
        int luk = (int) (Math.random() * 400.0D) - 200;
        // Stats scale with the player's level
        float divisor = (40.0f * 2.0f) / (GameScene.getInstance().getPlayer().getMark(Mark.LV) + 7.0f);
        // The division truncates toward zero. At player level 1 the divisor is 80/8 = 10, so a raw
        // 150 becomes 15 and a raw -150 becomes -15; at level 73 the divisor is 1 and raw values
        // pass through.
        str = (int) (str / divisor);
        vit = (int) (vit / divisor);
        agi = (int) (agi / divisor);
        dex = (int) (dex / divisor);
        luk = (int) (luk / divisor);
        // Anything below 2, negative values included, is raised to 2. At player level 1, any raw
        // value below 20 ends at 2, which is 220 of the 400 possible raws.
        if (str < 2) str = 2;
        if (vit < 2) vit = 2;
        if (agi < 2) agi = 2;
        if (dex < 2) dex = 2;
        if (luk < 2) luk = 2;

        // Placed near the player with spawn type 1, 2 in the state slot and type 33. It is
        // returned, not added to a scene.
        Mob phantom = new Mob(Id.PHANTOM,
                GameUtils.randomJitter(GameScene.getInstance().getPlayer().getX(), 150.0f),
                GameUtils.randomJitter(GameScene.getInstance().getPlayer().getY(), 150.0f),
                1, 2, 33);
        // The level is the stat sum divided by 7 and rounded: five stats of 15 sum to 75 and give
        // round(10.71) = 11.
        phantom.setMark(Mark.LV, Math.round((str + vit + agi + dex + luk) / 7.0f));
        // HP is LV*700 + VIT*LV*10, so for LV 11 and VIT 15 it is 7700 + 1650 = 9350.
        phantom.setMark(Mark.HP, (phantom.getMark(Mark.LV) * 700L) + (vit * phantom.getMark(Mark.LV)) * 10L);
        // applyTemplate is not run for the phantom, so HP_IS is filled here instead.
        phantom.setMark(Mark.HP_IS, phantom.getMark(Mark.HP));
        // ATK is 5 per level and EXP is 150 per level, giving 55 and 1650 at level 11.
        phantom.setMark(Mark.ATK, phantom.getMark(Mark.LV) * 5L);
        phantom.setMark(Mark.STR, str);
        phantom.setMark(Mark.VIT, vit);
        phantom.setMark(Mark.AGI, agi);
        phantom.setMark(Mark.DEX, dex);
        phantom.setMark(Mark.LUK, luk);
        // DEF_BY_PERC is a whole number from 0 to 49.
        phantom.setMark(Mark.DEF_BY_PERC, (long) (Math.random() * 50.0D));
        phantom.setMark(Mark.EXP, phantom.getMark(Mark.LV) * 150L);
        phantom.setMark(Mark.ASPD, 20);
        // WSPD grows with AGI, giving 100 + 15 = 115 in the example.
        phantom.setMark(Mark.WSPD, 100 + agi);
        phantom.setMark(Mark.ATK_RANGE, 110);
        // Each axis grows by stat/150, so VIT and AGI of 15 give a scale of 1.1 by 1.1.
        phantom.setScale(1.0f + (vit / 150.0f), 1.0f + (agi / 150.0f));
        phantom.setTint(GameUtils.WHITE_FAINT);

        Id skillCode;
        // Math.round of a value in [0, 11) gives 0 to 11. The values 0 and 11 each cover half an
        // interval and both fall to the default, so each of the eleven skills has the same 1/11
        // chance.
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
        // The level, 1 + round(random*9), runs from 1 to 10, and the weight, 5 + round(random*15),
        // runs from 5 to 20. In both, the end values are half as likely as the others.
        phantom.dropTable.put(new SkillTile(skillCode, (int) (1.0D + Math.round(Math.random() * 9.0D)), false),
                (int) (5.0D + Math.round(Math.random() * 15.0D)));

        // Every phantom gets these fixed drop values, with PHANTOM_CARD at 0.1 as in the card
        // entries of the templates.
        phantom.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 20.0f);
        phantom.dropChances.put(Id.BOX_OLD_MYSTIC, 15.0f);
        phantom.dropChances.put(Id.SHIELD_IRON_BUCKLER, 7.0f);
        phantom.dropChances.put(Id.GOLD_COIN, 5.0f);
        phantom.dropChances.put(Id.PHANTOM_CARD, 0.1f);
        return phantom;
    }

    /**
     * Looks up a respawn time by the code stored for the Id. Only fifteen monster codes get their
     * own value.
     */
    public static double getRespawnTime(Id itemId) {
        double time;
        // The branch is chosen by the code that getIdCodes() holds at this Id's ordinal, not by
        // the ordinal itself.
        switch (getIdCodes()[itemId.ordinal()]) {
            // The codes map to kinds through getIdCodes(): 274 CHAINED_COCOON, 278 POPO_BOSS, 279
            // MINURIS, 280 FAT_SLICK, 281 VITRESS, 282 SNAKE_LORD, 283 BIG_FUNGY_BOSS, 284
            // FUNGEVIL, 285 DEATH_ROCK, 287 HOROBOO, 288 DEADARUS, 289 STORMY_WARG, 290 RAGNAROTH,
            // 294 CURSED_WATER_TREE and 296 GOLDEN_SLIPPER.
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
                // Every other Id, including unlisted ones whose slot is 0, gets 240 / 8 = 30.
                time = 240.0D / 8.0D;
                break;
        }
        return time;
    }


    /**
     * Builds an egg item whose marks come from a fresh, unplaced monster of the given kind. HP
     * comes from its level and HP; ATK, range, speed and defense are copied; stat bonuses come
     * from a tenth of each stat; the look is copied; and each dropTable skill becomes one mark.
     */
    private static Item createEggFromMonster(Id eggId, Id monsterId, float x, float y, int state) {
        Log.d(TAG, "createEggFromMonster=" + eggId + "|" + monsterId);
        // A bonus of 0 means no random levels, so the egg reflects the kind's exact template
        // values; the monster gets spawn type 1 and type 30.
        Mob monster = createMonster(monsterId, 0, 0, 0, 30, 1);

        // Integer division: POPO gives 1*5 + 30/1 = 35, and MINU gives 10*5 + 340/10 = 84.
        long hp = (monster.getMark(Mark.LV) * 5) + (monster.getMark(Mark.HP) / monster.getMark(Mark.LV));
        long atk = monster.getMark(Mark.ATK);
        long range = monster.getMark(Mark.ATK_RANGE);
        // Each core stat contributes a tenth, truncated, so MINU's STR 20 gives 2 and its VIT 9
        // gives 0.
        long str = monster.getMark(Mark.STR) == 0 ? 0 : monster.getMark(Mark.STR) / 10;
        long vit = monster.getMark(Mark.VIT) == 0 ? 0 : monster.getMark(Mark.VIT) / 10;
        long agi = monster.getMark(Mark.AGI) == 0 ? 0 : monster.getMark(Mark.AGI) / 10;
        long dex = monster.getMark(Mark.DEX) == 0 ? 0 : monster.getMark(Mark.DEX) / 10;
        long luk = monster.getMark(Mark.LUK) == 0 ? 0 : monster.getMark(Mark.LUK) / 10;
        long aspd = monster.getMark(Mark.ASPD);
        long defByPerc = monster.getMark(Mark.DEF_BY_PERC);

        // The monster's scale times 100, truncated to a long; a scale of 1.25 gives 125.
        long scaleW = (long) (monster.getScaleX() * 100);
        long scaleH = (long) (monster.getScaleY() * 100);

        // Built with 50 as the second argument and the caller's state.
        Item egg = new Item(eggId, 50, x, y, state);
        // Every egg starts at level 1 with 12 stat points, whatever the monster's level.
        egg.setMark(Mark.LV, 1);
        egg.setMark(Mark.STAT_POINTS, 12);

        // HP_IS equals HP, so the egg starts at full HP.
        egg.setMark(Mark.HP, hp);
        egg.setMark(Mark.HP_IS, hp);
        egg.setMark(Mark.DEF_BY_PERC, defByPerc);
        egg.setMark(Mark.ATK, atk);
        egg.setMark(Mark.ATK_RANGE, range);
        // Base stats are 1 each; the kind shows only in the bonus marks below.
        egg.setMark(Mark.STR_BASE, 1);
        egg.setMark(Mark.VIT_BASE, 1);
        egg.setMark(Mark.AGI_BASE, 1);
        egg.setMark(Mark.DEX_BASE, 1);
        egg.setMark(Mark.LUK_BASE, 1);
        // Each bonus is 10 plus the tenth computed above, so MINU's egg gets STR_BONUS 12 and
        // POPO's gets 10.
        egg.setMark(Mark.STR_BONUS, 10 + str);
        egg.setMark(Mark.VIT_BONUS, 10 + vit);
        egg.setMark(Mark.AGI_BONUS, 10 + agi);
        egg.setMark(Mark.DEX_BONUS, 10 + dex);
        egg.setMark(Mark.LUK_BONUS, 10 + luk);
        egg.setMark(Mark.ASPD, aspd);
        // Immobile kinds such as EGGS and COCOON get no WSPD mark. Others get their WSPD plus 30,
        // so GREEN_PLANT's 8 becomes 38.
        if (monster.canMove) {
            egg.setMark(Mark.WSPD, monster.getMark(Mark.WSPD) + 30);
        }
        egg.setMark(Mark.SCALE_WIDTH, scaleW);
        egg.setMark(Mark.SCALE_HEIGHT, scaleH);
        // When the monster has a tint, each channel is stored times 100, so DEADARUS's (0.2, 0.2,
        // 0.2, 0.8) gives 20, 20, 20 and 80.
        if (monster.getTint() != null) {
            egg.setMark(Mark.COLOR_R, (long) (monster.getTint().getRed() * 100));
            egg.setMark(Mark.COLOR_G, (long) (monster.getTint().getGreen() * 100));
            egg.setMark(Mark.COLOR_B, (long) (monster.getTint().getBlue() * 100));
            egg.setMark(Mark.COLOR_ALPHA, (long) (monster.getTint().getAlpha() * 100));
        }

        // Each skill key in the monster's dropTable becomes a mark on the egg. The mark is found
        // through IdMapper's reverse mapping and set to that skill's level; the weights are not
        // copied.
        for (SkillTile skill : (Set<SkillTile>) monster.dropTable.keySet()) {
            egg.setMark(IdMapper.getInstance().getReverseMark(skill.id), skill.level);
        }

        return egg;
    }
}
