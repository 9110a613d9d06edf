/*
 * Assigns each constant a fixed integer code and derives display data for it from that code or
 * from the constant itself. The integer is used to build Android string-resource names for the
 * item's name and description. These lookups go through the activity held by the GameScene
 * singleton, so they only work once that scene exposes an activity. Texture paths, sound numbers,
 * armor haze colors and map config paths come from switch statements over the constant, and each
 * has a fallback for constants it does not list. Two static lists, EGG_LIST and DOLL_LIST, collect
 * a set of egg constants and a set of doll constants for callers.
 */
package de.fenvanex.game.ragnaroths;

import android.content.res.Resources;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.andengine.util.adt.color.Color;

/**
 * Constants fall into numeric bands: environment 1–3, loot from 1000, slot gems 2000, cards 3000,
 * usables 4000, weapons 5000, armor 6000, shields 6200, rings 7000, amulets 7200, skills
 * 8900–9102, NPCs 9200, monsters 9500, maps 9800, player 10000 and icons 11000. No method here
 * reads the band back from the number. Renumbering a constant changes which name_ and desc_
 * resources it resolves to. Reordering constants changes ordinal() but not getId().
 */
public enum Id {
	/**
	 * Code 0 has no texture case, so getTextureName returns "dummy" for it, and getName looks up
	 * name_0.
	 */
	DUMMY(0),
	
	// Environment Item Ids
	PORTAL_SIGN(1), PORTAL_HOLE(2), PORTAL_ROPE(3),
	
	// Loot Item Ids
	GOLD_COIN(1000), GOLD_NUGGETS(1001), LOOT_CRYSTAL_PIECE(1002), LOOT_MOON_PIECE(1003), LOOT_ARENA_TICKET(1004), QUEST_VOUCHER(1005),
	/**
	 * Doll codes run from 1006 to 1040 and leave some numbers unused, such as 1013 and 1031. The
	 * doll, card, egg and monster constants for one creature are separate and have unrelated
	 * numbers. Nothing in this enum converts one of them into another.
	 */
	DOLL_POPO_BOSS(1006), DOLL_MINURIS(1007), DOLL_VITRESS(1008), DOLL_FAT_SLICK(1009), DOLL_BIG_FUNGY_BOSS(1010), DOLL_FUNGEVIL(1011),
	DOLL_DEATH_ROCK(1012), DOLL_HOROBOO(1014), DOLL_SNAKE_LORD(1015), DOLL_DEADARUS(1016), DOLL_STORMY_WARG(1017), DOLL_RAGNAROTH(1018),
	DOLL_GREEN_PLANT(1019), DOLL_POPO(1020), DOLL_ANGRY_POPO(1021), DOLL_MINU(1022), DOLL_SNAKE(1023), DOLL_HERBAL_POPO(1024),
	DOLL_GIANT_HERBAL_POPO(1025), DOLL_ANT(1026), DOLL_FUNGY(1027), DOLL_FLAMY_FUNGY(1028), DOLL_ROCKY_FUNGY(1029), DOLL_SPOOKY(1030),
	DOLL_MR_EGG(1032), DOLL_KORG(1033), DOLL_WARG(1036), DOLL_CURSED_WATER_TREE(1037), DOLL_BABY_SLIPPER(1038), DOLL_SLIPPER(1039),
	DOLL_GOLDEN_SLIPPER(1040),
	/**
	 * These loot constants use their own 1200 band, apart from the 1000-band loot above, but
	 * getTextureName still places both groups under item/.
	 */
	LOOT_FLUFF(1200), LOOT_ANT_LEGS(1201),	LOOT_SHELL(1202), LOOT_KORG_SKIN(1203), LOOT_HERBS(1204),
	
	// Slot Item Ids 
	SLOT_STRONG_GEM(2000), SLOT_VITALITY_GEM(2001), SLOT_AGILITY_GEM(2002), SLOT_DEXTERITY_GEM(2003),
	SLOT_LUCKY_GEM(2004), SLOT_ACCURATE_GEM(2005), SLOT_NIMBLE_GEM(2006), SLOT_AMETRIN(2007), SLOT_PAIN_GEM(2008),
	SLOT_EYE_OF_MINURIS(2009), SLOT_CLAW_OF_MINURIS(2010), SLOT_SPIKY_SKIN(2011), SLOT_EMBLEM_OF_RAGNAROTH(2012),
	/**
	 * Cards share just two textures. getTextureName maps one group to item/slot/card and the other
	 * to item/slot/card_gold. A new card needs a case in one of those groups, or it falls back to
	 * "dummy".
	 */
	CARD_GREEN_PLANT(3000), CARD_COCOON(3001), CARD_CHAINED_COCOON(3002), CARD_EGG(3003), CARD_HARD_EGG(3004), CARD_SNAKE_EGG(3005),
	CARD_POPO(3006), CARD_ANGRY_POPO(3007), CARD_POPO_BOSS(3008), CARD_SNAKE(3009), CARD_SNAKE_LORD(3010),
	CARD_MINU(3011), CARD_MINURIS(3012), CARD_HERBAL_POPO(3013), CARD_GIANT_HERBAL_POPO(3014),
	CARD_FAT_SLICK(3015), CARD_ANT(3016), CARD_VITRESS(3017), CARD_FUNGY(3018), CARD_FLAMY_FUNGY(3019),
	CARD_FUNGEVIL(3020), CARD_BIG_FUNGY_BOSS(3021), CARD_ROCKY_FUNGY(3022), CARD_DEATH_ROCK(3023), CARD_SPOOKY(3024),
	/**
	 * PHANTOM_CARD has no CARD_ prefix, but it sits in the card band at 3033 and is drawn with the
	 * gold card texture.
	 */
	CARD_HOROBOO(3025), CARD_DEADARUS(3029), CARD_WARG(3030), CARD_STORMY_WARG(3031), CARD_RAGNAROTH(3032), PHANTOM_CARD(3033),
	CARD_MR_EGG(3034), CARD_KORG(3035), CARD_CURSED_WATER_TREE(3036), CARD_BABY_SLIPPER(3037), CARD_SLIPPER(3038),
	CARD_GOLDEN_SLIPPER(3039),
	
