/*
 * Enumerates the mark keys passed to getMark and related calls on items, combatants and creatures,
 * each with a display name and an order number; three fixed lists group the status and skill
 * marks. Order numbers below 100 are unique, but nearly every constant from LV onward shares 100,
 * so getOrderNo alone cannot tell those apart. Code needing identity should compare the constants
 * themselves.
 */
package de.fenvanex.game.ragnaroths;

import java.util.Arrays;
import java.util.List;

public enum Mark {
	
	/**
	 * Order numbers are not ordinals: they run 0 to 23, then jump to 30, skip values such as 34,
	 * 39 and 43, and resume at 61, 75 and 85; AUTO_SKILL_DOUBLE_STRIKE has ordinal 24 but order
	 * 30.
	 */
	QUEST_ITEM("Quest Item", 0),
	ATK("? Attack", 1),
	ATK_BY_PERCENT("?% Attack", 2),
	DEF("? Defense", 3),
	DEF_BY_PERC("?% Defense", 4),
	DEF_CRIT("?% Critical Defense", 5),
	DEF_REFLECT("? Reflect Damage", 6),
	STR("? Str", 7),
	VIT("? Vit", 8),
	AGI("? Agi", 9),
	DEX("? Dex", 10),
	LUK("? Luk", 11),
	HP("? HP", 12),
	HP_BY_PERCENT("?% HP", 13),
	HP_RECOVERY("?% HP Recovery", 14),
	DODGE("? Dodge", 15),
	ACCURACY("? Accuracy", 16),
	ASPD("? Attack Speed", 17),
	WSPD("? Walk Speed", 18),
	CRIT("?% Crit Rate", 19),
	CRIT_MULTI("?% Crit Damage", 20),
	VIT_FOR_10LUK("? Vit for 10 Luk", 21),
	LUK_FOR_10VIT("? Luk for 10 Vit", 22),
	AGI_FOR_8LUK("? Agi for 8 Luk", 23),
	AUTO_SKILL_DOUBLE_STRIKE("?% Double Strike Chance", 30),	// Chance
	AUTO_SKILL_MAGNUS_STRIKE("?% Magnus Strike Chance", 31),
	AUTO_SKILL_BASH("?% Bash Chance", 32),
	AUTO_SKILL_BREAKER("?% Breaker Chance", 33),
	AUTO_SKILL_VITAL_SHOCKS("?% Vital Shock Chance", 35),
	AUTO_SKILL_VAMPIRE_BITE("?% Vampire Bite Chance", 36),
	AUTO_SKILL_POISON_CUT("?% Poison Cut Chance", 37),
	AUTO_SKILL_MIGHTY_BLOW("?% Mighty Blow Chance", 38),
	AUTO_SKILL_ASPD_DOUBLE("?% Chance for 2x Attack Speed", 40),
	AUTO_SKILL_30_ASPD_7_SEC("?% Chance for +30 Attack Speed", 41),
	AUTO_SKILL_ATK_30P_10_SEC("?% Attack for 10 Sec", 42),
	AUTO_SKILL_FROST_SHOCK("% Frost Shock Chance", 44),
	AUTO_SKILL_FREEZE("% Freeze Chance", 45),
	SKILL_POWER_DOUBLE_STRIKE("?% Double Strike Power", 61),	// Power
	SKILL_POWER_MAGNUS_STRIKE("?% Magnus Strike Power", 62),
	SKILL_POWER_BASH("?% Bash Power", 63),
	SKILL_POWER_VAMPIRE_BITE("?% Vampire Bite Power", 64),
	SKILL_POWER_BREAKER("?% Breaker Power", 65),
	SKILL_POWER_VITAL_SHOCK("?% Vital Shock Power", 66),
	SKILL_POWER_POISON_CUT("?% Poison Cut Power", 67),
	SKILL_POWER_MIGHTY_BLOW("?% Mighty Blow Power", 68),
	DROP_BOSS_CARD("?x Boss Drop Rate", 75),
	DROP_BIG_HEAL_POTION("Drop Heal Potion", 76),
	DROP_OLD_MYSTIC_BOX("Drop Old Mystic Box", 77),
	ENERGY("? Energy", 85),
	AUTO_SKILL_SUPER_CRIT("?% Super Crit Rate", 86),
	SKILL_POWER("?% Skill Power", 87),
	REQ_WEAPON("Weapon Required", 88),
	REQ_ARMOR("Armor Required", 89),
	REQ_SHIELD("Shield Required", 90),
	REQ_HEADGEAR("Headgear Required", 91),
	REQ_GLOVES("Gloves Required", 92),
	REQ_SHOES("Footgear Required", 93),
	REQ_STR("? Base Str Required", 94),
	REQ_VIT("? Base Vit Required", 95),
	REQ_AGI("? Base Agi Required", 96),
	REQ_DEX("? Base Dex Required", 97),
	REQ_LUK("? Base Luk Required", 98),
	REQ_LV("Lv. ? Required", 99),
	/**
	 * From here on the order number is 100 for every constant except X, which has 101.
	 */
	LV("Level", 100),
	EXP("Exp", 100),
	AMOUNT("Amount", 100),
	SLOTS("Slot Amount", 100),
	STATE("State", 100),
	TYPE("Type", 100),
	X("x", 101),
	Y("y", 100),
	SCALE_WIDTH("Scale width", 100),
	SCALE_HEIGHT("Scale height", 100),
	COLOR_R("Color R", 100),
	COLOR_G("Color G", 100),
	COLOR_B("Color B", 100),
	COLOR_ALPHA("Color Alpha", 100),
	STR_BASE("Str Base", 100),
	VIT_BASE("Vit Base", 100),
	AGI_BASE("Agi Base", 100),
	DEX_BASE("Dex Base", 100),
	LUK_BASE("Luk Base", 100),
	STR_BONUS("Str Bonus", 100),
	VIT_BONUS("Vit Bonus", 100),
	AGI_BONUS("Agi Bonus", 100),
	DEX_BONUS("Dex Bonus", 100),
	LUK_BONUS("Luk Bonus", 100),
	ATK_MIN("Min Attack", 100),
	ATK_HARD("Hard Attack", 100),
	ATK_RANGE("Attack Range", 100),
	HP_IS("HP is", 100),
	ENERGY_IS("Energy is", 100),
	UPGRADE_LV("Upgrade Stage", 100),
	CLASS("Class", 100),
	STAT_POINTS("Avaliable Stat Points", 100),
	SKILL_POINTS("Avaliable Skill Points", 100),
	/**
	 * getName returns an empty string for each of these 24 grade marks.
	 */
	SKILL_DEFENSE_BOOST_GRADE("", 100),
	SKILL_DODGE_BOOST_GRADE("", 100),
	SKILL_ATTACK_BOOST_GRADE("", 100),
	SKILL_ACCURACY_BOOST_GRADE("", 100),
	SKILL_HEALTH_BOOST_GRADE("", 100),
	SKILL_FORCE_BOOST_GRADE("", 100),
	SKILL_CRITICAL_RATE_BOOST_GRADE("", 100),
	SKILL_CRITICAL_DAMAGE_BOOST_GRADE("", 100),
	SKILL_STRENGTH_BOOST_GRADE("", 100),
	SKILL_ATTACK_SPEED_BOOST_GRADE("", 100),
	SKILL_WALK_SPEED_BOOST_GRADE("", 100),
	SKILL_POWER_BOOST_GRADE("", 100),
	SKILL_DOUBLE_STRIKE_GRADE("", 100),
	SKILL_PROVOKE_GRADE("", 100),
	SKILL_MAGNUS_STRIKE_GRADE("", 100),
	SKILL_BASH_GRADE("", 100),
	SKILL_BREAKER_GRADE("", 100),
	SKILL_VAMPIRE_BITE_GRADE("", 100),
	SKILL_VITAL_SHOCK_GRADE("", 100),
	SKILL_SHIELD_SMASH_GRADE("", 100),
	SKILL_CRITICAL_CHARGE_GRADE("", 100),
	SKILL_POISON_CUT_GRADE("", 100),
	SKILL_MIGHTY_BLOW_GRADE("", 100),
	SKILL_BERSERK_POWER_GRADE("", 100),
	STATUS_PROVOKED("Provoked", 100),
	STATUS_SLOW("Slowed", 100),
	STATUS_STUN("Stunned", 100),
	STATUS_CRITICAL_CHARGED("Critical Charge", 100),
	STATUS_VENOMED("Venomed", 100),
	STATUS_BERSERK_POWER("Berserk Power", 100),
	STATUS_SPEED_UP_3("+3 Speed Up", 100),
	STATUS_SPEED_UP_10("+10 Speed Up", 100),
	STATUS_SPEED_UP_30("+30 Speed Up", 100),
	STATUS_SPEED_UP_DOUBLE("2x Speed Up", 100),
	STATUS_DOUBLE_EXP("Double Exp", 100),
	STATUS_DOUBLE_LOOT("Double Loot", 100),
	/**
	 * Quest names are lowercase underscore-joined strings, and at least two differ from their
	 * constant's identifier, so code matching on them must use the exact string.
	 */
	QUEST_NONE("quest_none", 100),
	QUEST_HERO_NAME("quest_hero_name", 100),
	QUEST_KILL_10_POPOS("quest_kill_10_popos", 100),
	QUEST_KILL_50_POPOS_CLOVER("quest_kill_50_popos_blue_potion", 100),
	QUEST_KILL_POPO_BOSS("quest_kill_popo_boss", 100),
	QUEST_PROVOKE_100_ANGRY_POPOS("quest_provoke_100_angry_popos", 100),
	QUEST_KILL_5_ANGRY_POPOS("quest_kill_5_angry_popos", 100),
	QUEST_KILL_2_ANGRY_POPOS("dummy_to_remove", 100),
	QUEST_REACH_LV_7("quest_reach_lv_7", 100),
	QUEST_FIND_BIG_KNIFE("quest_find_big_knife", 100),
	QUEST_KILL_60_MINUS("quest_kill_60_minus", 100),
	QUEST_KILL_MINURIS("quest_kill_minuris", 100),
	UNIQUE_ID("Unique ID", 100);
	
	
	/**
	 * Kept in a private field, so it does not clash with Enum's final name() method.
	 */
	private final String name;
	/**
	 * Order value from the constructor, unrelated to ordinal().
	 */
	private final int order;
	Mark(String name, int order) {
		this.name = name;
		this.order = order;
	}
	
