/*
 * Models the player hero: five equipment slots whose item marks are folded into every stat read
 * through the getMark override, so equipping immediately changes HP, attack, stats and granted
 * auto skills. Equipping and unequipping fill or clear a slot, report weapon, armor and shield
 * changes to the server, return removed items to the equip panel and rebuild the inherited
 * dropTable from the auto-skill marks. The override of a() adds energy regeneration and
 * repositions the weapon and shield sprites for the current direction and attack frame. One
 * Homunculus summon at a time is spawned from a summon stone, follows the hero's home and shares
 * healing. Free stat and skill points are derived from level and what has been spent rather than
 * stored, and a dead hero fades out before engage moves it to the camp map.
 */
package de.fenvanex.game.ragnaroths;

import android.util.Log;

import de.fenvanex.game.ragnaroths.equipment.ServerConnection;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.IdMapper;

import java.util.ArrayList;

public class Hero extends Combatant {
	private static final String LOG_TAG = Hero.class.getSimpleName();
	/**
	 * Raw list owned by the caller; it stays null until setInventory is called, and addToInventory
	 * needs it set.
	 */
	private ArrayList inventory;
	/**
	 * Receives each item taken out of a slot by unequipItem.
	 */
	private ItemDropper equipPanel;
	private ItemDropper inventoryPanel;
	public Item armor;
	public Item ring;
	public Item amulet;
	public Item shield;
	public Item weapon;
	public Creature lastTarget;
	/**
	 * The single active summon, or null; spawnSummon replaces it and despawnSummon clears it.
	 */
	public Homunculus summon;
	
	public Hero(Id id, String name, float x, float y) {
		super(id, x, y, 2, 10, 4);
		displayName = name;
		// The equip panel is built on the bag panel and the inventory panel on the pets panel,
		// both taken from the scene's layers at construction, so GameScene must already exist.
		equipPanel = new ItemDropper(GameScene.getInstance().getLayers().getBagPanel(), 88, 932, 93, 497);
		inventoryPanel = new ItemDropper(GameScene.getInstance().getLayers().getPetsPanel(), 609, 350, 78, 445);
	}
	
	@Override
	public void setup() {
		super.setup();
		// Auto skills need the marks set up by super.setup(), so the rebuild must come after it.
		rebuildAutoSkills();
	}
	
	@Override
	protected void a(float dt) {
		super.a(dt);
		// Runs after the superclass step, so energy and equipment sprites reflect this tick's
		// state.
		regenerate(dt);
		drawEquipment();
	}
	