	// Usable Item Ids
	POTION_HEALING(4000), POTION_BIG_HEALING(4001), POTION_SPEED(4004), POTION_EXP(4005), POTION_DROP(4006), BOX_LOST_BAG(4007),
	POTION_BLUE_FOUR_LEAF_CLOVER(4008),	POTION_LEAF_OF_BREATH(4009), USABLE_PHANTOM_BRANCH(4010), USABLE_DEADLY_BRANCH(4011),
	BOX_OLD_MYSTIC(4012), BOX_DUSTY_CARD_ALBUM(4013), BOX_SURPRISE(4014), DEMONS_HAND(4015),
	EGG_POPO(4016), EGG_ANGRY_POPO(4017), EGG_MINU(4018), EGG_SNAKE(4019), EGG_HERBAL_POPO(4020), EGG_GIANT_HERBAL_POPO(4021),
	EGG_ANT(4022), EGG_FUNGY(4023), EGG_FLAMY_FUNGY(4024), EGG_SPOOKY(4025), EGG_ROCKY_FUNGY(4029),
	EGG_WARG(4030), EGG_GREEN_PLANT(4031), EGG_POPO_BOSS(4032), EGG_MINURIS(4033), EGG_FAT_SLICK(4034),
	EGG_VITRESS(4035), EGG_SNAKE_LORD(4036), EGG_BIG_FUNGY_BOSS(4037), EGG_FUNGEVIL(4038), EGG_DEATH_ROCK(4039),
	EGG_HOROBOO(4041), EGG_DEADARUS(4042), EGG_STORMY_WARG(4043), EGG_RAGNAROTH(4044), EGG_MR_EGG(4045),
	POTION_ENERGY_DRINK(4046), EGG_KORG(4049), POTION_PET_REVIVAL(4050), BOX_EGGS(4051), EGG_CURSED_WATER_TREE(4052),
	EGG_BABY_SLIPPER(4053), EGG_SLIPPER(4054), EGG_GOLDEN_SLIPPER(4055), BOX_GOLD(4056), BOX_DOLLS(4057), BOX_EPIC(4058),
	BOX_LEGENDARY(4059), BOX_MYSTIC(4060),
	
	// Equipment Item Ids
	// Weapon Item Ids
	WEAPON_WOODEN_STICK(5000), WEAPON_KITCHEN_KNIFE(5001), WEAPON_BIG_KNIFE(5002), MACHETE(5003), WEAPON_FARMERS_SWORD(5004),
	/**
	 * ARMOR_BREAKER is a weapon by both its code (5006) and its texture folder, item/weapon/,
	 * despite its prefix. MACHETE, RUFUS_HAMMER, DARK_BLADE, SABER and the other unprefixed names
	 * in this band are weapons too.
	 */
	WEAPON_SNAKE_CLUB(5005),ARMOR_BREAKER(5006), WEAPON_LIFE_SWORD(5007), WEAPON_AGILE_SWORD(5008), WEAPON_QUICK_SILVER_DAGGER(5009),
	WEAPON_FURY_CLUB(5010), WEAPON_DEADLY_DAGGER(5011), WEAPON_BONE_CRUSHER(5012), WEAPON_GUARDS_SWORD(5013),
	WEAPON_DEFENDERS_SWORD(5014), RUFUS_HAMMER(5015), WEAPON_BRUTAL_AXE(5016),	WEAPON_GOLDEN_MACE(5017),
	WEAPON_GHOSTLY_SLAUGHTERER(5018), DARK_BLADE(5019), WEAPON_BLOODY_TOOTH(5020), WEAPON_SWORD_OF_RAGNAROTH(5021),
	WEAPON_BLUE_WRATH(5022), COLD_AVENGER(5023), SABER(5024), JUNGLE_KNIFE(5025), SHARP_AXE(5026),
	/**
	 * BONE_CRUSHER (5031) and WEAPON_BONE_CRUSHER (5012) are distinct codes that return the same
	 * texture path.
	 */
	WEAPON_HEAVY_WARG_HAMMER(5027), LEGENDARY_ANNIHILATOR(5028), WEAPON_TIMBER_AXE(5029), WEAPON_SWORD_TARGOON(5030), BONE_CRUSHER(5031),
	/**
	 * Armor starts at 6000, and GOLDEN_PLATE, TITANS_PLATE, HARD_PLATE and KORGAL_WRAP are armor
	 * even though they have no prefix. ARMOR_SLIMY, ARMOR_RUSTY and ARMOR_STEEL_RIG are the only
	 * constants for which getColorHaze returns a non-null tint.
	 */
	ARMOR_SLIMY(6000), ARMOR_RUSTY(6001), ARMOR_STEEL_RIG(6002), ARMOR_RECOVERY_PLATE(6003), GOLDEN_PLATE(6004),
	TITANS_PLATE(6005), HARD_PLATE(6006), ARMOR_KORG_SHIRT(6007), KORGAL_WRAP(6008), ARMOR_CURSED_TREE(6009),
	ARMOR_HOROBOO_HARNESS(6010), ARMOR_TEST5(6011),
	SHIELD_WOODEN_BLOCKER(6200), SHIELD_REINFORCED_BLOCKER(6201), SHIELD_IRON_BUCKLER(6202), SHIELD_SHELL_PROTECTOR(6203),
	/**
	 * The shield band ends at 6204, and the ring band starts at 7000 on this same line. Ring codes
	 * jump from 7006 to 7010.
	 */
	SHIELD_ROYAL_GUARD(6204),	RING_DOUBLE_STRIKES(7000), RING_MAGNUS_STRIKES(7001), RING_BASH_STRIKES(7002), RING_POISON_CUTS(7003),
	RING_BREAKER_STRIKES(7004), RING_MIGHTY_BLOWS(7005), RING_VITAL_SHOCKS(7006), RING_SNAPPY_EAR_RING(7010),
	/**
	 * AMULET_JEWEL_BEAST, AMULET_EXP_NECKLACE, AMULET_DROP_NECKLACE and AMULET_LEGENDARY_STONES
	 * return texture names without the item/amulet/ folder that the other three amulets use.
	 */
	AMULET_UNLEASHING_NECKLACE(7200), AMULET_JEWEL_BEAST(7201), AMULET_EXP_NECKLACE(7202), AMULET_DROP_NECKLACE(7203),
	AMULET_LEGENDARY_STONES(7204), AMULET_DISARMED_SLIPPER_AMULET(7205), AMULET_VOODOO(7206),
	