	/**
	 * Returns the display text, not the identifier: ATK.getName() is "? Attack" while ATK.name()
	 * is "ATK".
	 */
	public String getName() {
		return this.name;
	}
	
	public int getOrderNo() {
		return this.order;
	}
	
	/**
	 * Fixed-size list from Arrays.asList holding all twelve STATUS_ marks: add and remove throw
	 * UnsupportedOperationException, while set writes through to the backing array.
	 */
	public static final List STATUS_LIST = Arrays.asList(
		STATUS_PROVOKED, STATUS_SLOW, STATUS_STUN,
		STATUS_CRITICAL_CHARGED, STATUS_VENOMED,
		STATUS_BERSERK_POWER,
		STATUS_SPEED_UP_3, STATUS_SPEED_UP_10, STATUS_SPEED_UP_30,
		STATUS_SPEED_UP_DOUBLE, STATUS_DOUBLE_EXP, STATUS_DOUBLE_LOOT
	);
	
	/**
	 * Same as STATUS_LIST minus STATUS_DOUBLE_EXP and STATUS_DOUBLE_LOOT, leaving ten statuses.
	 */
	public static final List STATUS_LIST_REMOVABLE = Arrays.asList(
		STATUS_PROVOKED, STATUS_SLOW, STATUS_STUN,
		STATUS_CRITICAL_CHARGED, STATUS_VENOMED,
		STATUS_BERSERK_POWER,
		STATUS_SPEED_UP_3, STATUS_SPEED_UP_10, STATUS_SPEED_UP_30,
		STATUS_SPEED_UP_DOUBLE
	);
	
