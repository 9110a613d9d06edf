/*
 * Avatar is a Creature that carries up to three equipment items: a weapon, a shield and armor.
 * equipItem turns an "id:class" string into an item, clears the matching slot through unequipItem,
 * then either attaches the item as a child (weapon, shield) or applies its haze colour (armor).
 * The override of a runs the superclass's a and then positionItems. positionItems places the
 * weapon and shield relative to half of V() and W(), chosen by direction and, for directions 17 to
 * 20, by the sprite's current tile index. The three slot fields are the state that equip, unequip
 * and positioning share.
 */
package de.fenvanex.game.ragnaroths.equipment;

import android.util.Log;

import de.fenvanex.game.ragnaroths.EntityBootstrap;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.Creature;
import de.fenvanex.game.ragnaroths.util.GameUtils;

public class Avatar extends Creature {

	/**
	 * Log tag taken from the simple class name, so it follows renames of the class.
	 */
	private static final String TAG = Avatar.class.getSimpleName();
	/**
	 * Each slot holds at most one item and is null while empty: initially, and again after
	 * unequipItem clears it.
	 */
	private Item weapon;
	private Item shield;
	private Item armor;

	
	// ===========================================================
	// Constructors
	// ===========================================================

	public Avatar(Id id, String name, float pX, float pY, long state, int type, int direction) {
		super(id, pX, pY, state, type, direction);
		// displayName is assigned only after the superclass constructor has run.
		this.displayName = name;
	}

