/*
 * Holds two lookup tables filled once in the constructor: item IDs to item IDs, and marks to the
 * IDs of their icons. The item table chains two steps, doll to egg and egg to creature, so a doll
 * reaches its creature in two forward lookups and an egg returns to its doll in one reverse
 * lookup. Every lookup walks the entries and compares with ==, so only the exact constant objects
 * used at fill time can match, and a miss returns null. getInstance hands out one lazily created
 * shared object.
 */
package de.fenvanex.game.ragnaroths.util;

import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Mark;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Class to map item IDs for example from doll to egg,
 * and marks to the IDs of their icons
 */
public class IdMapper {
	/**
	 * Created by the first getInstance call and reused by every later call.
	 */
	private static IdMapper instance;
	/**
	 * Raw map whose keys and values are all Id constants. Each egg is a value in the doll-to-egg
	 * stage and a key in the egg-to-creature stage.
	 */
	private Map idMap = new HashMap();
	/**
	 * Raw map from Mark constants to Id constants. The getters cast keys to Mark and values to Id,
	 * which holds because the constructor only ever inserts those types.
	 */
	private Map markMap = new HashMap();

	/**
	 * The constructor is public, so other instances can exist besides the shared one; each fills
	 * its own maps with the same pairs.
	 */
	public IdMapper() {
		this.idMap.put(Id.DOLL_POPO, Id.EGG_POPO);
		this.idMap.put(Id.DOLL_ANGRY_POPO, Id.EGG_ANGRY_POPO);
		this.idMap.put(Id.DOLL_GREEN_PLANT, Id.EGG_GREEN_PLANT);
		this.idMap.put(Id.DOLL_MINU, Id.EGG_MINU);
		this.idMap.put(Id.DOLL_BABY_SLIPPER, Id.EGG_BABY_SLIPPER);
		this.idMap.put(Id.DOLL_SLIPPER, Id.EGG_SLIPPER);
		this.idMap.put(Id.DOLL_SNAKE, Id.EGG_SNAKE);
		this.idMap.put(Id.DOLL_HERBAL_POPO, Id.EGG_HERBAL_POPO);
		this.idMap.put(Id.DOLL_GIANT_HERBAL_POPO,
				Id.EGG_GIANT_HERBAL_POPO);
		this.idMap.put(Id.DOLL_ANT, Id.EGG_ANT);
		this.idMap.put(Id.DOLL_FUNGY, Id.EGG_FUNGY);
		this.idMap.put(Id.DOLL_MR_EGG, Id.EGG_MR_EGG);
		this.idMap.put(Id.DOLL_KORG, Id.EGG_KORG);
		this.idMap.put(Id.DOLL_SPOOKY, Id.EGG_SPOOKY);
		this.idMap.put(Id.DOLL_WARG, Id.EGG_WARG);
		this.idMap.put(Id.DOLL_POPO_BOSS, Id.EGG_POPO_BOSS);
		this.idMap.put(Id.DOLL_MINURIS, Id.EGG_MINURIS);
		this.idMap.put(Id.DOLL_GOLDEN_SLIPPER, Id.EGG_GOLDEN_SLIPPER);
		this.idMap.put(Id.DOLL_FAT_SLICK, Id.EGG_FAT_SLICK);
		this.idMap.put(Id.DOLL_VITRESS, Id.EGG_VITRESS);
		this.idMap
				.put(Id.DOLL_BIG_FUNGY_BOSS, Id.EGG_BIG_FUNGY_BOSS);
		this.idMap.put(Id.DOLL_HOROBOO, Id.EGG_HOROBOO);
		this.idMap.put(Id.DOLL_SNAKE_LORD, Id.EGG_SNAKE_LORD);
		this.idMap
				.put(Id.DOLL_CURSED_WATER_TREE, Id.EGG_CURSED_WATER_TREE);
		this.idMap.put(Id.DOLL_DEADARUS, Id.EGG_DEADARUS);
		this.idMap.put(Id.DOLL_STORMY_WARG, Id.EGG_STORMY_WARG);


		// Second stage: egg to creature. For example, getMappedId(DOLL_POPO) gives EGG_POPO, and
		// getMappedId(EGG_POPO) then gives POPO.
		this.idMap.put(Id.EGG_POPO, Id.POPO);
		this.idMap.put(Id.EGG_ANGRY_POPO, Id.ANGRY_POPO);
		this.idMap.put(Id.EGG_BABY_SLIPPER, Id.BABY_SLIPPER);
		this.idMap.put(Id.EGG_GREEN_PLANT, Id.GREEN_PLANT);
		this.idMap.put(Id.EGG_MINU, Id.MINU);
		this.idMap.put(Id.EGG_SNAKE, Id.SNAKE);
		this.idMap.put(Id.EGG_SLIPPER, Id.SLIPPER);
		this.idMap.put(Id.EGG_HERBAL_POPO, Id.HERBAL_POPO);
		this.idMap.put(Id.EGG_GIANT_HERBAL_POPO,
				Id.GIANT_HERBAL_POPO);
		this.idMap.put(Id.EGG_ANT, Id.ANT);
		this.idMap.put(Id.EGG_FUNGY, Id.FUNGY);
		this.idMap.put(Id.EGG_MR_EGG, Id.MR_EGG);
		this.idMap.put(Id.EGG_KORG, Id.KORG);
		this.idMap.put(Id.EGG_SPOOKY, Id.SPOOKY);
		this.idMap.put(Id.EGG_WARG, Id.WARG);
		this.idMap.put(Id.EGG_POPO_BOSS, Id.POPO_BOSS);
		this.idMap.put(Id.EGG_MINURIS, Id.MINURIS);
		this.idMap.put(Id.EGG_GOLDEN_SLIPPER, Id.GOLDEN_SLIPPER);
		this.idMap.put(Id.EGG_FAT_SLICK, Id.FAT_SLICK);
		this.idMap.put(Id.EGG_VITRESS, Id.VITRESS);
		this.idMap.put(Id.EGG_BIG_FUNGY_BOSS, Id.BIG_FUNGY_BOSS);
		this.idMap.put(Id.EGG_HOROBOO, Id.HOROBOO);
		this.idMap.put(Id.EGG_SNAKE_LORD, Id.SNAKE_LORD);
		this.idMap.put(Id.EGG_CURSED_WATER_TREE, Id.CURSED_WATER_TREE);
		this.idMap.put(Id.EGG_DEADARUS, Id.DEADARUS);
		this.idMap.put(Id.EGG_STORMY_WARG, Id.STORMY_WARG);

		// Skill grade marks and auto-skill marks map to the ID of the matching skill.
		this.markMap.put(Mark.SKILL_DEFENSE_BOOST_GRADE,
				Id.SKILL_DEFENSE_BOOST);
		this.markMap.put(Mark.SKILL_DODGE_BOOST_GRADE,
				Id.SKILL_DODGE_BOOST);
		this.markMap.put(Mark.SKILL_ATTACK_BOOST_GRADE,
				Id.SKILL_ATTACK_BOOST);
		this.markMap.put(Mark.SKILL_ACCURACY_BOOST_GRADE,
				Id.SKILL_ACCURACY_BOOST);
		this.markMap.put(Mark.SKILL_HEALTH_BOOST_GRADE,
				Id.SKILL_HEALTH_BOOST);
		this.markMap
				.put(Mark.SKILL_FORCE_BOOST_GRADE, Id.SKILL_FORCE_BOOST);
		this.markMap.put(Mark.SKILL_CRITICAL_RATE_BOOST_GRADE,
				Id.SKILL_CRITICAL_RATE_BOOST);
		this.markMap.put(Mark.SKILL_CRITICAL_DAMAGE_BOOST_GRADE,
				Id.SKILL_CRITICAL_DAMAGE_BOOST);
		this.markMap.put(Mark.SKILL_STRENGTH_BOOST_GRADE,
				Id.SKILL_STRENGTH_BOOST);
		this.markMap.put(Mark.SKILL_ATTACK_SPEED_BOOST_GRADE,
				Id.SKILL_ATTACK_SPEED_BOOST);
		this.markMap.put(Mark.SKILL_WALK_SPEED_BOOST_GRADE,
				Id.SKILL_WALK_SPEED_BOOST);
		this.markMap.put(Mark.SKILL_POWER_BOOST_GRADE,
				Id.SKILL_POWER_BOOST);
		this.markMap.put(Mark.SKILL_DOUBLE_STRIKE_GRADE,
				Id.SKILL_DOUBLE_STRIKE);
		this.markMap.put(Mark.SKILL_PROVOKE_GRADE, Id.SKILL_PROVOKE);
		this.markMap.put(Mark.SKILL_MAGNUS_STRIKE_GRADE,
				Id.SKILL_MAGNUS_STRIKE);
		this.markMap.put(Mark.SKILL_BASH_GRADE, Id.SKILL_BASH);
		this.markMap.put(Mark.SKILL_BREAKER_GRADE, Id.SKILL_BREAKER);
		this.markMap.put(Mark.SKILL_VAMPIRE_BITE_GRADE,
				Id.SKILL_VAMPIRE_BITE);
		this.markMap.put(Mark.SKILL_VITAL_SHOCK_GRADE,
				Id.SKILL_VITAL_SHOCK);
		this.markMap.put(Mark.SKILL_SHIELD_SMASH_GRADE,
				Id.SKILL_SHIELD_SMASH);
		this.markMap.put(Mark.SKILL_CRITICAL_CHARGE_GRADE,
				Id.SKILL_CRITICAL_CHARGE);
		this.markMap.put(Mark.SKILL_POISON_CUT_GRADE, Id.SKILL_POISON_CUT);
		this.markMap.put(Mark.SKILL_MIGHTY_BLOW_GRADE, Id.SKILL_MIGHTY_BLOW);
		this.markMap.put(Mark.SKILL_BERSERK_POWER_GRADE, Id.SKILL_BERSERK_POWER);
		this.markMap.put(Mark.AUTO_SKILL_30_ASPD_7_SEC,
				Id.SKILL_30_ASPD_7_SEC);
		this.markMap.put(Mark.AUTO_SKILL_ASPD_DOUBLE,
				Id.SKILL_ASPD_DOUBLE);
		this.markMap.put(Mark.AUTO_SKILL_SUPER_CRIT,
				Id.SKILL_SUPER_CRIT);
		
		// Status marks map either to a dedicated ICON_ ID or to an item ID, for example
		// STATUS_DOUBLE_EXP to POTION_EXP.
		this.markMap.put(Mark.STATUS_PROVOKED, Id.ICON_PROVOKED);
		this.markMap.put(Mark.STATUS_SLOW, Id.ICON_SLOWED);
		this.markMap.put(Mark.STATUS_STUN, Id.ICON_STUNNED);
		this.markMap.put(Mark.STATUS_VENOMED, Id.ICON_VENOMED);
		this.markMap.put(Mark.STATUS_SPEED_UP_3, Id.POTION_BLUE_FOUR_LEAF_CLOVER);
		this.markMap.put(Mark.STATUS_SPEED_UP_10, Id.POTION_SPEED);
		this.markMap.put(Mark.STATUS_SPEED_UP_30, Id.AMULET_UNLEASHING_NECKLACE);
		this.markMap.put(Mark.STATUS_SPEED_UP_DOUBLE, Id.CARD_SNAKE_LORD);
		this.markMap.put(Mark.STATUS_CRITICAL_CHARGED, Id.ICON_CRITICAL_CHARGED);
		this.markMap.put(Mark.STATUS_BERSERK_POWER, Id.ICON_BERSERK_POWER);
		this.markMap.put(Mark.STATUS_DOUBLE_EXP, Id.POTION_EXP);
		this.markMap.put(Mark.STATUS_DOUBLE_LOOT, Id.POTION_DROP);
	}

