package de.fenvanex.game.ragnaroths;
import de.fenvanex.game.ragnaroths.util.Drops;

import org.andengine.util.adt.color.Color;

/**
 * Sets up monsters by kind: base marks, summoned minions, skill drops and item drop tables.
 */
public final class EntityBootstrap {

	/**
	 * TAG is not read anywhere in this class.
	 */
	private static final String TAG = EntityBootstrap.class.getSimpleName();

	/**
	 * Applies the base marks, minion settings and drop tables that belong to the
	 * entity's kind, then the level bonus.
	 */
	private static void applyTemplate(final Monster2 pEntity, final int pLevel) {
		// The kinds are tested one by one against a single id, so at most one branch runs; an id
		// that matches none keeps whatever marks, drops and scale it already had and still gets
		// the level bonus below.
		if (pEntity.id == Id.COCOON) {
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 1000);
			pEntity.setMark(Mark.EXP, 10);
			// Eggs, cocoons and the cursed tree clear canMove, and most of them set no ATK, WSPD
			// or ATK_RANGE, so those marks keep whatever value they held before this call.
			pEntity.canMove = false;

			// Drop chances are floats keyed by item id. Values run from 0.1 up to 100, so they
			// read as percent per kill. A repeated put for the same id would replace the earlier
			// value, not add to it.
			pEntity.dropChances.put(Id.GOLD_NUGGETS, 25f);
			pEntity.dropChances.put(Id.USABLE_PHANTOM_BRANCH, 1.4f);
			pEntity.dropChances.put(Id.SHIELD_WOODEN_BLOCKER, 0.8f);
			pEntity.dropChances.put(Id.GOLD_COIN, 0.2f);
			pEntity.dropChances.put(Id.CARD_COCOON, 0.1f);
		} else if (pEntity.id == Id.CHAINED_COCOON) {
			pEntity.setMark(Mark.LV, 20);
			pEntity.setMark(Mark.HP, 150000);
			pEntity.setMark(Mark.EXP, 2000);
			pEntity.setMark(Mark.VIT, 20);
			pEntity.canMove = false;
			// Kinds that set lootId point it at another, weaker kind and pair it with a variant
			// count. The boss kinds below do the same, so anything reading lootId must accept an
			// id that differs from the entity's own.
			pEntity.lootId = Id.COCOON;
			// variant is a count of looks shared with the lootId kind. Bosses use small fixed
			// numbers such as 3, 5, 7, 8 and 25.
			pEntity.variant = 25;

			pEntity.dropChances.put(Id.USABLE_PHANTOM_BRANCH, 40f);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 35f);
			pEntity.dropChances.put(Id.ARMOR_RUSTY, 27f);
			pEntity.dropChances.put(Id.GOLD_COIN, 3.9f);
			pEntity.dropChances.put(Id.CARD_CHAINED_COCOON, 0.1f);
		} else if (pEntity.id == Id.EGGS) {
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
			// DEF_BY_PERC is a whole-number percent, from 10 here up to 100 on the green plant,
			// and is only set on some kinds. Kinds that leave it out keep their earlier value.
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
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 30);
			pEntity.setMark(Mark.ATK, 12);
			pEntity.setMark(Mark.EXP, 3);
			pEntity.setMark(Mark.STR, 5);
			pEntity.setMark(Mark.VIT, 1);
			pEntity.setMark(Mark.AGI, 5);
			pEntity.setMark(Mark.DEX, 3);
			pEntity.setMark(Mark.LUK, 3);
			// ASPD stays between 15 and 100 across all kinds. The green plant has the highest
			// value at 100, and FAT_SLICK the lowest at 15.
			pEntity.setMark(Mark.ASPD, 30);
			pEntity.setMark(Mark.WSPD, 70);
			pEntity.setMark(Mark.ATK_RANGE, 70);

			pEntity.dropChances.put(Id.POTION_HEALING, 15f);
			pEntity.dropChances.put(Id.WEAPON_WOODEN_STICK, 2.8f);
			pEntity.dropChances.put(Id.WEAPON_KITCHEN_KNIFE, 2.0f);
			pEntity.dropChances.put(Id.SLOT_ACCURATE_GEM, 1.8f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 1.5f);
			pEntity.dropChances.put(Id.ARMOR_SLIMY, 0.4f);
			pEntity.dropChances.put(Id.DOLL_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_POPO, 0.1f);
		} else if (pEntity.id == Id.ANGRY_POPO) {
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

			// Skill drops go into a separate table keyed by a new SkillTile holding the skill id
			// and its level, with an int weight as the value. The third argument is false in every
			// entry here.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 1, false), 9);
			pEntity.dropChances.put(Id.POTION_HEALING, 20f);
			pEntity.dropChances.put(Id.SLOT_NIMBLE_GEM, 2.5f);
			pEntity.dropChances.put(Id.SLOT_LUCKY_GEM, 2.2f);
			pEntity.dropChances.put(Id.WEAPON_BIG_KNIFE, 1.9f);
			pEntity.dropChances.put(Id.DOLL_ANGRY_POPO, 0.3f);
			pEntity.dropChances.put(Id.CARD_ANGRY_POPO, 0.1f);
		} else if (pEntity.id == Id.POPO_BOSS) {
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
			// Bosses are drawn larger than their base kind. A single factor scales both axes,
			// while the kinds that call setScaleX and setScaleY, or setScale with two values,
			// stretch the sprite unevenly.
			pEntity.setScale(1.4f);
			pEntity.lootId = Id.ANGRY_POPO;
			pEntity.variant = 5;

			// Two entries for different skills sit side by side in the table. When a kind lists
			// the same skill twice at different levels, the entries stay apart only if SkillTile
			// equality takes the level into account.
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
			pEntity.lootId = Id.MINU;
			pEntity.variant = 3;

			// The same skill appears in several bosses at level 10 with different weights. Weights
			// are relative within one entity's table only.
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
			pEntity.setMark(Mark.LV, 1);
			pEntity.setMark(Mark.HP, 20);
			pEntity.setMark(Mark.ATK, 20);
			pEntity.setMark(Mark.EXP, 3);
			// With DEF_BY_PERC and DEF_CRIT both at 100 and VIT at 100, this plant is built to be
			// very hard to damage despite having only 20 HP.
			pEntity.setMark(Mark.DEF_BY_PERC, 100);
			pEntity.setMark(Mark.DEF_CRIT, 100);
			pEntity.setMark(Mark.STR, 1);
			pEntity.setMark(Mark.VIT, 100);
			pEntity.setMark(Mark.AGI, 1);
			pEntity.setMark(Mark.DEX, 20);
			pEntity.setMark(Mark.LUK, 10);
			pEntity.setMark(Mark.ASPD, 100);
			// WSPD of 8 is far below every other moving kind, which sit between 40 and 210, so the
			// plant is near-stationary without clearing canMove.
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
			pEntity.lootId = Id.SNAKE;
			pEntity.variant = 8;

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
			// Setting X and Y one after the other gives a 1.4 by 1.2 stretch. Calling setScale
			// with one value after these two would overwrite both axes.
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
			// this kind apart from the sprite it shares through lootId.
			pEntity.setTint(new Color(1, 0, 1));
			pEntity.lootId = Id.GIANT_HERBAL_POPO;
			pEntity.variant = 3;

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
			pEntity.setScale(0.9f);
			pEntity.lootId = Id.BABY_SLIPPER;
			// This is the only kind whose variant is rolled per spawn, giving a value from 0 to 4
			// inclusive; every other kind that sets a variant uses a fixed number.
			pEntity.variant = Drops.RANDOM.nextInt(5);

			pEntity.dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 5, false), 7);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_30_ASPD_7_SEC, 1, false), 3);
			// The baby kind's drops overlap with this one through LOOT_FLUFF. Each kind keeps its
			// own chance for that item, with 30 here and 20 on the baby.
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

			pEntity.dropTable.put(new SkillTile(Id.SKILL_PROVOKE, 3, false), 5);
			pEntity.dropChances.put(Id.LOOT_FLUFF, 20f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 0.6f);
			pEntity.dropChances.put(Id.RING_SNAPPY_EAR_RING, 0.15f);
			pEntity.dropChances.put(Id.DOLL_BABY_SLIPPER, 0.3f);
			pEntity.dropChances.put(Id.CARD_BABY_SLIPPER, 0.1f);
		} else if (pEntity.id == Id.GOLDEN_SLIPPER) {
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
			pEntity.setScale(1.25f);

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
			pEntity.lootId = Id.ANT;
			pEntity.variant = 6;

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

			// A weight of 25 is the highest skill weight of any kind. Whether that makes the drop
			// more likely depends on how the weights are rolled against each other.
			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 5, false), 25);
			pEntity.dropChances.put(Id.POTION_BIG_HEALING, 4f);
			pEntity.dropChances.put(Id.SLOT_DEXTERITY_GEM, 2f);
			pEntity.dropChances.put(Id.WEAPON_FURY_CLUB, 0.91f);
			pEntity.dropChances.put(Id.BOX_OLD_MYSTIC, 0.24f);
			pEntity.dropChances.put(Id.DOLL_FUNGY, 0.3f);
			pEntity.dropChances.put(Id.CARD_FUNGY, 0.1f);
		} else if (pEntity.id == Id.BIG_FUNGY_BOSS) {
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
			pEntity.lootId = Id.FUNGY;
			pEntity.variant = 5;

			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 5, false), 23);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 8, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BREAKER, 5, false), 3);
			// A chance of 100f makes this drop certain on every kill, provided the roll compares a
			// value below 100 against the chance.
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
			// DEF_BY_PERC is set last here, after the other marks. The order has no effect, since
			// each setMark writes its own mark.
			pEntity.setMark(Mark.DEF_BY_PERC, 20);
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

			pEntity.dropTable.put(new SkillTile(Id.SKILL_CRITICAL_CHARGE, 1, false), 3);
			pEntity.dropChances.put(Id.LOOT_KORG_SKIN, 50f);
			pEntity.dropChances.put(Id.BOX_LOST_BAG, 0.5f);
			pEntity.dropChances.put(Id.ARMOR_KORG_SHIRT, 0.3f);
			pEntity.dropChances.put(Id.DOLL_KORG, 0.3f);
			pEntity.dropChances.put(Id.CARD_KORG, 0.1f);
		} else if (pEntity.id == Id.SPOOKY) {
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
			pEntity.setMark(Mark.LV, 44);
			pEntity.setMark(Mark.HP, 129000);
			pEntity.setMark(Mark.ATK, 181);
			// EXP is written as an int mark. The largest value, 3384185 on RAGNAROTH, still fits
			// well inside the int range.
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
			pEntity.lootId = Id.SPOOKY;
			pEntity.variant = 7;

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
			pEntity.setScale(1.4f, 1.3f);
			// This is a dark grey tint with alpha 0.8, so the sprite shows partly transparent.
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
			// As with MR_EGG, defense is set after ATK_RANGE. Each mark is independent, so
			// reordering these lines changes nothing.
			pEntity.setMark(Mark.DEF_BY_PERC, 27);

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
			pEntity.lootId = Id.WARG;
			pEntity.variant = 5;

			pEntity.dropTable.put(new SkillTile(Id.SKILL_SHIELD_SMASH, 10, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 10, false), 5);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_ASPD_DOUBLE, 1, false), 1);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 100f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 100f);
			pEntity.dropChances.put(Id.BOX_DUSTY_CARD_ALBUM, 100f);
			pEntity.dropChances.put(Id.BOX_EPIC, 35f);
			pEntity.dropChances.put(Id.WEAPON_BLUE_WRATH, 27f);
			pEntity.dropChances.put(Id.DOLL_STORMY_WARG, 0.4f);
			pEntity.dropChances.put(Id.CARD_STORMY_WARG, 0.1f);
		} else if (pEntity.id == Id.RAGNAROTH) {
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

			pEntity.dropTable.put(new SkillTile(Id.SKILL_BREAKER, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_BASH, 10, false), 10);
			pEntity.dropTable.put(new SkillTile(Id.SKILL_MIGHTY_BLOW, 10, false), 10);
			pEntity.dropChances.put(Id.GOLD_COIN, 100f);
			pEntity.dropChances.put(Id.POTION_LEAF_OF_BREATH, 100f);
			pEntity.dropChances.put(Id.LOOT_CRYSTAL_PIECE, 100f);
			pEntity.dropChances.put(Id.LOOT_MOON_PIECE, 100f);
			pEntity.dropChances.put(Id.SLOT_EMBLEM_OF_RAGNAROTH, 50f);
			// This kind sets no lootId or variant, so it keeps whatever values those fields
			// already had.
			pEntity.dropChances.put(Id.WEAPON_SWORD_OF_RAGNAROTH, 33f);
			// RAGNAROTH has no DOLL entry, unlike the other kinds that list a CARD drop.
			pEntity.dropChances.put(Id.CARD_RAGNAROTH, 0.1f);
		}

		// The level bonus runs after the template, for every kind including the ones with no
		// template, so it works on the base marks set above rather than on marks left from before.
		applyLevelBonus(pEntity, pLevel);

		// In state 2 with no current HP yet, start at full HP.
		if (pEntity.getMark(Mark.STATE) == 2 && pEntity.getMark(Mark.HP_IS) == 0)
			pEntity.setMark(Mark.HP_IS, pEntity.getMark(Mark.HP));
	}

}