	// ===========================================================
	// Update Logic
	// ===========================================================
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Items are repositioned on every call, after super.a, so their placement follows the
		// direction and tile index current at that point.
		positionItems();
	}
	
	// ===========================================================
	// equip and unequip functions
	// ===========================================================
	public void equipItem(String itemString) {
		Log.wtf(TAG, "equipItem=" + itemString);
		// The string must split into exactly two parts, for example "NAME:2" gives the id "NAME"
		// and the class 2. Input like "a:b:c" or a string without a colon is ignored without
		// logging an error.
		String[] parts = itemString.split(":");
		if(parts.length == 2){
			try {
				// An unknown id makes Id.valueOf throw IllegalArgumentException. A non-numeric
				// class makes Long.valueOf throw NumberFormatException, a subclass of it. Both
				// reach the same catch and log the same "not found" message.
				Id itemId = Id.valueOf(parts[0]);
				long itemClass = Long.valueOf(parts[1]);
				Item item = EntityBootstrap.createDefault(itemId);
				item.setMark(Mark.CLASS, itemClass);
				// Any item already in the same slot is removed first. Without this, the old weapon
				// or shield would stay attached to the avatar after its field is overwritten.
				unequipItem(item.getMark(Mark.TYPE));
				
				// The TYPE mark picks the slot: 70 is the weapon, 71 the armor and 74 the shield.
				// Any other type fills no slot and is not attached.
				switch((int) item.getMark(Mark.TYPE)){
				case 70:
					item.v(0.1f); weapon = item;
					GameUtils.postAttachChild(this, weapon);
					break;
				case 71:
					armor = item; 
					// The armor is never attached as an entity; only its haze colour is applied to
					// the avatar.
					setFlashColor(item.id.getColorHaze());
					break;
				case 74:
					item.l(0.5f, 0.5f); shield = item;
					GameUtils.postAttachChild(this, shield);
					break;
				default:
				}
				// Every successfully parsed item gets STATE 5, including items whose type matched
				// no slot.
				item.setMark(Mark.STATE, 5L);
			} catch (IllegalArgumentException e){
				Log.e(TAG,"ERROR:" + parts[0] + " not found");
			}
		}
	}
	
	/**
	 * Takes the same type codes as equipItem's switch. Any other value changes nothing.
	 */
	public void unequipItem(long type) {
		Log.wtf(TAG, "unequipItem=" + type);
		switch((int) type){
		case 70:
			// This also runs when the slot is empty, so postDetachEntity receives null.
			GameUtils.postDetachEntity(weapon);
			weapon = null;
			break;
		case 71:
			// Passing null clears the haze that the armor set up when it was equipped.
			setFlashColor(null);
			armor = null;
			break;
		case 74:
			GameUtils.postDetachEntity(shield);
			shield = null;
			break;
		default:
		}		
	}
	
	// ===========================================================
	// position items according to direction and animation frame
	// ===========================================================
	private void positionItems() {
		// Every placement below is an offset from w2 and h2, so the item positions scale with V()
		// and W().
		float w2 = V() * 0.5f;
		float h2 = W() * 0.5f;
		// Each direction 0 to 7 shares its placement with the direction 8 higher. Directions 16,
		// any value above 20 and negative values leave the items where they were last placed.
		switch(getDirection()){
		case 0:
		case 8:
			// applySpriteState is called even when weapon or shield is null.
			GameUtils.applySpriteState(weapon, w2 + 12, h2 + 46, 195, 1, 1, 0, 0, 2);        
			GameUtils.applySpriteState(shield, w2 + 0, h2 + 15, -6, 1, 1, 0, 0, 1);
			break;
		case 1:			
		case 9:
			// The alternate pose is used only when there is a target and the direction is exactly
			// 1. For example, direction 9 with a target still takes the else branch.
			if(getTarget() != null && getDirection() == 1){
				GameUtils.applySpriteState(weapon,  	w2 + 20, h2 -  1, 120, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield,   w2 + 8,  h2 +  2,   4,-.83f, 1,-3,10, -2);
			} else {
				GameUtils.applySpriteState(weapon, w2 + 7, h2 + 46, 198, .85f, 1, 0, 0, 2);        
				GameUtils.applySpriteState(shield, w2 -6, h2 + 15, -6, .85f, 1, 0, 0, 1);
			}
			break;
		case 2:
		case 10:
			GameUtils.applySpriteState(weapon,  	w2 -17, h2 + 57, 184,  -.45f,    1, 0, 0, -2);
			GameUtils.applySpriteState(shield,  	w2 -17, h2 + 14,   6,  -.45f,    1, 0, 0, -1);
			break;
		case 3:
		case 11:
			if(getTarget() != null && getDirection() == 3){
				// This target pose is mirrored by direction 5's: the w2 offset, the third argument
				// and the shield's sixth and seventh arguments flip sign (w2-18 and 145 here,
				// w2+18 and -145 there).
				GameUtils.applySpriteState(weapon,  	w2 -18, h2 - 11, 145, -1, 1, 0, 0, 3);
				GameUtils.applySpriteState(shield,  	w2 +20, h2 -  3,  -4,-.83f, 1, 3,-10, 1);
			} else {
				GameUtils.applySpriteState(weapon,  	w2 -17, h2 + 54, 168, -.85f, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield,  	w2 - 5, h2 + 20,  -3,-.83f, 1, 3, -10, -1);
			}
			break;
		case 4:
		case 12:
			GameUtils.applySpriteState(weapon,  	w2 -12, h2 + 54, 165, -1,    1, 0, 0, -2);
			GameUtils.applySpriteState(shield,  	w2 + 0, h2 + 20,    6,  1,    1, 0, 0, -1);
			break;
		case 5:
		case 13:
			if(getTarget() != null && getDirection() == 5){
				GameUtils.applySpriteState(weapon, w2 +18, h2 - 11,-145,  1, 1, 0, 0, 3);
				GameUtils.applySpriteState(shield, w2 -20, h2 - 3,    4,-.83f, 1, -3, 10, 1);
			} else {
				GameUtils.applySpriteState(weapon,  	w2 - 9, h2 + 54, 162, -.85f, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield,  	w2 + 5, h2 + 20,  3,-.83f, 1, -3, 10, -1);
			}
			break;
		case 6:	
		case 14:
			GameUtils.applySpriteState(weapon,  	w2 +17, h2 + 57, 176, -.45f,    1, 0, 0, -2);
			GameUtils.applySpriteState(shield,  	w2 +17, h2 + 14,  -6,  -.45f,    1, 0, 0, -1);
			break;
		case 7:
		case 15:
			if(getTarget() != null && getDirection() == 7){
				GameUtils.applySpriteState(weapon,  	w2 -20, h2 - 1,-120 ,  1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield,  	w2 - 8, h2 + 2,   -4,-.83f, 1, 3, -10, -2);
			} else {
				GameUtils.applySpriteState(weapon, w2 +15, h2 + 46,  192,  .85f, 1, 0, 0, 2);        
				GameUtils.applySpriteState(shield, w2 + 5, h2 + 15,   -6,  .85f, 1, 0, 0, 1);
			}
			break;
		case 17:
			// For directions 17 to 20, placement depends on the sprite's current tile index. Only
			// indices 0 to 4 are handled, so other frames keep the previous frame's placement.
			switch(sprite.getCurrentTileIndex()){
			case 0:
				GameUtils.applySpriteState(weapon,  	w2-27, h2 + 37,-140, -1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield,  	w2 + 5, h2 +  3,  4,-.83f, 1, -3, 10, -2);
				break;
			case 1:
				GameUtils.applySpriteState(weapon,  	w2-23, h2 + 36,-130, -1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield,  	w2 + 8, h2 +  2,  4,-.83f, 1, -3, 10, -2);
				break;
			case 2:
				GameUtils.applySpriteState(weapon,  	w2-17, h2 + 40,-115, -1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield,  	w2 + 14, h2 +  5,  4,-.83f, 1, -3, 10, -2);
				break;
			case 3:
				// From tile 3 onward the weapon moves to the other side: the w2 offset turns
				// positive and the third argument goes from -115 to 80.
				GameUtils.applySpriteState(weapon,  	w2+30, h2 - 6,  80, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield,  	w2 + 16, h2 +  4,  4,-.83f, 1, -3, 10, -2);
				break;
			case 4:
				GameUtils.applySpriteState(weapon,  	w2+35, h2 - 11,  90, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield,  	w2 + 18, h2 +  3,  4,-.83f, 1, -3, 10, -2);
				break;
				default:
				}
			break;
		case 18:
			switch(sprite.getCurrentTileIndex()){
			case 0:
				GameUtils.applySpriteState(weapon,  	w2-47, h2 + 63, -55, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 + 20, h2 +  1, -4,-.83f, 1, 3, -10, 1);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, w2-38, h2 + 53, -40, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 + 20, h2 -  3, -4,-.83f, 1, 3, -10, 1);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, w2-23, h2 + 51, -30, -1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 + 35, h2 -  7, -4,-.83f, 1, 3, -10, 1);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, w2+46, h2 - 10,  100,-1, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield, w2 + 42, h2 - 9, -4, -.4f, 1, 3, -10, -1);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, w2+49, h2 - 16, 110, -1, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield, w2 + 47, h2 -  11, -4, -.4f, 1, 3, -10, -1);
				break;
				default:
				}
			break;
		case 19:
			switch(sprite.getCurrentTileIndex()){
			// Direction 19 is nearly the mirror of 18: weapon and shield offsets from w2 and the
			// third argument change sign. In frame 0 the weapon is at w2-47 and -55 for direction
			// 18, but at w2+46 and 55 here.
			case 0:
				GameUtils.applySpriteState(weapon, w2 + 46, h2 + 63, 55, 1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 - 20, h2 +  1, 4,-.83f, 1, -3, 10, 1);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, w2 + 38, h2 + 53, 40, 1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 - 20, h2 -  3, 4,-.83f, 1, -3, 10, 1);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, w2 + 23, h2 + 51, 30, 1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 - 35, h2 -  7, 4,-.83f, 1, -3, 10, 1);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, w2-46, h2 - 10,  -100, 1, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield, w2 - 42, h2 - 9, 4, -.4f, 1, -3, 10, -1);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, w2-49, h2 - 16, -110, 1, 1, 0, 0, -2);
				GameUtils.applySpriteState(shield, w2 - 46, h2 -  11, 4, -.4f, 1, -3, 10, -1);
				break;
				default:
				}
			break;
		case 20:
			// Direction 20 mirrors 17 exactly in every frame. For example, in frame 0 direction 17
			// has w2-27 and -140, while this case has w2+27 and 140, with the shield's w2 offset
			// and its third, sixth and seventh arguments also sign-flipped.
			switch(sprite.getCurrentTileIndex()){
			case 0:
				GameUtils.applySpriteState(weapon, w2 + 27, h2 + 37, 140, 1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield, w2 - 5, h2 +  3, -4,-.83f, 1, 3, -10, -2);
				break;
			case 1:
				GameUtils.applySpriteState(weapon, w2 + 23, h2 + 36, 130, 1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield, w2 - 8, h2 +  2, -4,-.83f, 1, 3, -10, -2);
				break;
			case 2:
				GameUtils.applySpriteState(weapon, w2 + 17, h2 + 40, 115, 1, 1, 0, 0, 1);
				GameUtils.applySpriteState(shield, w2 - 14, h2 +  5, -4,-.83f, 1, 3, -10, -2);
				break;
			case 3:
				GameUtils.applySpriteState(weapon, w2 - 30, h2 - 6,  -80, 1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 - 16, h2 +  4, -4,-.83f, 1, 3, -10, -2);
				break;
			case 4:
				GameUtils.applySpriteState(weapon, w2 - 35, h2 - 11,  -90, 1, 1, 0, 0, -1);
				GameUtils.applySpriteState(shield, w2 - 18, h2 +  3, -4,-.83f, 1, 3, -10, -2);
				break;
				default:
				}
			break;
		default:
			break;
		}
	}

	
}
