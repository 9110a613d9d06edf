/*
 * Draws random mob ids and random items from fixed tables of ids and weights. Mob ids come
 * uniformly from basicIds or bossIds through the shared RANDOM. Item tables are lists of Pair
 * entries holding an Id and an integer weight, and the static block merges several of them into
 * the loot, drop and equipment tables once, at class load. Each item method draws an Id, weighted
 * through pickWeighted or uniform through pickRandomKey, and hands it to EntityBootstrap to build
 * the Item. Changing a public list later affects draws on that list but not the merged tables,
 * which copied its entries at load.
 */
package de.fenvanex.game.ragnaroths.util;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.EntityBootstrap;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Drops {


    private static final String TAG = Drops.class.getSimpleName();

    /**
     * Shared generator for the uniform picks in pickRandomId and pickRandomKey; pickWeighted draws
     * from Math.random instead, so setting a seed on this object does not make weighted picks
     * repeatable.
     */
    public static final Random RANDOM = new Random();
    /**
     * Starts with 18 normal mob ids; the static block appends the 13 boss ids, so randomBasicId
     * chooses among 31 ids and returns a boss with chance 13 in 31.
     */
    public static final List basicIds = new ArrayList<>(Arrays.asList(
            // normal mob ids
            Id.EGGS, Id.COCOON, Id.GREEN_PLANT, Id.POPO, Id.ANGRY_POPO, Id.MINU, Id.HERBAL_POPO,
            Id.GIANT_HERBAL_POPO, Id.ANT, Id.SLIPPER, Id.BABY_SLIPPER, Id.FUNGY, Id.SNAKE_EGG,
            Id.SNAKE, Id.MR_EGG, Id.KORG, Id.SPOOKY, Id.WARG
    ));
    /**
     * 13 boss ids, drawn uniformly by randomBossId and also appended to basicIds.
     */
    public static final List bossIds = new ArrayList<>(Arrays.asList(
            // basic boss mob ids
            Id.POPO_BOSS, Id.MINURIS, Id.GOLDEN_SLIPPER, Id.VITRESS, Id.FAT_SLICK, Id.CHAINED_COCOON,
            Id.BIG_FUNGY_BOSS, Id.SNAKE_LORD, Id.CURSED_WATER_TREE, Id.HOROBOO, Id.DEADARUS, Id.STORMY_WARG,
            Id.RAGNAROTH
    ));


    /**
     * Starts empty and is filled in the static block with the completed loot table plus the weapon
     * table: 114 entries whose weights sum to 198765. Card and egg entries are not in it.
     */
    private static final List dropTable = new ArrayList<>();

    /**
     * Filled in the static block with the 45 weapon-table entries followed by the 13 gems; only
     * pickRandomKey reads it, so its weights are ignored and each of the 58 entries has chance 1
     * in 58.
     */
    private static final List equipmentTable = new ArrayList<>();


    // loot table

    private static final List lootTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.LOOT_FLUFF, 4000),
            newEntry(Id.LOOT_ANT_LEGS, 4000),
            newEntry(Id.LOOT_SHELL, 4000),
            newEntry(Id.LOOT_KORG_SKIN, 4000),
            newEntry(Id.LOOT_HERBS, 4000),
            newEntry(Id.LOOT_ARENA_TICKET, 3000),
            newEntry(Id.LOOT_CRYSTAL_PIECE, 2000),
            newEntry(Id.LOOT_MOON_PIECE, 1500),
            newEntry(Id.GOLD_NUGGETS, 3000),
            newEntry(Id.GOLD_COIN, 1500),
            newEntry(Id.POTION_HEALING, 10000),
            newEntry(Id.POTION_BIG_HEALING, 7000),
            newEntry(Id.POTION_LEAF_OF_BREATH, 5000),
            newEntry(Id.POTION_BLUE_FOUR_LEAF_CLOVER, 4000),
            newEntry(Id.POTION_SPEED, 3000),
            newEntry(Id.POTION_ENERGY_DRINK, 3000),
            newEntry(Id.POTION_PET_REVIVAL, 3000),
            newEntry(Id.POTION_DROP, 1500),
            newEntry(Id.POTION_EXP, 1500),
            newEntry(Id.USABLE_PHANTOM_BRANCH, 3000),
            newEntry(Id.USABLE_DEADLY_BRANCH, 1000)
    ));


    // slot table

    private static final List gemTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.SLOT_ACCURATE_GEM, 1500),
            newEntry(Id.SLOT_NIMBLE_GEM, 1500),
            newEntry(Id.SLOT_STRONG_GEM, 1400),
            newEntry(Id.SLOT_VITALITY_GEM, 1400),
            newEntry(Id.SLOT_AGILITY_GEM, 1400),
            newEntry(Id.SLOT_DEXTERITY_GEM, 1400),
            newEntry(Id.SLOT_LUCKY_GEM, 1400),
            newEntry(Id.SLOT_AMETRIN, 1350),
            newEntry(Id.SLOT_EYE_OF_MINURIS, 1300),
            newEntry(Id.SLOT_CLAW_OF_MINURIS, 1300),
            newEntry(Id.SLOT_SPIKY_SKIN, 1200),
            newEntry(Id.SLOT_PAIN_GEM, 1000),
            newEntry(Id.SLOT_EMBLEM_OF_RAGNAROTH, 100)
    ));


    // weapon table

    private static final List weaponTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.WEAPON_WOODEN_STICK, 6000),
            newEntry(Id.WEAPON_KITCHEN_KNIFE, 5000),
            newEntry(Id.WEAPON_BIG_KNIFE, 4000),
            newEntry(Id.WEAPON_FARMERS_SWORD, 3000),
            newEntry(Id.WEAPON_SNAKE_CLUB, 2000),
            newEntry(Id.WEAPON_LIFE_SWORD, 1500),
            newEntry(Id.WEAPON_GUARDS_SWORD, 1300),
            newEntry(Id.WEAPON_GOLDEN_MACE, 1100),
            newEntry(Id.WEAPON_QUICK_SILVER_DAGGER, 1000),
            newEntry(Id.WEAPON_AGILE_SWORD, 800),
            newEntry(Id.WEAPON_FURY_CLUB, 800),
            newEntry(Id.WEAPON_DEFENDERS_SWORD, 750),
            newEntry(Id.WEAPON_SWORD_TARGOON, 700),
            newEntry(Id.WEAPON_DEADLY_DAGGER, 500),
            newEntry(Id.WEAPON_BONE_CRUSHER, 450),
            newEntry(Id.WEAPON_BRUTAL_AXE, 400),
            newEntry(Id.WEAPON_TIMBER_AXE, 300),
            newEntry(Id.WEAPON_GHOSTLY_SLAUGHTERER, 200),
            newEntry(Id.WEAPON_BLOODY_TOOTH, 180),
            newEntry(Id.WEAPON_HEAVY_WARG_HAMMER, 150),
            newEntry(Id.WEAPON_BLUE_WRATH, 100),
            newEntry(Id.WEAPON_SWORD_OF_RAGNAROTH, 50),
            newEntry(Id.ARMOR_SLIMY, 5000),
            newEntry(Id.ARMOR_RUSTY, 4000),
            newEntry(Id.ARMOR_STEEL_RIG, 1000),
            newEntry(Id.ARMOR_RECOVERY_PLATE, 800),
            newEntry(Id.ARMOR_KORG_SHIRT, 500),
            newEntry(Id.ARMOR_CURSED_TREE, 300),
            newEntry(Id.ARMOR_HOROBOO_HARNESS, 200),
            newEntry(Id.SHIELD_WOODEN_BLOCKER, 4000),
            newEntry(Id.SHIELD_REINFORCED_BLOCKER, 3500),
            newEntry(Id.SHIELD_IRON_BUCKLER, 1000),
            newEntry(Id.SHIELD_SHELL_PROTECTOR, 600),
            newEntry(Id.SHIELD_ROYAL_GUARD, 400),
            newEntry(Id.RING_DOUBLE_STRIKES, 3000),
            newEntry(Id.RING_MAGNUS_STRIKES, 2000),
            newEntry(Id.RING_BASH_STRIKES, 1500),
            newEntry(Id.RING_BREAKER_STRIKES, 1200),
            newEntry(Id.RING_POISON_CUTS, 1000),
            newEntry(Id.RING_VITAL_SHOCKS, 500),
            newEntry(Id.RING_SNAPPY_EAR_RING, 500),
            newEntry(Id.RING_MIGHTY_BLOWS, 300),
            newEntry(Id.AMULET_DISARMED_SLIPPER_AMULET, 800),
            newEntry(Id.AMULET_UNLEASHING_NECKLACE, 300),
            newEntry(Id.AMULET_VOODOO, 200)

    ));


    // pets and boxes

    private static final List cardTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.CARD_POPO, 5000),
            newEntry(Id.CARD_COCOON, 4500),
            newEntry(Id.CARD_ANGRY_POPO, 4000),
            newEntry(Id.CARD_BABY_SLIPPER, 3500),
            newEntry(Id.CARD_EGG, 2900),
            newEntry(Id.CARD_SNAKE_EGG, 1600),
            newEntry(Id.CARD_MINU, 1500),
            newEntry(Id.CARD_SLIPPER, 1300),
            newEntry(Id.CARD_GREEN_PLANT, 1200),
            newEntry(Id.CARD_SNAKE, 900),
            newEntry(Id.CARD_HERBAL_POPO, 800),
            newEntry(Id.CARD_GIANT_HERBAL_POPO, 750),
            newEntry(Id.CARD_ANT, 700),
            newEntry(Id.CARD_FUNGY, 500),
            newEntry(Id.CARD_MR_EGG, 300),
            newEntry(Id.CARD_KORG, 200),
            newEntry(Id.CARD_SPOOKY, 180),
            newEntry(Id.CARD_WARG, 150),
            newEntry(Id.CARD_POPO_BOSS, 50),
            newEntry(Id.CARD_MINURIS, 40),
            newEntry(Id.CARD_GOLDEN_SLIPPER, 35),
            newEntry(Id.CARD_VITRESS, 32),
            newEntry(Id.CARD_FAT_SLICK, 31),
            newEntry(Id.CARD_BIG_FUNGY_BOSS, 30),
            newEntry(Id.CARD_CHAINED_COCOON, 25),
            newEntry(Id.CARD_CURSED_WATER_TREE, 15),
            newEntry(Id.CARD_SNAKE_LORD, 10),
            newEntry(Id.CARD_HOROBOO, 9),
            newEntry(Id.CARD_DEADARUS, 8),
            newEntry(Id.CARD_STORMY_WARG, 5),
            newEntry(Id.CARD_RAGNAROTH, 3)
    ));

    /**
     * 26 pet egg entries with weights summing to 10945; within this class only randomEgg reads
     * them, and they are not merged into the loot or drop tables.
     */
    public static final List eggTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.EGG_POPO, 1200),
            newEntry(Id.EGG_ANGRY_POPO, 1100),
            newEntry(Id.EGG_BABY_SLIPPER, 1000),
            newEntry(Id.EGG_GREEN_PLANT, 950),
            newEntry(Id.EGG_MINU, 900),
            newEntry(Id.EGG_SLIPPER, 850),
            newEntry(Id.EGG_SNAKE, 800),
            newEntry(Id.EGG_HERBAL_POPO, 650),
            newEntry(Id.EGG_GIANT_HERBAL_POPO, 600),
            newEntry(Id.EGG_ANT, 550),
            newEntry(Id.EGG_FUNGY, 500),
            newEntry(Id.EGG_MR_EGG, 450),
            newEntry(Id.EGG_KORG, 400),
            newEntry(Id.EGG_SPOOKY, 350),
            newEntry(Id.EGG_WARG, 200),
            newEntry(Id.EGG_POPO_BOSS, 100),
            newEntry(Id.EGG_MINURIS, 60),
            newEntry(Id.EGG_GOLDEN_SLIPPER, 50),
            newEntry(Id.EGG_FAT_SLICK, 45),
            newEntry(Id.EGG_VITRESS, 42),
            newEntry(Id.EGG_BIG_FUNGY_BOSS, 40),
            newEntry(Id.EGG_SNAKE_LORD, 30),
            newEntry(Id.EGG_CURSED_WATER_TREE, 25),
            newEntry(Id.EGG_HOROBOO, 20),
            newEntry(Id.EGG_DEADARUS, 18),
            newEntry(Id.EGG_STORMY_WARG, 15)
    ));

    /**
     * 26 doll entries summing to 42310; randomDoll draws from them alone, and the static block
     * also appends them to lootTable, so dolls can come from randomLoot and randomDrop too.
     */
    public static final List dollTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.DOLL_POPO, 5000),
            newEntry(Id.DOLL_ANGRY_POPO, 4800),
            newEntry(Id.DOLL_BABY_SLIPPER, 4000),
            newEntry(Id.DOLL_GREEN_PLANT, 3800),
            newEntry(Id.DOLL_MINU, 3000),
            newEntry(Id.DOLL_SLIPPER, 2700),
            newEntry(Id.DOLL_SNAKE, 2500),
            newEntry(Id.DOLL_HERBAL_POPO, 2400),
            newEntry(Id.DOLL_GIANT_HERBAL_POPO, 2300),
            newEntry(Id.DOLL_ANT, 2100),
            newEntry(Id.DOLL_FUNGY, 2000),
            newEntry(Id.DOLL_MR_EGG, 1800),
            newEntry(Id.DOLL_KORG, 1500),
            newEntry(Id.DOLL_SPOOKY, 1500),
            newEntry(Id.DOLL_WARG, 1200),
            newEntry(Id.DOLL_POPO_BOSS, 300),
            newEntry(Id.DOLL_MINURIS, 250),
            newEntry(Id.DOLL_GOLDEN_SLIPPER, 200),
            newEntry(Id.DOLL_FAT_SLICK, 180),
            newEntry(Id.DOLL_VITRESS, 170),
            newEntry(Id.DOLL_BIG_FUNGY_BOSS, 150),
            newEntry(Id.DOLL_SNAKE_LORD, 120),
            newEntry(Id.DOLL_CURSED_WATER_TREE, 100),
            newEntry(Id.DOLL_HOROBOO, 90),
            newEntry(Id.DOLL_DEADARUS, 80),
            newEntry(Id.DOLL_STORMY_WARG, 70)
    ));

    /**
     * 9 box entries summing to 4325. The cumulative bounds are 1000, 1900, 2700, 3400, 4000, 4150,
     * 4250, 4300 and 4325, so in randomBox indices 0 to 999 give BOX_LOST_BAG and 4300 to 4324
     * give BOX_MYSTIC, a chance of 25 in 4325, about 0.58 percent.
     */
    public static final List boxTable = new ArrayList<>(Arrays.asList(
            newEntry(Id.BOX_LOST_BAG, 1000),
            newEntry(Id.BOX_DOLLS, 900),
            newEntry(Id.BOX_OLD_MYSTIC, 800),
            newEntry(Id.BOX_GOLD, 700),
            newEntry(Id.BOX_DUSTY_CARD_ALBUM, 600),
            newEntry(Id.BOX_EGGS, 150),
            newEntry(Id.BOX_EPIC, 100),
            newEntry(Id.BOX_LEGENDARY, 50),
            newEntry(Id.BOX_MYSTIC, 25)
    ));


    static {
        // Static initializers run in text order, so this block sees every table above already
        // built; dropTable and equipmentTable are populated only here.
        basicIds.addAll(bossIds);
        // Grows lootTable from its 21 base entries weighing 73000 to 69 entries weighing 135885
        // once the gem, doll and box entries are added; a healing potion, weight 10000, then comes
        // from randomLoot with chance about 7.4 percent.
        lootTable.addAll(gemTable);
        lootTable.addAll(dollTable);
        lootTable.addAll(boxTable);
        // Must follow the three appends above, because addAll copies the entries present at that
        // moment; run earlier, the drop table would lack gems, dolls and boxes.
        dropTable.addAll(lootTable);
        // Adds the 45 weapon, armor, shield, ring and amulet entries, weighing 62880 in total.
        dropTable.addAll(weaponTable);
        equipmentTable.addAll(weaponTable);
        equipmentTable.addAll(gemTable);
    }


    public static Id randomBasicId() {
        // Uniform over the 31 ids in basicIds after class load.
        return pickRandomId(basicIds);
    }

    public static Id randomBossId() {
        return pickRandomId(bossIds);
    }

    public static Item randomDrop() {
        // Weighted over dropTable's total of 198765; WEAPON_SWORD_OF_RAGNAROTH, weight 50, is
        // drawn with chance 50 in 198765.
        Id itemId = pickWeighted(dropTable);
        return EntityBootstrap.createDefault(itemId);
    }

    public static Item randomLoot() {
        Id itemId = pickWeighted(lootTable);
        return EntityBootstrap.createDefault(itemId);
    }

    public static Item randomCard() {
        // Card weights sum to 30273, so CARD_RAGNAROTH, weight 3, comes up about once in 10091
        // draws.
        Id itemId = pickWeighted(cardTable);
        return EntityBootstrap.createDefault(itemId);
    }

    public static Item randomEgg() {
        Id itemId = pickWeighted(eggTable);
        return EntityBootstrap.createDefault(itemId);
    }

    public static Item randomDoll() {
        // Only doll entries compete here, unlike randomLoot where dolls share the draw with loot,
        // gems and boxes.
        Id itemId = pickWeighted(dollTable);
        return EntityBootstrap.createDefault(itemId);
    }

    public static Item randomBox() {
        Id itemId = pickWeighted(boxTable);
        return EntityBootstrap.createDefault(itemId);
    }

    /**
     * The equipment choice is uniform and ignores weights. The only difference between the class
     * 3, 4 and 5 variants is the class passed to createWithClass.
     */
    public static Item randomEquipmentOfClass3() {
        // 58 entries, gems included, each with chance 1 in 58.
        Id itemId = pickRandomKey(equipmentTable);
        return EntityBootstrap.createWithClass(itemId, 3);
    }

    public static Item randomEquipmentOfClass4() {
        Id itemId = pickRandomKey(equipmentTable);
        return EntityBootstrap.createWithClass(itemId, 4);
    }

    public static Item randomEquipmentOfClass5() {
        Id itemId = pickRandomKey(equipmentTable);
        return EntityBootstrap.createWithClass(itemId, 5);
    }

    // utils

    // builds a weighted table entry
    private static Pair<Id, Integer> newEntry(Id id, int weight) {
        // The int weight is boxed into the Integer that pickWeighted reads back from second.
        return new Pair<>(id, weight);
    }

    private static Id pickRandomId(List list) {
        // nextInt gives 0 to size minus 1; an empty list makes nextInt throw
        // IllegalArgumentException.
        int position = RANDOM.nextInt(list.size());
        // The list is raw, so each element is cast to Id here.
        return (Id) list.get(position);
    }

    private static Id pickRandomKey(List list) {
        // Same draw as pickRandomId, but the elements are Pair entries and only the Id in first is
        // returned; the weight in second is never read.
        int position = RANDOM.nextInt(list.size());
        Pair entry = (Pair) list.get(position);
        return (Id) entry.first;
    }


    /**
     * Walks the cumulative weights and returns the first entry whose running sum exceeds the drawn
     * index. Example: weights 3 and 1 give a sum of 4, so the index is in 0..3. Indices 0 to 2
     * pick the first entry and 3 picks the second. An empty list returns null.
     */
    private static Id pickWeighted(List list) {

        int weightSum = 0;
        Id value = null;

        // The raw list is cast unchecked; an element that is not a Pair with an Integer second
        // fails with ClassCastException during these loops.
        for (Pair<?, ?> obj : (List<Pair<?, ?>>) list) {
            // The largest total here, dropTable's 198765, stays far below the int limit.
            weightSum += (Integer) obj.second;
        }

        // Math.random() is in [0,1), so the index ranges from 0 to weightSum - 1, each equally
        // likely.
        int index = (int) (Math.random() * weightSum);
        int sum = 0;

        // Entries are walked in list order, so order decides which indices map to which entry but
        // not any entry's chance.
        for (Pair<?, ?> obj : (List<Pair<?, ?>>) list) {

            sum += (Integer) obj.second;
            // Each entry covers as many indices as its weight. Because index stays below the
            // total, a non-empty list always yields an entry here.
            if (sum > index) {
                // An entry of weight 0 never moves sum past index, so it is never chosen; when all
                // weights are 0 the index is 0, no entry matches and null is returned.
                value = (Id) obj.first;
                break;
            }

        }

        return value;

    }


}