	/**
	 * Returns the value of the first entry whose key is pId by identity. Passing a creature ID
	 * returns null because no creature is a key.
	 */
	public Id getMappedId(Id pId) {
		Iterator i = this.idMap.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			if (entry.getKey() == pId) {
				return (Id) entry.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Same identity scan as getMappedId, but over the mark table. An unmapped mark gives null.
	 */
	public Id getMappedIdByMark(Mark pMark) {
		Iterator i  = this.markMap.entrySet().iterator();
		while(i.hasNext()) {
			Entry entry = (Entry) i.next();
			if(entry.getKey() == pMark) {
				return (Id) entry.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Matches on values instead of keys. Passing EGG_POPO returns DOLL_POPO, and passing POPO
	 * returns EGG_POPO. If two keys shared a value, the one found first would depend on HashMap
	 * iteration order.
	 */
	public Id getReverseMappedId(Id pId) {
		Iterator i = this.idMap.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			if (entry.getValue() == pId) {
				return (Id) entry.getKey();
			}
		}
		return null;
	}
	
	/**
	 * Reverse of getMappedIdByMark: returns the mark whose icon ID is pId, or null. For example,
	 * CARD_SNAKE_LORD gives STATUS_SPEED_UP_DOUBLE.
	 */
	public Mark getReverseMark(Id pId) {
		Iterator i = this.markMap.entrySet().iterator();
		while(i.hasNext()) {
			Entry entry = (Entry) i.next();
			if(entry.getValue() == pId) {
				return (Mark) entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Builds the instance on the first call only, so every later caller shares the same maps.
	 */
	public static IdMapper getInstance() {
		if (IdMapper.instance == null) {
			IdMapper.instance = new IdMapper();
		}
		return IdMapper.instance;
	}
}