	// Active Skill Ids
	// Support
	SKILL_DEFENSE_BOOST(8900), SKILL_DODGE_BOOST(8901), SKILL_ATTACK_BOOST(8902), SKILL_ACCURACY_BOOST(8903), SKILL_HEALTH_BOOST(8904),
	SKILL_FORCE_BOOST(8905), SKILL_CRITICAL_RATE_BOOST(8906), SKILL_CRITICAL_DAMAGE_BOOST(8907), SKILL_STRENGTH_BOOST(8908),
	SKILL_ATTACK_SPEED_BOOST(8909), SKILL_WALK_SPEED_BOOST(8910), SKILL_POWER_BOOST(8911),
	
	// Offensive
	SKILL_DOUBLE_STRIKE(9000), SKILL_PROVOKE(9001), SKILL_MAGNUS_STRIKE(9002), SKILL_BASH(9003), SKILL_BREAKER(9004),
	SKILL_VAMPIRE_BITE(9005), SKILL_VITAL_SHOCK(9006), SKILL_SHIELD_SMASH(9007), SKILL_CRITICAL_CHARGE(9008),
	SKILL_POISON_CUT(9009), SKILL_MIGHTY_BLOW(9010), SKILL_BERSERK_POWER(9011),
	
	// Special
	SKILL_SUPER_CRIT(9100), SKILL_30_ASPD_7_SEC(9101), SKILL_ASPD_DOUBLE(9102),
	
	// NPC Ids
	NPC_RUFUS(9200), NPC_STORAGE(9201), NPC_OTES(9202), NPC_RIFTY(9203), NPC_WORREN(9204), NPC_CARDEA(9205),
	NPC_ERATO(9206), NPC_ATHEUS(9207), NPC_BALEENG(9208), NPC_ADELIA(9209), NPC_HURT_POPO(9210), NPC_RINO(9211),
	NPC_FREWO(9212), NPC_SHAMAN(9213), NPC_ARI(9214),	NPC_ALTAR(9215), NPC_MAIL_BOX(9216),
	
	// Enemies & Monster
	POPO(9500), ANGRY_POPO(9501), MINU(9502), SNAKE(9503), HERBAL_POPO(9504), GIANT_HERBAL_POPO(9505), ANT(9506), FUNGY(9507),
	FLAMY_FUNGY(9508),	SPOOKY(9509), FELL_SPOOK(9510),	DEAD_KNIGHT(9511), ROCKY_FUNGY(9513), WARG(9514), GREEN_PLANT(9515),

	/**
	 * COCOON through SNAKE_EGG have no case in getSound, so they get the default 1.
	 */
	COCOON(9516), CHAINED_COCOON(9517),	EGGS(9518), HARD_EGGS(9519), SNAKE_EGG(9520),

	/**
	 * DEADARUS is the only constant that returns sound 4, and RAGNAROTH the only one that returns
	 * 20. KORG, KORGAL, BOOGOSS and DEATH_ROCK are not listed, so they get 1.
	 */
	POPO_BOSS(9521), MINURIS(9522), FAT_SLICK(9523), VITRESS(9524), SNAKE_LORD(9525), BIG_FUNGY_BOSS(9526), FUNGEVIL(9527),
	DEATH_ROCK(9528), BOOGOSS(9529), HOROBOO(9530), DEADARUS(9531), STORMY_WARG(9532), RAGNAROTH(9533),
	MR_EGG(9534), KORG(9535), KORGAL(9536), CURSED_WATER_TREE(9537), SLIPPER(9538), GOLDEN_SLIPPER(9539), BABY_SLIPPER(9540),
	
	/**
	 * PHANTOM stands alone at 9600. Like the other creatures, it has no texture case and returns
	 * the default sound 1.
	 */
	PHANTOM(9600),

	// Maps
	MAP_COAST_CAMP(9800), MAP_POPO_FIELD(9801), MAP_QUIET_PLACE(9802), MAP_CLAW_FIELD(9803),
	/**
	 * getConfigName resolves map codes 9800–9819 to config files, but it only covers some of them.
	 */
	MAP_DESERT(9804), MAP_OASIS(9805), MAP_GREEN_PATH(9806), MAP_THE_MOOR(9807), MAP_GRASSLAND(9808),
	MAP_THE_FUNGY_LAIR(9809), MAP_STONE_PIT(9810), MAP_DARK_PATH(9811), MAP_ROCKY_VALLEY(9812),
	MAP_LORDS_CASTLE(9813), MAP_WILDHEIM(9814), MAP_ARENA(9815), MAP_PVP(9816), MAP_ASHES(9817),
	MAP_DUNE(9818), MAP_FLUFFY_LAND(9819),
	
	/**
	 * PLAYER_KNIGHT has no case in any switch here. It gets texture "dummy", sound 1 and a null
	 * haze, and getConfigName logs an error and returns null.
	 */
	PLAYER_KNIGHT(10000),
	