	/**
	 * All 24 SKILL_*_GRADE marks followed by AUTO_SKILL_30_ASPD_7_SEC and AUTO_SKILL_ASPD_DOUBLE,
	 * 26 in total; the SKILL_POWER_ marks and the other AUTO_SKILL_ marks are not in it.
	 */
	public static final List SKILL_LIST = Arrays.asList(
		SKILL_DEFENSE_BOOST_GRADE,
		SKILL_DODGE_BOOST_GRADE,
		SKILL_ATTACK_BOOST_GRADE,
		SKILL_ACCURACY_BOOST_GRADE,
		SKILL_HEALTH_BOOST_GRADE,
		SKILL_FORCE_BOOST_GRADE,
		SKILL_CRITICAL_RATE_BOOST_GRADE,
		SKILL_CRITICAL_DAMAGE_BOOST_GRADE,
		SKILL_STRENGTH_BOOST_GRADE,
		SKILL_ATTACK_SPEED_BOOST_GRADE,
		SKILL_WALK_SPEED_BOOST_GRADE,
		SKILL_POWER_BOOST_GRADE,
		SKILL_DOUBLE_STRIKE_GRADE,
		SKILL_PROVOKE_GRADE,
		SKILL_MAGNUS_STRIKE_GRADE,
		SKILL_BASH_GRADE,
		SKILL_BREAKER_GRADE,
		SKILL_VAMPIRE_BITE_GRADE,
		SKILL_VITAL_SHOCK_GRADE,
		SKILL_SHIELD_SMASH_GRADE,
		SKILL_CRITICAL_CHARGE_GRADE,
		SKILL_POISON_CUT_GRADE,
		SKILL_MIGHTY_BLOW_GRADE,
		SKILL_BERSERK_POWER_GRADE,
		AUTO_SKILL_30_ASPD_7_SEC,
		AUTO_SKILL_ASPD_DOUBLE
	);
	
}
