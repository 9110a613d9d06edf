package de.fenvanex.game.ragnaroths;

/**
 * Holds a lookup table from each Id constant to a fixed integer code, so callers can branch on a
 * stable number instead of on the constant's ordinal. Ordinals shift whenever constants are added,
 * removed or reordered in Id. The codes written here do not shift.
 */
public final class EntityBootstrap {

    private static final String TAG = EntityBootstrap.class.getSimpleName();
    /**
     * Stays null until the first call to getIdCodes builds it. After that it always refers to a
     * fully filled table, because the field is assigned only once the build is finished.
     */
    private static int[] idCodes;

    // Lazily builds the table that maps each Id's ordinal to its switch code;
    // constants missing at runtime are skipped.
    static int[] getIdCodes() {
        // Reads the field once into a local so the null check and the return use the same array.
        // Another thread could assign the field between the two reads.
        int[] codes = EntityBootstrap.idCodes;
        // There is no lock here. Two threads arriving together may each build their own table.
        // Both tables get identical contents, and whichever assignment comes last stays in the
        // field.
        if (codes == null) {
            // Sized from Id.values() as it is at run time, not from the entries listed below.
            // Every ordinal() used as an index is therefore in bounds, even if Id gains or loses
            // constants. Slots no entry writes keep the default 0, which no entry assigns.
            codes = new int[Id.values().length];
            // Each assignment gets its own try block. A constant removed from Id throws
            // NoSuchFieldError only for that one line, and the remaining entries are still filled.
            // With a single shared try, the first missing constant would leave every later slot at
            // 0.
            try {
                // Each line stores the code at the index of the constant's ordinal, not its
                // declaration position here. For example, if AMULET_DISARMED_SLIPPER_AMULET has
                // ordinal 3, then codes[3] becomes 212. The order of the lines below has no effect
                // on the result.
                codes[Id.AMULET_DISARMED_SLIPPER_AMULET.ordinal()] = 212;
            } catch (NoSuchFieldError e) {}
            try {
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
                codes[Id.AMULET_UNLEASHING_NECKLACE.ordinal()] = 207;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.AMULET_VOODOO.ordinal()] = 213;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ANGRY_POPO.ordinal()] = 259;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ANT.ordinal()] = 264;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.ARMOR_BREAKER.ordinal()] = 156;
            } catch (NoSuchFieldError e) {}
            try {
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
                codes[Id.ARMOR_TEST5.ordinal()] = 193;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BABY_SLIPPER.ordinal()] = 297;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BIG_FUNGY_BOSS.ordinal()] = 283;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BONE_CRUSHER.ordinal()] = 181;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.BOOGOSS.ordinal()] = 286;
            } catch (NoSuchFieldError e) {}
            try {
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
                // The entries follow alphabetical order of the constant names, not numeric order
                // of the codes. A new constant can be added anywhere, but its code must not repeat
                // one already used. Otherwise two constants would become indistinguishable to
                // anything that branches on the code.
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
                codes[Id.CHAINED_COCOON.ordinal()] = 274;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.COCOON.ordinal()] = 273;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.COLD_AVENGER.ordinal()] = 173;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.CURSED_WATER_TREE.ordinal()] = 294;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DARK_BLADE.ordinal()] = 169;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEADARUS.ordinal()] = 288;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEAD_KNIGHT.ordinal()] = 269;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEATH_ROCK.ordinal()] = 285;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.DEMONS_HAND.ordinal()] = 110;
            } catch (NoSuchFieldError e) {}
            try {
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
                // This is the smallest code in the table. All assigned codes are 1 or greater, so
                // 0 stays free to mean "not mapped".
                codes[Id.DUMMY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.EGGS.ordinal()] = 275;
            } catch (NoSuchFieldError e) {}
            try {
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
                // The ICON_ entries hold the largest codes, 320 through 325. Anything branching on
                // these values has to cover codes up to 325.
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
                codes[Id.PHANTOM_CARD.ordinal()] = 90;
            } catch (NoSuchFieldError e) {}
            try {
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
                codes[Id.QUEST_VOUCHER.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                codes[Id.RAGNAROTH.ordinal()] = 290;
            } catch (NoSuchFieldError e) {}
            try {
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
                codes[Id.WEAPON_WOODEN_STICK.ordinal()] = 150;
            } catch (NoSuchFieldError e) {}
            // The field is published only after every slot has been written. A reader that finds
            // it non-null on a later call never sees a table that is still being filled. This step
            // also makes all later calls skip the rebuild.
            EntityBootstrap.idCodes = codes;
        }
        // Returns the shared array itself, not a copy. A caller that writes into it changes the
        // codes for every later caller.
        return codes;
    }
}