	// Status Icons
	ICON_PROVOKED(11000), ICON_SLOWED(11001), ICON_STUNNED(11002), ICON_CRITICAL_CHARGED(11003), ICON_VENOMED(11004), ICON_BERSERK_POWER(11005);
	
	
	/**
	 * getSimpleName gives this tag the value "Id". Only getConfigName's error log uses it.
	 */
	private static final String TAG = Id.class.getSimpleName();
	
	// Egg Ids
	public static final List<Id> EGG_LIST = Arrays.asList(new Id[]{EGG_POPO, EGG_ANGRY_POPO, EGG_MINU, EGG_SNAKE, EGG_HERBAL_POPO, EGG_GIANT_HERBAL_POPO, EGG_ANT,
			  													EGG_FUNGY, EGG_FLAMY_FUNGY, EGG_SPOOKY, EGG_ROCKY_FUNGY, EGG_WARG, EGG_GREEN_PLANT, EGG_POPO_BOSS,
			  													EGG_MINURIS, EGG_FAT_SLICK, EGG_VITRESS, EGG_SNAKE_LORD, EGG_BIG_FUNGY_BOSS, EGG_FUNGEVIL, EGG_DEATH_ROCK,
			  													EGG_HOROBOO, EGG_DEADARUS, EGG_STORMY_WARG, EGG_RAGNAROTH, EGG_MR_EGG, EGG_KORG, EGG_CURSED_WATER_TREE,
			  													EGG_BABY_SLIPPER, EGG_SLIPPER, EGG_GOLDEN_SLIPPER});
	
	// Doll Ids
	public static final List<Id> DOLL_LIST = Arrays.asList(new Id[]{DOLL_POPO, DOLL_ANGRY_POPO, DOLL_MINU, DOLL_SNAKE, DOLL_HERBAL_POPO, DOLL_GIANT_HERBAL_POPO, 
																	DOLL_ANT,DOLL_FUNGY, DOLL_FLAMY_FUNGY, DOLL_SPOOKY, DOLL_ROCKY_FUNGY, DOLL_WARG, DOLL_GREEN_PLANT,
																	DOLL_POPO_BOSS,	DOLL_MINURIS, DOLL_FAT_SLICK, DOLL_VITRESS, DOLL_SNAKE_LORD, DOLL_BIG_FUNGY_BOSS,
																	DOLL_DEATH_ROCK, DOLL_HOROBOO, DOLL_STORMY_WARG, DOLL_RAGNAROTH, DOLL_MR_EGG, DOLL_KORG, DOLL_CURSED_WATER_TREE,
																	DOLL_BABY_SLIPPER, DOLL_SLIPPER, DOLL_GOLDEN_SLIPPER, DOLL_DEADARUS});
	
	/**
	 * Numeric code from the constant's declaration. Only the constructor writes it; getId returns
	 * it, and it forms the suffix of the name_ and desc_ resource keys.
	 */
	private int id;
	
	/**
	 * Fallback that getName returns when the string resource is missing.
	 */
	private final String UNKNOWN = "unknown";
	/**
	 * Fallback for getDescription, so a constant without a description yields an empty string
	 * rather than a placeholder.
	 */
	private final String EMPTY = "";
	
	/**
	 * Enum constructors are implicitly private. This one only records the code and never checks
	 * it, so two constants with the same number would load without any error.
	 */
	private Id(int id) {
		this.id = id;
	}
	
	/**
	 * Returns the declared code, e.g. 1000 for GOLD_COIN, and not the ordinal() position.
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * Looks up the string resource named "name_" plus the code in the app's own package; GOLD_COIN
	 * asks for name_1000. It needs GameScene.getInstance() to supply an activity. Only
	 * Resources.NotFoundException is caught, so any other failure in the lookup reaches the
	 * caller.
	 */
	public String getName() {
		String name = UNKNOWN;
		try {
			Resources res = GameScene.getInstance().getActivity().getResources();
			// getIdentifier returns 0 when no resource has that name, and getString(0) then throws
			// NotFoundException. That is how a missing string ends up in the catch below.
			name = res.getString(res.getIdentifier("name_" + id, "string", GameScene.getInstance().getActivity().getPackageName()));
		} catch (Resources.NotFoundException e) {
			// name still holds UNKNOWN here because the assignment above never completed.
			return name;
		}
		return name;
	}
	
	/**
	 * Uses the same lookup as getName but with the desc_ prefix, e.g. desc_4000 for
	 * POTION_HEALING. It returns "" when the resource is absent and has the same GameScene
	 * precondition.
	 */
	public String getDescription() {
		String description = EMPTY;
		try {
			Resources res = GameScene.getInstance().getActivity().getResources();
			description =  res.getString(res.getIdentifier("desc_" + id, "string", GameScene.getInstance().getActivity().getPackageName()));
		} catch (Resources.NotFoundException e) {
			return description;
		}
		return description;
	}
	