	/**
	 * Clears dropTable and refills it with one SkillTile per auto-skill mark above zero, using the
	 * mark value as the int stored for that tile. Because the getMark override adds equipment
	 * bonuses, auto skills granted by worn items appear here, which is why equipItem, unequipItem
	 * and setup all call this. A mark of 0 or less leaves that skill out, and a value above
	 * Integer.MAX_VALUE would wrap in the (int) cast.
	 */
	private void rebuildAutoSkills() {
		dropTable.clear();
		
		long level = getMark(Mark.AUTO_SKILL_DOUBLE_STRIKE);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_DOUBLE_STRIKE, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_MAGNUS_STRIKE);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_MAGNUS_STRIKE, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_BASH);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_BASH, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_VAMPIRE_BITE);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_VAMPIRE_BITE, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_BREAKER);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_BREAKER, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_VITAL_SHOCKS);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_VITAL_SHOCK, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_POISON_CUT);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_POISON_CUT, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_MIGHTY_BLOW);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_MIGHTY_BLOW, 10, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_SUPER_CRIT);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_SUPER_CRIT, 0, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_30_ASPD_7_SEC);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_30_ASPD_7_SEC, 0, false), (int) level);
		}
		
		level = getMark(Mark.AUTO_SKILL_ASPD_DOUBLE);
		if (level > 0) {
			dropTable.put(new SkillTile(Id.SKILL_ASPD_DOUBLE, 0, false), (int) level);
		}
	}
	
	public void equipItem(Item item) {
		Log.wtf(LOG_TAG, "equipItem=" + item);
		// Slot codes: 70 weapon, 71 armor, 72 amulet, 73 ring, 74 shield. Any other type still
		// gets STATE 5 and triggers a rebuild. Only weapon, armor and shield equips are reported
		// to the server.
		switch ((int) item.getMark(Mark.TYPE)) {
		case 70:
			// The weapon is shrunk and attached as a child of the hero so drawEquipment can move
			// it relative to the body.
			item.setScale(0.1f);
			weapon = item;
			GameUtils.postAttachChild(this, weapon);
			// Payload is the item id and its CLASS mark joined by a colon, e.g. "<id>:3"; armor
			// and shield messages use the same form.
			ServerConnection.getInstance().sendPlayerMessage(this, "equip-weapon", item.id.toString() + ":" + item.getMark(Mark.CLASS));
			break;
		case 71:
			armor = item;
			// Armor tints the hero's flash with its id's color haze; unequipping armor resets it
			// to null.
			setFlashColor(item.id.getColorHaze());
			ServerConnection.getInstance().sendPlayerMessage(this, "equip-armor", item.id.toString() + ":" + item.getMark(Mark.CLASS));
			break;
		case 74:
			item.l(0.5f, 0.5f);
			shield = item;
			// Attached to the hero like the weapon, so it is drawn by drawEquipment.
			GameUtils.postAttachChild(this, shield);
			ServerConnection.getInstance().sendPlayerMessage(this, "equip-shield", item.id.toString() + ":" + item.getMark(Mark.CLASS));
			break;
		case 72:
			amulet = item;
			break;
		case 73:
			ring = item;
			break;
		}
		item.setMark(Mark.STATE, 5L);
		rebuildAutoSkills();
	}
	
	/**
	 * The item previously in the slot goes back to the equip panel. An empty slot adds nothing,
	 * but weapon, armor and shield still send their unequip message and auto skills are still
	 * rebuilt. Types outside 70 to 74 only trigger the rebuild.
	 */
	public void unequipItem(long type) {
		Log.wtf(LOG_TAG, "unequipItem=" + type);
		Item equip = null;
		switch ((int) type) {
		case 70:
			equip = weapon;
			weapon = null;
			ServerConnection.getInstance().sendPlayerMessage(this, "unequip-weapon");
			break;
		case 71:
			equip = armor;
			armor = null;
			setFlashColor(null);
			ServerConnection.getInstance().sendPlayerMessage(this, "unequip-armor");
			break;
		case 74:
			equip = shield;
			shield = null;
			ServerConnection.getInstance().sendPlayerMessage(this, "unequip-shield");
			break;
		case 72:
			equip = amulet;
			amulet = null;
			break;
		case 73:
			equip = ring;
			ring = null;
			break;
		}
		
		if (equip != null) {
			equipPanel.addItem(equip, false, true, true);
		}
		
		rebuildAutoSkills();
	}
	
	public void unequipAll() {
		// Clears the slots one by one, so the server gets three unequip messages and auto skills
		// are rebuilt five times.
		unequipItem(70L);
		unequipItem(71L);
		unequipItem(74L);
		unequipItem(72L);
		unequipItem(73L);
	}
	
	/**
	 * Any current summon is despawned first, so at most one exists. The new Homunculus gets the id
	 * mapped from the stone's id and copies the stone's stats; the pets panel then marks the stone
	 * as the selected pet, and the summon is logged in to the server.
	 */
	public void spawnSummon(Item summonStone) {
		despawnSummon();
		Homunculus h = new Homunculus(IdMapper.getInstance().getMappedId(summonStone.id), 0, 0, 2);
		h.copyStatsFrom(summonStone);
		this.summon = h;
		// summon() receives the hero before the panel and server are told about the new pet.
		summon.summon(this);
		GameScene.getInstance().getLayers().getPetsPanel().selectPet(summonStone);
		ServerConnection.getInstance().sendLogin(summon);
	}
	
	public void despawnSummon() {
		if (summon != null) {
			// Logout is sent only in a PvP world, while spawnSummon sends a login in every world.
			if (GameScene.getInstance().getWorld().isPvp()) {
				ServerConnection.getInstance().sendLogout(summon);
			}
			GameScene.getInstance().getLayers().getPetsPanel().returnPet();
			summon.vanish();
			// Cleared last, after vanish, so the pets panel and server still see the summon while
			// it is being removed.
			summon = null;
		}
	}
	
	@Override
	public void setHome(float x, float y) {
		super.setHome(x, y);
		
		// The summon only follows when its STATE is 2 and it has no target, so a fighting summon
		// keeps its spot; its home is scattered around the hero's new home through randomJitter
		// with 100.
		if ((summon != null) && (summon.getMark(Mark.STATE) == 2L) && (summon.getTarget() == null)) {
			summon.setHome(GameUtils.randomJitter(x, 100), GameUtils.randomJitter(y, 100));
		}
	}
	
	// Places weapon and shield sprites relative to the body for the current direction and attack frame.
	private void drawEquipment() {
		// Half of V() and W() are used as the origin that every offset below is added to.
		float width_2 = V() * 0.5f;
		float height_2 = W() * 0.5f;
		
		int dir = getDirection();
		// Directions n and n+8 share one pose. For 1, 3, 5 and 7 the alternate pose is used only
		// with a target and the exact lower value, so 9, 11, 13 and 15 always take the plain pose.
		// Directions 17 to 20 choose per frame by tile index 0 to 4; any other direction or tile
		// index leaves the sprites where they were.
		switch (dir) {
		case 0:
		case 8:
			GameUtils.applySpriteState(weapon, width_2 + 12, height_2 + 46, 195, 1f, 1f, 0f, 0f, 2);
			GameUtils.applySpriteState(shield, width_2, height_2 + 15, -6, 1f, 1f, 0f, 0f, 1);
			break;
		case 1:
		case 9:
			if ((getTarget() != null) && (getDirection() == 1)) {
				GameUtils.applySpriteState(weapon, width_2 + 20, height_2 - 1, 120, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 8, height_2 + 2, 4, -0.83f, 1f, -3, 10, -2);
			} else {
				GameUtils.applySpriteState(weapon, width_2 + 7, height_2 + 46, 198, 0.85f, 1f, 0f, 0f, 2);
				GameUtils.applySpriteState(shield, width_2 - 6, height_2 + 15, -6, 0.85f, 1f, 0f, 0f, 1);
			}
			break;
		case 2:
		case 10:
			GameUtils.applySpriteState(weapon, width_2 - 17, height_2 + 57, 184, -0.45f, 1f, 0f, 0f, -2);
			GameUtils.applySpriteState(shield, width_2 - 17, height_2 + 14, 6, -0.45f, 1f, 0f, 0f, -1);
			break;
		case 3:
		case 11:
			if ((getTarget() != null) && (getDirection() == 3)) {
				GameUtils.applySpriteState(weapon, width_2 - 18, height_2 - 11, 145, -1f, 1f, 0f, 0f, 3);
				GameUtils.applySpriteState(shield, width_2 + 20, height_2 - 3, -4, -0.83f, 1f, 3, -10, 1);
			} else {
				GameUtils.applySpriteState(weapon, width_2 - 17, height_2 + 54, 168, -0.85f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 - 5, height_2 + 20, -3, -0.83f, 1f, 3, -10, -1);
			}
			break;
		case 4:
		case 12:
			GameUtils.applySpriteState(weapon, width_2 - 12, height_2 + 54, 165, -1f, 1f, 0f, 0f, -2);
			GameUtils.applySpriteState(shield, width_2, height_2 + 20, 6, 1f, 1f, 0f, 0f, -1);
			break;
		case 5:
		case 13:
			if ((getTarget() != null) && (getDirection() == 5)) {
				GameUtils.applySpriteState(weapon, width_2 + 18, height_2 - 11, -145, 1f, 1f, 0f, 0f, 3);
				GameUtils.applySpriteState(shield, width_2 - 20, height_2 - 3, 4, -0.83f, 1f, -3, 10, 1);
			} else {
				GameUtils.applySpriteState(weapon, width_2 - 9, height_2 + 54, 162, -0.85f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 + 5, height_2 + 20, 3, -0.83f, 1f, -3, 10, -1);
			}
			break;
		case 6:
		case 14:
			GameUtils.applySpriteState(weapon, width_2 + 17, height_2 + 57, 176, -0.45f, 1f, 0f, 0f, -2);
			GameUtils.applySpriteState(shield, width_2 + 17, height_2 + 14, -6, -0.45f, 1f, 0f, 0f, -1);
			break;
		case 7:
		case 15:
			if ((getTarget() != null) && (getDirection() == 7)) {
				GameUtils.applySpriteState(weapon, width_2 - 20, height_2 - 1, -120, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 8, height_2 + 2, -4, -0.83f, 1f, 3, -10, -2);
			} else {
				GameUtils.applySpriteState(weapon, width_2 + 15, height_2 + 46, 192, 0.85f, 1f, 0f, 0f, 2);
				GameUtils.applySpriteState(shield, width_2 + 5, height_2 + 15, -6, 0.85f, 1f, 0f, 0f, 1);
			}
			break;
		case 17:
			switch (sprite.getCurrentTileIndex()) {
			case 0:
				GameUtils.applySpriteState(weapon, width_2 - 27, height_2 + 37, -140, -1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 + 5, height_2 + 3, 4, -0.83f, 1f, -3, 10, -2);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, width_2 - 23, height_2 + 36, -130, -1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 + 8, height_2 + 2, 4, -0.83f, 1f, -3, 10, -2);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, width_2 - 17, height_2 + 40, -115, -1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 + 14, height_2 + 5, 4, -0.83f, 1f, -3, 10, -2);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, width_2 + 30, height_2 - 6, 80, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 16, height_2 + 4, 4, -0.83f, 1f, -3, 10, -2);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, width_2 + 35, height_2 - 11, 90, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 18, height_2 + 3, 4, -0.83f, 1f, -3, 10, -2);
				break;
			}
			break;
		case 18:
			switch (sprite.getCurrentTileIndex()) {
			case 0:
				GameUtils.applySpriteState(weapon, width_2 - 47, height_2 + 63, -55, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 20, height_2 + 1, -4, -0.83f, 1f, 3, -10, 1);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, width_2 - 38, height_2 + 53, -40, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 20, height_2 - 3, -4, -0.83f, 1f, 3, -10, 1);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, width_2 - 23, height_2 + 51, -30, -1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 + 35, height_2 - 7, -4, -0.83f, 1f, 3, -10, 1);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, width_2 + 46, height_2 - 10, 100, -1f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 + 42, height_2 - 9, -4, -0.4f, 1f, 3, -10, -1);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, width_2 + 49, height_2 - 16, 110, -1f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 + 47, height_2 - 11, -4, -0.4f, 1f, 3, -10, -1);
				break;
			}
			break;
		case 19:
			switch (sprite.getCurrentTileIndex()) {
			case 0:
				GameUtils.applySpriteState(weapon, width_2 + 46, height_2 + 63, 55, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 20, height_2 + 1, 4, -0.83f, 1f, -3, 10, 1);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, width_2 + 38, height_2 + 53, 40, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 20, height_2 - 3, 4, -0.83f, 1f, -3, 10, 1);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, width_2 + 23, height_2 + 51, 30, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 35, height_2 - 7, 4, -0.83f, 1f, -3, 10, 1);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, width_2 - 46, height_2 - 10, -100, 1f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 - 42, height_2 - 9, 4, -0.4f, 1f, -3, 10, -1);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, width_2 - 49, height_2 - 16, -110, 1f, 1f, 0f, 0f, -2);
				GameUtils.applySpriteState(shield, width_2 - 46, height_2 - 11, 4, -0.4f, 1f, -3, 10, -1);
				break;
			}
			break;
		case 20:
			switch (sprite.getCurrentTileIndex()) {
			case 0:
				GameUtils.applySpriteState(weapon, width_2 + 27, height_2 + 37, 140, 1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 - 5, height_2 + 3, -4, -0.83f, 1f, 3, -10, -2);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, width_2 + 23, height_2 + 36, 130, 1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 - 8, height_2 + 2, -4, -0.83f, 1f, 3, -10, -2);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, width_2 + 17, height_2 + 40, 115, 1f, 1f, 0f, 0f, 1);
				GameUtils.applySpriteState(shield, width_2 - 14, height_2 + 5, -4, -0.83f, 1f, 3, -10, -2);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, width_2 - 30, height_2 - 6, -80, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 16, height_2 + 4, -4, -0.83f, 1f, 3, -10, -2);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, width_2 - 35, height_2 - 11, -90, 1f, 1f, 0f, 0f, -1);
				GameUtils.applySpriteState(shield, width_2 - 18, height_2 + 3, -4, -0.83f, 1f, 3, -10, -2);
				break;
			}
			break;
		}
	}
	
	@Override
	public void takeDamage(Creature monster, int damage, boolean crit, Id skill) {
		super.takeDamage(monster, damage, crit, skill);
	}
	
	// Splits the amount between hero and summon, limited by what each of them is missing.
	public void healShared(long amount) {
		if ((summon != null) && (summon.getMark(Mark.STATE) == 2L)) {
			// Missing health is the max (HP) minus the current value (HP_IS), both read through
			// getMark, so equipment and skill bonuses raise the max.
			long summonMissing = summon.getMark(Mark.HP) - summon.getMark(Mark.HP_IS);
			long heroMissing = getMark(Mark.HP) - getMark(Mark.HP_IS);
			
			if ( ((summonMissing >= amount / 2) && (heroMissing >= amount / 2)) ||
					((summonMissing < amount / 2) && (heroMissing < amount / 2)) ) {
				summon.heal(amount / 2);
				heal(amount / 2);
			} else if ( (summonMissing < amount / 2) && (heroMissing >= amount / 2) ) {
				summon.heal(summonMissing);
				heal(amount - summonMissing);
			} else if ( (summonMissing >= amount / 2) && (heroMissing < amount / 2) ) {
				summon.heal(amount - heroMissing);
				heal(heroMissing);
			}
		} else {
			heal(amount);
		}
	}
	
	/**
	 * energyTimer accumulates dt; once it passes 7 it adds energy if below ENERGY and resets to 0
	 * either way, so a full bar still restarts the count and any time past 7 is dropped.
	 */
	private void regenerate(double dt) {
		energyTimer += dt;

		if (energyTimer > 7) {
			if (getMark(Mark.ENERGY_IS) < getMark(Mark.ENERGY)) {
				addEnergy();
			}
			energyTimer = 0;
		}
	}
	
	@Override
	public void updateWhileDead(double dt) {
		if (getAlpha() > 0) {
			// The dead hero fades out over 8 seconds; only once it is invisible does engage take
			// it back to Coast Camp.
			float alpha = getAlpha() - (float) (dt / 8.0);
			// A large dt could push alpha below zero, which the clamp prevents; the next call then
			// sees 0 and reaches engage.
			if (alpha < 0) {
				alpha = 0;
			}
			b(alpha);
			return;
		}

		engage();
	}
	
	@Override
	public void engage() {
		// Moves to the Coast Camp map at 1152, 820, then passes a new CampReviveTask for this hero
		// through the activity.
		GameScene.getInstance().changeMap(Id.MAP_COAST_CAMP, 1152, 820, false);
		GameScene.getInstance().getActivity().n().a(new CampReviveTask(this));
	}

	/**
	 * Sums the points already spent on the five base stats. Worked example: STR_BASE 3 runs i = 2
	 * and 3, adding statRaiseCost(1) + statRaiseCost(2); a base of 1 adds nothing. Loop bounds
	 * come from the overridden getMark, so equipment bonuses on the base marks count as spent.
	 */
	public int statPointCost() {
		int cost = 0;

		// Stats start at 1, so only levels 2 and up cost points. Each level costs statRaiseCost
		// of the previous level.
		for (int i = 2; i <= getMark(Mark.STR_BASE); i++)
			cost += GameUtils.statRaiseCost(i - 1);
		for (int i = 2; i <= getMark(Mark.VIT_BASE); i++)
			cost += GameUtils.statRaiseCost(i - 1);
		for (int i = 2; i <= getMark(Mark.AGI_BASE); i++)
			cost += GameUtils.statRaiseCost(i - 1);
		for (int i = 2; i <= getMark(Mark.DEX_BASE); i++)
			cost += GameUtils.statRaiseCost(i - 1);
		for (int i = 2; i <= getMark(Mark.LUK_BASE); i++) {
			cost += GameUtils.statRaiseCost(i - 1);
		}

		return cost;
	}

	/**
	 * Adds the grades of all 24 skill marks; the long results are narrowed into the int sum by the
	 * compound assignment.
	 */
	public int skillPointsSpent() {
		int points = 0;

		// Each grade counts one point per level, so grade 3 costs 3 points.
		points += getMark(Mark.SKILL_DEFENSE_BOOST_GRADE);
		points += getMark(Mark.SKILL_DODGE_BOOST_GRADE);

		points += getMark(Mark.SKILL_ATTACK_BOOST_GRADE);
		points += getMark(Mark.SKILL_ACCURACY_BOOST_GRADE);

		points += getMark(Mark.SKILL_HEALTH_BOOST_GRADE);
		points += getMark(Mark.SKILL_FORCE_BOOST_GRADE);

		points += getMark(Mark.SKILL_CRITICAL_RATE_BOOST_GRADE);
		points += getMark(Mark.SKILL_CRITICAL_DAMAGE_BOOST_GRADE);

		points += getMark(Mark.SKILL_STRENGTH_BOOST_GRADE);
		points += getMark(Mark.SKILL_ATTACK_SPEED_BOOST_GRADE);

		points += getMark(Mark.SKILL_WALK_SPEED_BOOST_GRADE);
		points += getMark(Mark.SKILL_POWER_BOOST_GRADE);

		points += getMark(Mark.SKILL_DOUBLE_STRIKE_GRADE);
		points += getMark(Mark.SKILL_PROVOKE_GRADE);

		points += getMark(Mark.SKILL_MAGNUS_STRIKE_GRADE);
		points += getMark(Mark.SKILL_BASH_GRADE);

		points += getMark(Mark.SKILL_BREAKER_GRADE);
		points += getMark(Mark.SKILL_VAMPIRE_BITE_GRADE);

		points += getMark(Mark.SKILL_VITAL_SHOCK_GRADE);
		points += getMark(Mark.SKILL_SHIELD_SMASH_GRADE);

		points += getMark(Mark.SKILL_CRITICAL_CHARGE_GRADE);
		points += getMark(Mark.SKILL_POISON_CUT_GRADE);

		points += getMark(Mark.SKILL_MIGHTY_BLOW_GRADE);
		points += getMark(Mark.SKILL_BERSERK_POWER_GRADE);

		return points;
	}

	public void increaseStr() {
		// Base stats are capped at 120. A raise needs statRaiseCost of the current level in free
		// points, which matches what statPointCost charges for that step.
		if ((getMark(Mark.STR_BASE) < 120l) && (GameUtils.statRaiseCost(getMark(Mark.STR_BASE)) <= getMark(Mark.STAT_POINTS))) {
			// No points are deducted here: STAT_POINTS is derived, and raising the base raises
			// statPointCost, which lowers the free points on the next read.
			addToMark(Mark.STR_BASE, 1);
		}
	}

	public void increaseVit() {
		if ((getMark(Mark.VIT_BASE) < 120l) && (GameUtils.statRaiseCost(getMark(Mark.VIT_BASE)) <= getMark(Mark.STAT_POINTS))) {
			addToMark(Mark.VIT_BASE, 1);
		}
	}

	public void increaseAgi() {
		if ((getMark(Mark.AGI_BASE) < 120l) && (GameUtils.statRaiseCost(getMark(Mark.AGI_BASE)) <= getMark(Mark.STAT_POINTS))) {
			addToMark(Mark.AGI_BASE, 1);
		}
	}

	public void increaseDex() {
		if ((getMark(Mark.DEX_BASE) < 120l) && (GameUtils.statRaiseCost(getMark(Mark.DEX_BASE)) <= getMark(Mark.STAT_POINTS))) {
			addToMark(Mark.DEX_BASE, 1);
		}
	}

	public void increaseLuk() {
		if ((getMark(Mark.LUK_BASE) < 120l) && (GameUtils.statRaiseCost(getMark(Mark.LUK_BASE)) <= getMark(Mark.STAT_POINTS))) {
			addToMark(Mark.LUK_BASE, 1);
		}
	}
	
	@Override
	public long getMark(Mark name) {
		long value = super.getMark(name) + sumEquipmentBonus(name);
		switch (name) {
		case HP:
			long level = getMark(Mark.LV);
			// Worked example at LV 1: 11 * 11 * 0.7 - 9 = 75.7, rounded to 76; VIT 1 then adds 0.
			value += Math.round((level + 10) * (level + 10) * 0.7f - 9);
			value += Math.round((getMark(Mark.VIT) - 1) * 0.7f * (getMark(Mark.VIT) - 1));
			
			value += SkillTile.skillBaseValues.get(Id.SKILL_HEALTH_BOOST).ids[(int) getMark(Mark.SKILL_HEALTH_BOOST_GRADE)];
			// Percent scaling comes last, so it covers level, VIT and skill parts: 200 with
			// HP_BY_PERCENT 10 gives 220.
			value = (long) ((value / 100.0f) * (100 + getMark(Mark.HP_BY_PERCENT)));
			break;
		case ATK:
			value += SkillTile.skillBaseValues.get(Id.SKILL_ATTACK_BOOST).ids[(int) getMark(Mark.SKILL_ATTACK_BOOST_GRADE)];
			break;
		case DEF:
			value += SkillTile.skillBaseValues.get(Id.SKILL_DEFENSE_BOOST).ids[(int) getMark(Mark.SKILL_DEFENSE_BOOST_GRADE)];
			break;
		case DEX:
			// The five plain stats replace the summed value with base plus bonus, each of which is
			// again read through this method.
			value = getMark(Mark.DEX_BASE) + getMark(Mark.DEX_BONUS);
			break;
		case AGI:
			value = getMark(Mark.AGI_BASE) + getMark(Mark.AGI_BONUS);
			break;
		case VIT:
			value = getMark(Mark.VIT_BASE) + getMark(Mark.VIT_BONUS);
			break;
		case LUK:
			value = getMark(Mark.LUK_BASE) + getMark(Mark.LUK_BONUS);
			break;
		case STR:
			value = getMark(Mark.STR_BASE) + getMark(Mark.STR_BONUS);
			break;
		case ACCURACY:
			// ACCURACY keeps the summed value, adds 8 and the accuracy skill's table value.
			value = SkillTile.skillBaseValues.get(Id.SKILL_ACCURACY_BOOST).ids[(int) getMark(Mark.SKILL_ACCURACY_BOOST_GRADE)] + (value + 8);
			break;
		case DODGE:
			value += SkillTile.skillBaseValues.get(Id.SKILL_DODGE_BOOST).ids[(int) getMark(Mark.SKILL_DODGE_BOOST_GRADE)];
			break;
		case CRIT:
			value += SkillTile.skillBaseValues.get(Id.SKILL_CRITICAL_RATE_BOOST).ids[(int) getMark(Mark.SKILL_CRITICAL_RATE_BOOST_GRADE)];
			break;
		case CRIT_MULTI:
			value += SkillTile.skillBaseValues.get(Id.SKILL_CRITICAL_DAMAGE_BOOST).ids[(int) getMark(Mark.SKILL_CRITICAL_DAMAGE_BOOST_GRADE)];
			break;
		case ASPD:
			value += SkillTile.skillBaseValues.get(Id.SKILL_ATTACK_SPEED_BOOST).ids[(int) getMark(Mark.SKILL_ATTACK_SPEED_BOOST_GRADE)];
			// A stun sets attack speed to 0 regardless of bonuses; walk speed below does the same.
			if (getMark(Mark.STATUS_STUN) > 0) {
				value = 0;
			}
			break;
		case WSPD:
			value += SkillTile.skillBaseValues.get(Id.SKILL_WALK_SPEED_BOOST).ids[(int) getMark(Mark.SKILL_WALK_SPEED_BOOST_GRADE)];
			if (getMark(Mark.STATUS_STUN) > 0) {
				value = 0;
			}
			break;
		case ENERGY:
			value += SkillTile.skillBaseValues.get(Id.SKILL_FORCE_BOOST).ids[(int) getMark(Mark.SKILL_FORCE_BOOST_GRADE)];
			break;
		case STR_BONUS:
			// Under berserk the bonus so far is replaced by a quarter of the base, not added to
			// it: STR_BASE 40 gives 10. The skill value and the items' plain STR marks are then
			// added.
			if (getMark(Mark.STATUS_BERSERK_POWER) > 0) {
				value = (long) (getMark(Mark.STR_BASE) * 0.25f);
			}
			
			value += SkillTile.skillBaseValues.get(Id.SKILL_STRENGTH_BOOST).ids[(int) getMark(Mark.SKILL_STRENGTH_BOOST_GRADE)];
			value += sumEquipmentBonus(Mark.STR);
			break;
		case AGI_BONUS:
			if (getMark(Mark.STATUS_BERSERK_POWER) > 0) {
				value = (long) (getMark(Mark.AGI_BASE) * 0.25f);
			}
			if (getMark(Mark.AGI_FOR_8LUK) > 0) {
				// Adds one AGI per 8 base LUK, so LUK_BASE 20 adds 2.
				value += getMark(Mark.LUK_BASE) / 8;
			}
			
			value += sumEquipmentBonus(Mark.AGI);
			break;
		case DEX_BONUS:
			if (getMark(Mark.STATUS_BERSERK_POWER) > 0) {
				value = (long) (getMark(Mark.DEX_BASE) * 0.25f);
			}
			
			value += sumEquipmentBonus(Mark.DEX);
			break;
		case VIT_BONUS:
			if (getMark(Mark.STATUS_BERSERK_POWER) > 0) {
				value = (long) (getMark(Mark.VIT_BASE) * 0.25f);
			}
			
			value += sumEquipmentBonus(Mark.VIT);
			break;
		case LUK_BONUS:
			if (getMark(Mark.STATUS_BERSERK_POWER) > 0) {
				value = (long) (getMark(Mark.LUK_BASE) * 0.25f);
			}
			
			value += sumEquipmentBonus(Mark.LUK);
			break;
		case STAT_POINTS:
			// Free stat points are the level's total minus what the raised bases cost, so they
			// always follow the current bases and level.
			value = GameUtils.totalStatPointsForLevel(getMark(Mark.LV)) - statPointCost();
			break;
		case SKILL_POINTS:
			// Level plus the stored and item value, minus all skill grades already taken.
			value = getMark(Mark.LV) + value - skillPointsSpent();
			break;
		}
		return value;
	}

	/**
	 * Marks in the first group describe the item itself, such as its type, requirements, level or
	 * amount, so they are never added to the hero. Every other mark is the total over all filled
	 * slots, with empty slots contributing nothing.
	 */
	private long sumEquipmentBonus(Mark name) {
		long value = 0;
		switch (name) {
		case STATE:
		case TYPE:
		case REQ_VIT:
		case REQ_LUK:
		case REQ_DEX:
		case REQ_AGI:
		case REQ_STR:
		case REQ_LV:
		case REQ_ARMOR:
		case REQ_WEAPON:
		case REQ_SHIELD:
		case REQ_GLOVES:
		case REQ_HEADGEAR:
		case REQ_SHOES:
		case UPGRADE_LV:
		case CLASS:
		case AMOUNT:
		case LV:
		case SLOTS:
			break;
		default:
			if (weapon != null)
				value += weapon.getMark(name);
			if (armor != null)
				value += armor.getMark(name);
			if (shield != null)
				value += shield.getMark(name);
			if (amulet != null)
				value += amulet.getMark(name);
			if (ring != null)
				value += ring.getMark(name);
			break;
		}
		return value;
	}
	
	public ItemDropper getEquipPanel() {
		return equipPanel;
	}

	public ItemDropper getInventoryPanel() {
		return inventoryPanel;
	}

	public ArrayList getInventory() {
		return inventory;
	}

	public void setInventory(ArrayList inventory) {
		// Keeps the given list itself, so later changes to it by the caller show up here.
		this.inventory = inventory;
	}
	
	public void addToInventory(Item item) {
		// The item is added before updateAll, so the refresh sees it; the refresh is skipped when
		// no world is loaded.
		inventory.add(item);
		if (GameScene.getInstance().getWorld() != null) {
			GameScene.getInstance().getWorld().updateAll();
		}
	}
}