	/**
	 * Maps the constant to a texture path. Constants without a case fall through to "dummy":
	 * DUMMY, the monsters, the maps, PLAYER_KNIGHT and the special skills 9100–9102. A newly added
	 * constant with no case here silently gets that texture.
	 */
	public String getTextureName() {
		// Logs at info level on every call, even for constants that end at the "dummy" fallback.
		Log.i("Id", "getTextureName="+this);
		switch(this) {
		// Environment Item Ids
			case PORTAL_SIGN:
				// These three environment entries return paths outside the item/ folder, and the
				// two hole textures have no folder prefix at all.
				return "map/obj_portal01";
			case PORTAL_HOLE:
				return "hole1";
			case PORTAL_ROPE:
				return "hole_up1";
				
		// Loot Item Ids
			case GOLD_COIN:
				return "item/gold_coin";
			case GOLD_NUGGETS:
				return "item/gold_nuggets";
			case LOOT_CRYSTAL_PIECE:
				return "item/crystal_piece";
			case LOOT_MOON_PIECE:
				return "item/moon_stone";
			case LOOT_ARENA_TICKET:
				return "item/arena_ticket";
			case QUEST_VOUCHER:
				return "item/quest_voucher";
			case DOLL_POPO_BOSS:
				return "item/doll_popo_boss";
			case DOLL_MINURIS:
				return "item/doll_minuris";
			case DOLL_VITRESS:
				return "item/doll_vitress";
			case DOLL_FAT_SLICK:
				return "item/doll_fat_slick";
			case DOLL_BIG_FUNGY_BOSS:
				return "item/doll_big_fungy_boss";
			case DOLL_FUNGEVIL:
				return "item/doll_fungevil";
			case DOLL_DEATH_ROCK:
				return "item/doll_death_rock";
			case DOLL_HOROBOO:
				return "item/doll_horoboo";
			case DOLL_DEADARUS:
				return "item/doll_deadarus";
			case DOLL_SNAKE_LORD:
				return "item/doll_snake_lord";
			case DOLL_STORMY_WARG:
				return "item/doll_stormy_warg";
			case DOLL_RAGNAROTH:
				return "item/doll_ragnaroth";
			case DOLL_GREEN_PLANT:
				return "item/doll_green_plant";
			case DOLL_POPO:
				return "item/doll_popo";
			case DOLL_ANGRY_POPO:
				return "item/doll_angry_popo";
			case DOLL_MINU:
				return "item/doll_minu";
			case DOLL_SNAKE:
				return "item/doll_snake";
			case DOLL_HERBAL_POPO:
				return "item/doll_herbal_popo";
			case DOLL_GIANT_HERBAL_POPO:
				return "item/doll_giant_herbal_popo";
			case DOLL_ANT:
				return "item/doll_ant";
			case DOLL_FUNGY:
				return "item/doll_fungy";
			case DOLL_FLAMY_FUNGY:
				return "item/doll_flamy_fungy";
			case DOLL_ROCKY_FUNGY:
				return "item/doll_rocky_fungy";
			case DOLL_SPOOKY:
				return "item/doll_spooky";
			case DOLL_MR_EGG:
				return "item/doll_mr_egg";
			case DOLL_KORG:
				return "item/doll_korg";
			case DOLL_WARG:
				return "item/doll_warg";
			case DOLL_CURSED_WATER_TREE:
				return "item/doll_cursed_water_tree";
			case DOLL_BABY_SLIPPER:
				return "item/doll_baby_slipper";
			case DOLL_SLIPPER:
				return "item/doll_slipper";
			case DOLL_GOLDEN_SLIPPER:
				return "item/doll_golden_slipper";
			case LOOT_FLUFF:
				return "item/fluff";
			case LOOT_ANT_LEGS:
				return "item/ant_legs";
			case LOOT_SHELL:
				return "item/shell_egg";
			case LOOT_KORG_SKIN:
				return "item/korg_skin";
			case LOOT_HERBS:
				return "item/herbs";
				
		// Slot Item Ids
			case SLOT_STRONG_GEM:
				return "item/slot/str_stone";
			case SLOT_VITALITY_GEM:
				return "item/slot/vit_stone";
			case SLOT_AGILITY_GEM:
				return "item/slot/agi_stone";
			case SLOT_DEXTERITY_GEM:
				return "item/slot/dex_stone";
			case SLOT_LUCKY_GEM:
				return "item/slot/luk_stone";
			case SLOT_ACCURATE_GEM:
				return "item/slot/accuracy_stone";
			case SLOT_NIMBLE_GEM:
				return "item/slot/fallacy_stone";
			case SLOT_AMETRIN:
				return "item/slot/ametrin";
			case SLOT_PAIN_GEM:
				return "item/slot/erratic_pain";
			case SLOT_EYE_OF_MINURIS:
				return "item/slot/eye_of_minuris";
			case SLOT_CLAW_OF_MINURIS:
				return "item/slot/claw_of_minuris";
			case SLOT_SPIKY_SKIN:
				return "item/slot/spiky_skin";
			case SLOT_EMBLEM_OF_RAGNAROTH:
				return "item/slot/ragnaroth_emblem";
			// Stacked cases share one return. Moving a card between this group and the next one
			// switches it between the plain and the gold card texture.
			case CARD_GREEN_PLANT:
			case CARD_COCOON:
			case CARD_EGG:
			case CARD_HARD_EGG:
			case CARD_SNAKE_EGG:
			case CARD_POPO:
			case CARD_ANGRY_POPO:
			case CARD_SNAKE:
			case CARD_MINU:
			case CARD_HERBAL_POPO:
			case CARD_GIANT_HERBAL_POPO:
			case CARD_ANT:
			case CARD_FUNGY:
			case CARD_FLAMY_FUNGY:
			case CARD_ROCKY_FUNGY:
			case CARD_SPOOKY:
			case CARD_WARG:
			case CARD_MR_EGG:
			case CARD_KORG:
			case CARD_BABY_SLIPPER:
			case CARD_SLIPPER:
				return "item/slot/card";
			case CARD_CHAINED_COCOON:
			case CARD_POPO_BOSS:
			case CARD_SNAKE_LORD:
			case CARD_MINURIS:
			case CARD_FAT_SLICK:
			case CARD_VITRESS:
			case CARD_FUNGEVIL:
			case CARD_BIG_FUNGY_BOSS:
			case CARD_DEATH_ROCK:
			case CARD_HOROBOO:
			case CARD_DEADARUS:
			case CARD_STORMY_WARG:
			case CARD_RAGNAROTH:
			case PHANTOM_CARD:
			case CARD_CURSED_WATER_TREE:
			case CARD_GOLDEN_SLIPPER:
				return "item/slot/card_gold";	 			
				
		// Usable Item Ids
			case POTION_HEALING:
				return "item/use/heal_potion";
			case POTION_BIG_HEALING:
				return "item/use/big_heal_potion";
			case POTION_SPEED:
				return "item/use/speed_potion";
			case POTION_EXP:
				return "item/use/exp_elixir";
			case POTION_DROP:
				return "item/use/drop_elixir";
			case BOX_LOST_BAG:
				return "item/use/lost_bag";
			case POTION_BLUE_FOUR_LEAF_CLOVER:
				return "item/use/blue_four_leaf_clover";
			case POTION_LEAF_OF_BREATH:
				return "item/use/leaf_of_breath";
			case USABLE_PHANTOM_BRANCH:
				return "item/use/phantom_branch";
			case USABLE_DEADLY_BRANCH:
				return "item/use/deadly_branch";
			case BOX_OLD_MYSTIC:
				return "item/use/old_mystic_box";
			case BOX_DUSTY_CARD_ALBUM:
				// The returned texture name does not match this constant, and SLOT_NIMBLE_GEM
				// likewise uses fallacy_stone. When replacing art, search for the returned path
				// rather than the constant's name.
				return "item/use/magic_card_album";
			case BOX_SURPRISE:
				return "item/use/box_surprise";
			case DEMONS_HAND:
				return "item/use/demons_hand";
			case EGG_POPO:
				return "item/use/egg_popo";
			case EGG_ANGRY_POPO:
				return "item/use/egg_angry_popo";
			case EGG_MINU:
				return "item/use/egg_minu";
			case EGG_SNAKE:
				return "item/use/egg_snake";
			case EGG_HERBAL_POPO:
				return "item/use/egg_herbal_popo";
			case EGG_GIANT_HERBAL_POPO:
				return "item/use/egg_giant_herbal_popo";
			case EGG_ANT:
				return "item/use/egg_ant";
			case EGG_FUNGY:
				return "item/use/egg_fungy";
			case EGG_FLAMY_FUNGY:
				return "item/use/egg_flamy_fungy";
			case EGG_SPOOKY:
				return "item/use/egg_spooky";
			case EGG_ROCKY_FUNGY:
				return "item/use/egg_rocky_fungy";
			case EGG_WARG:
				return "item/use/egg_warg";
			case EGG_GREEN_PLANT:
				return "item/use/egg_plant";
			case EGG_POPO_BOSS:
				return "item/use/egg_popo_boss";
			case EGG_MINURIS:
				return "item/use/egg_minuris";
			case EGG_FAT_SLICK:
				return "item/use/egg_fat_slick";
			case EGG_VITRESS:
				return "item/use/egg_vitress";
			case EGG_SNAKE_LORD:
				return "item/use/egg_snake_lord";
			case EGG_BIG_FUNGY_BOSS:
				return "item/use/egg_big_fungy_boss";
			case EGG_FUNGEVIL:
				return "item/use/egg_fungevil";
			case EGG_DEATH_ROCK:
				return "item/use/egg_deathrock";
			case EGG_HOROBOO:
				return "item/use/egg_horoboo";
			case EGG_DEADARUS:
				return "item/use/egg_deadarus";
			case EGG_STORMY_WARG:
				return "item/use/egg_stormy_warg";
			case EGG_RAGNAROTH:
				return "item/use/egg_ragnaroth";
			case EGG_MR_EGG:
				return "item/use/egg_mr_egg";
			case POTION_ENERGY_DRINK:
				return "item/use/energy_drink";
			case EGG_KORG:
				return "item/use/egg_korg";
			case POTION_PET_REVIVAL:
				return "item/use/pet_revival_elixir";
			case BOX_EGGS:
				return "item/use/box_eggs";
			case EGG_CURSED_WATER_TREE:
				return "item/use/egg_cursed_water_tree";
			case EGG_BABY_SLIPPER:
				return "item/use/egg_baby_slipper";
			case EGG_SLIPPER:
				return "item/use/egg_slipper";
			case EGG_GOLDEN_SLIPPER:
				return "item/use/egg_golden_slipper";
			case BOX_GOLD:
				return "item/use/box_gold";
			case BOX_DOLLS:
				return "item/use/box_dolls";
			case BOX_EPIC:
				return "item/use/box_epic";
			case BOX_LEGENDARY:
				return "item/use/box_legendary";
			case BOX_MYSTIC:
				return "item/use/box_mystic";
				
		// Equipment Item  Ids
			case WEAPON_WOODEN_STICK:
				return "item/weapon/wooden_stick";
			case WEAPON_KITCHEN_KNIFE:
				return "item/weapon/kitchen_knife";
			case WEAPON_BIG_KNIFE:
				return "item/weapon/big_knife";
			case MACHETE:
				return "item/weapon/machete";
			case WEAPON_FARMERS_SWORD:
				return "item/weapon/farmers_sword";
			case WEAPON_SNAKE_CLUB:
				return "item/weapon/snake_club";
			case ARMOR_BREAKER:
				return "item/weapon/armor_breaker";
			case WEAPON_LIFE_SWORD:
				return "item/weapon/life_sword";
			case WEAPON_AGILE_SWORD:
				return "item/weapon/minuris_sword";
			case WEAPON_QUICK_SILVER_DAGGER:
				return "item/weapon/quick_silver_dagger";
			case WEAPON_FURY_CLUB:
				return "item/weapon/fury_club";
			case WEAPON_DEADLY_DAGGER:
				return "item/weapon/deadly_dagger";
			// Both weapon codes fall through to this one path, so they render the same.
			case WEAPON_BONE_CRUSHER:
			case BONE_CRUSHER:
				return "item/weapon/bone_crusher";
			case WEAPON_GUARDS_SWORD:
				return "item/weapon/guards_dagger";
			case WEAPON_DEFENDERS_SWORD:
				return "item/weapon/defenders_sword";
			case RUFUS_HAMMER:
				return "item/weapon/rufus_hammer";
			case WEAPON_BRUTAL_AXE:
				return "item/weapon/brutal_axe";
			case WEAPON_GOLDEN_MACE:
				return "item/weapon/golden_mace";
			case WEAPON_GHOSTLY_SLAUGHTERER:
				return "item/weapon/ghostly_slaughterer";
			case DARK_BLADE:
				return "item/weapon/dark_blade";
			case WEAPON_BLOODY_TOOTH:
				return "item/weapon/bloody_sword";
			case WEAPON_SWORD_OF_RAGNAROTH:
				return "item/weapon/sword_of_ragnaroth";
			case WEAPON_BLUE_WRATH:
				return "item/weapon/blue_wrath";
			case COLD_AVENGER:
				return "item/weapon/cold_avenger";
			case SABER:
				return "item/weapon/saber";
			case JUNGLE_KNIFE:
				return "item/weapon/jungle_knife";
			case SHARP_AXE:
				return "item/weapon/sharp_axe";
			case WEAPON_HEAVY_WARG_HAMMER:
				return "item/weapon/heavy_warg_hammer";
			case LEGENDARY_ANNIHILATOR:
				return "item/weapon/legendary_annihilator";
			case WEAPON_TIMBER_AXE:
				return "item/weapon/timber_axe";
			case WEAPON_SWORD_TARGOON:
				return "item/weapon/targoon";
			case ARMOR_SLIMY:
				return "item/armor/slimy_armor";
			case ARMOR_RUSTY:
				return "item/armor/rusty_armor";
			case ARMOR_STEEL_RIG:
				return "item/armor/steel_rig";
			case ARMOR_RECOVERY_PLATE:
				return "item/armor/recovery_plate";
			case GOLDEN_PLATE:
				return "item/armor/golden_plate";
			case TITANS_PLATE:
				return "item/armor/titan_plate";
			case HARD_PLATE:
				return "item/armor/hard_plate";
			case ARMOR_KORG_SHIRT:
				return "item/armor/korg_shirt";
			case KORGAL_WRAP:
				return "item/armor/korgal_wrap";
			case ARMOR_CURSED_TREE:
				return "item/armor/cursed_tree_armor";
			case ARMOR_HOROBOO_HARNESS:
				return "item/armor/horoboo_harness";
			case ARMOR_TEST5:
				return "item/armor/ar_test5";
			case SHIELD_WOODEN_BLOCKER:
				return "item/shield/wooden_blocker";
			case SHIELD_REINFORCED_BLOCKER:
				return "item/shield/reinforced_blocker";
			case SHIELD_IRON_BUCKLER:
				return "item/shield/iron_buckler";
			case SHIELD_SHELL_PROTECTOR:
				return "item/shield/shell_protector";
			case SHIELD_ROYAL_GUARD:
				return "item/shield/royal_guard";
			case RING_DOUBLE_STRIKES:
				return "item/ring/double_strikes";
			case RING_MAGNUS_STRIKES:
				return "item/ring/magnus_strikes";
			case RING_BASH_STRIKES:
				return "item/ring/bash_strikes";
			case RING_POISON_CUTS:
				return "item/ring/poison_cuts";
			case RING_BREAKER_STRIKES:
				return "item/ring/breaker_strikes";
			case RING_MIGHTY_BLOWS:
				return "item/ring/mighty_blows";
			case RING_VITAL_SHOCKS:
				return "item/ring/vital_shocks";
			case RING_SNAPPY_EAR_RING:
				return "item/ring/snappy_ear_ring";
			case AMULET_UNLEASHING_NECKLACE:
				return "item/amulet/unleashing_necklace";
			case AMULET_JEWEL_BEAST:
				return "item_acc_jewel_beast";
			case AMULET_EXP_NECKLACE:
				return "item_acc_exp_necklace";
			case AMULET_DROP_NECKLACE:
				return "item_acc_drop_necklace";
			case AMULET_LEGENDARY_STONES:
				return "item_acc_legendary_stones";
			case AMULET_DISARMED_SLIPPER_AMULET:
				return "item/amulet/disarmed_slipper_amulet";
			case AMULET_VOODOO:
				return "item/amulet/voodoo_amulet";
			
		// Active Skill Ids
			// Support
			case SKILL_DEFENSE_BOOST:
				return "skill/sk_defense";
			case SKILL_DODGE_BOOST:
				return "skill/sk_dodge";
			case SKILL_ATTACK_BOOST:
				return "skill/sk_attack";
			case SKILL_ACCURACY_BOOST:
				return "skill/sk_accuracy";
			case SKILL_HEALTH_BOOST:
				return "skill/sk_health";
			case SKILL_FORCE_BOOST:
				return "skill/sk_force";
			case SKILL_CRITICAL_RATE_BOOST:
				return "skill/sk_crit_rate";
			case SKILL_CRITICAL_DAMAGE_BOOST:
				return "skill/sk_crit_dmg";
			case SKILL_STRENGTH_BOOST:
				return "skill/sk_str";
			case SKILL_ATTACK_SPEED_BOOST:
				return "skill/sk_aspd";
			case SKILL_WALK_SPEED_BOOST:
				return "skill/sk_wspd";
			case SKILL_POWER_BOOST:
				return "skill/sk_power";
			// Offensive
			case SKILL_DOUBLE_STRIKE:
				return "skill/sk_double_strike";
			case SKILL_PROVOKE:
				return "skill/sk_provoke";
			case SKILL_MAGNUS_STRIKE:
				return "skill/sk_magnus_strike";
			case SKILL_BASH:
				return "skill/sk_bash";
			case SKILL_BREAKER:
				return "skill/sk_breaker";
			case SKILL_VAMPIRE_BITE:
				return "skill/sk_vampire_bite";
			case SKILL_VITAL_SHOCK:
				return "skill/sk_vital_shock";
			case SKILL_SHIELD_SMASH:
				return "skill/sk_shield_blow";
			case SKILL_CRITICAL_CHARGE:
				return "skill/sk_crit_charge";
			case SKILL_POISON_CUT:
				return "skill/sk_poison_cut";
			case SKILL_MIGHTY_BLOW:
				return "skill/sk_mighty_blow";
			case SKILL_BERSERK_POWER:
				return "skill/sk_berserk_power";
			
			// NPC Ids
			case NPC_RUFUS:
				return "npc/rufus";
			case NPC_STORAGE:
				return "npc/storage";
			case NPC_OTES:
				return "npc/otes";
			case NPC_RIFTY:
				return "npc/rifty";
			case NPC_WORREN:
				return "npc/worren";
			case NPC_CARDEA:
				return "npc/cardea";
			case NPC_ERATO:
				return "npc/erato";
			case NPC_ATHEUS:
				return "npc/atheus";
			case NPC_BALEENG:
				return "npc/baleeng";
			case NPC_ADELIA:
				return "npc/adelia";
			case NPC_HURT_POPO:
				return "npc/hurt_popo";
			case NPC_RINO:
				return "npc/rino";
			case NPC_FREWO:
				return "npc/frewo";
			case NPC_SHAMAN:
				return "npc/shaman";
			case NPC_ARI:
				return "npc/ari";
			case NPC_ALTAR:
				return "npc/altar";
			case NPC_MAIL_BOX:
				return "npc/mail_box";
			
			// Status Icons
			case ICON_PROVOKED:
				return "icon/provoked";
			case ICON_SLOWED:
				return "icon/slowed";
			case ICON_STUNNED:
				return "icon/stunned";
			case ICON_CRITICAL_CHARGED:
				return "icon/critical_charged";
			case ICON_VENOMED:
				return "icon/venomed";
			case ICON_BERSERK_POWER:
				return "icon/berserk_power";
				
			// This default only ends the switch; the return after it supplies the fallback path.
			default:
				break;
		}
		return "dummy";
	}
	
	/**
	 * Returns a sound number that starts at 1; only the listed cases change it. Items, NPCs, maps
	 * and unlisted monsters such as GREEN_PLANT all get 1. The switch has no default, so adding a
	 * constant needs no change here. Example: MINURIS matches the MINU group and returns 10.
	 */
	public int getSound() {
		int sound = 1;
		switch(this) {
			case POPO:
			case ANGRY_POPO:
			case HERBAL_POPO:
			case POPO_BOSS:
				// ANGRY_POPO, HERBAL_POPO and POPO_BOSS share 9 with POPO. GIANT_HERBAL_POPO is
				// not listed, so it still returns 1.
				sound = 9;
				break;
			case MINU:
			case MINURIS:
				sound = 10;
				break;
			case SNAKE:
			case SNAKE_LORD:
				sound = 14;
				break;
			case ANT:
			case VITRESS:
				sound = 11;
				break;
			case FUNGY:
			case BIG_FUNGY_BOSS:
				sound = 12;
				break;
			case SPOOKY:
			case HOROBOO:
				sound = 13;
				break;
			case WARG:
			case STORMY_WARG:
				sound = 15;
				break;
			case DEADARUS:
				sound = 4;
				break;
			case RAGNAROTH:
				sound = 20;
				break;
			case SLIPPER:
			case GOLDEN_SLIPPER:
			case BABY_SLIPPER:
				sound = 16;
				break;
		}
		return sound;
	}
	
	/**
	 * Returns a tint for three armor constants and null for every other constant, so callers must
	 * check for null before applying it. Each call builds a new Color, so changing the returned
	 * object does not affect later calls.
	 */
	public Color getColorHaze() {
		switch(this) {
			case ARMOR_SLIMY:
				// The arguments are red, green, blue and alpha, each between 0 and 1. All three
				// hazes use alpha 0.25, which is a quarter opacity over the armor.
				return new Color(0.471f, 0.78f, 0.945f, 0.25f);
			case ARMOR_RUSTY:
				return new Color(0.373f, 0.153f, 0.11f, 0.25f);
			case ARMOR_STEEL_RIG:
				return new Color(0.161f, 0.31f, 0.522f, 0.25f);
			default:
				return null;
		}
	}
	
	/**
	 * Maps a map constant to its config path. MAP_THE_FUNGY_LAIR, MAP_STONE_PIT, MAP_ROCKY_VALLEY
	 * and MAP_ARENA have no case, and neither does any non-map constant; all of these log an error
	 * and return null, so callers must handle null.
	 */
	public String getConfigName() {
		switch(this) {
		// Maps
			case MAP_COAST_CAMP:
				return "map/coast_camp";
			case MAP_POPO_FIELD:
				return "map/popo_field";
			case MAP_QUIET_PLACE:
				return "map/quiet_place";
			case MAP_CLAW_FIELD:
				return "map/claw_field";
			case MAP_DESERT:
				return "map/desert";
			case MAP_OASIS:
				return "map/oasis";
			case MAP_GREEN_PATH:
				return "map/green_path";
			case MAP_THE_MOOR:
				return "map/the_moor";
			case MAP_GRASSLAND:
				return "map/grassland";
			case MAP_DARK_PATH:
				return "map/dark_path";
			case MAP_LORDS_CASTLE:
				return "map/lords_castle";
			case MAP_WILDHEIM:
				return "map/wildheim";
			case MAP_PVP:
				return "map/pvp";
			case MAP_ASHES:
				return "map/ashes";
			case MAP_DUNE:
				return "map/dune";
			case MAP_FLUFFY_LAND:
				return "map/fluffy_land";
			// After logging, control leaves the switch and reaches the null return below.
			default:
				Log.e(TAG, "No map config file defined");
		}
		return null;
	}
}
