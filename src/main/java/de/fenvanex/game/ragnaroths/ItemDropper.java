package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.ui.Screen;

import de.fenvanex.game.ragnaroths.util.GameUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.util.modifier.a.b;

/**
 * Holds loose items in a rectangle of the owner screen, merges stacks of the same id and places
 * items inside the bounds.
 */
public class ItemDropper {
	
	private final static String TAG = ItemDropper.class.getSimpleName();
	private ArrayList items = new ArrayList();
	private Screen owner;
	public int left;
	public int width;
	public int top;
	public int height;
	
	/**
	 * Create an item dropper covering the given area.
	 */
	public ItemDropper(Screen o, int l, int w, int t, int h) {
		this.owner = o;
		this.left = l;
		this.width = w;
		this.top = t;
		this.height = h;
	}
	
	/**
	 * Add an item into the dropper.
	 * @param item The item to be added.
	 * @param message True if a pickup message is shown.
	 * @param randomPosition True if the item is go into a random position in the dropper.
	 * @param animate True if a pop up animation is played on the item.
	 */
	public void addItem(Item item, boolean message, boolean randomPosition, boolean animate) {
		boolean combined = false;
		Item target = item;
		
		// Handle stackable items
		if(item.getMark(Mark.TYPE) == 41 || item.getMark(Mark.TYPE) == 51 || item.getMark(Mark.TYPE) == 61) {
			Iterator i = items.iterator();
			while(i.hasNext()) {
				Item existingItem = (Item) i.next();
				// Each matching entry gets the amount added, so if duplicates exist the amount is
				// counted more than once.
				if(existingItem.id == item.id) {
					existingItem.addToMark(Mark.AMOUNT, item.getMark(Mark.AMOUNT));
					combined = true;
					target = existingItem; // We will do animation on the old item instead.
				}
			}
		} 
		
		// Handle new items
		if(!combined) {
			// State 4 and moving marks a freshly dropped item; the following calls reset its
			// appearance before it is placed.
			item.setMark(Mark.STATE, 4);
			item.stationary = false; // Make sure the item is moving.
			item.container = this;
			item.l(0.5f, 0.5f);
			item.j(0);
			item.o(1);
			item.r(0);
			if(randomPosition) {
				// The random point is clamped so the whole sprite stays inside the area, not just
				// its centre.
				clampPosition(item, left + (float) Math.random() * width, top + (float) Math.random() * height);
			}
			items.add(item);
			
			GameUtils.postAttachChild(owner, item);
			GameScene.getInstance().getLayers().assignItem(item);
		}
		
		// Handle messaging
		if(message) {
			// The message uses the incoming item, so the amount shown is the amount picked up, not
			// the new stack total.
			Quest.onItemPicked(item);
			if(item.getMark(Mark.AMOUNT) > 1) {
				GameScene.getInstance().getLayers().showMessage(item.getMark(Mark.AMOUNT) + "x " + GameUtils.describeItem(item));
			} else {
				GameScene.getInstance().getLayers().showMessage(GameUtils.describeItem(item));
			}
		}
		
		// Any pop up animation?
		if(animate) {
			// A stack gets a brief shrink-and-grow pulse; a single item scales up from zero.
			if(target.getMark(Mark.AMOUNT) > 1) {
				// Add a just little bit shine up and down.
				org.andengine.entity.modifier.k small = new org.andengine.entity.modifier.k(0.2f, 1, 0.8f, org.andengine.util.modifier.a.d.a());
				org.andengine.entity.modifier.k big = new org.andengine.entity.modifier.k(0.3f, 0.8f, 1, b.a());
				target.a(new org.andengine.entity.modifier.l(small, big));
			} else {
				// The simplest way to do a pop up.
				org.andengine.entity.modifier.k sprinkle = new org.andengine.entity.modifier.k(1.1f, 0, 1, org.andengine.util.modifier.a.h.a());
				target.a(sprinkle);
			}
		}
		
	}
	
	public void removeItem(Item item) {
		items.remove(item);
		
		// Detaching is posted rather than done now, so it can be requested while the scene is
		// updating.
		GameUtils.postDetachEntity(item);
	}
	
	/**
	 * Move the item to the given position, kept inside the dropper's area.
	 */
	public void clampPosition(Item item, float left, float top) {
		// The sprite is created first because its size is needed to clamp the position.
		item.createSprite();
		// Half sizes are used since the item is placed by its centre; for width 40 in an area from
		// 0 to 200, x stays between 20 and 180.
		float w = item.V()*0.5f;
		float h = item.W()*0.5f;
		
		if(left < this.left + w) {
			left = this.left + w;
		} else if (left > this.left + this.width - w) {
			left = this.left + this.width - w;
		}
		
		if(top < this.top + h) {
			top = this.top + h;
		} else if (top > this.top + this.height - h) {
			top = this.top + this.height - h;
		}
		
		item.d(left, top);
	}
	
	public Item findItemWithMark(Id id, Mark mark) {
		Iterator it = items.iterator();
		while(it.hasNext()) {
			Item i = (Item) it.next();
			// Only the first match is returned; a mark of zero or less counts as absent.
			if(i.id == id && i.getMark(mark) > 0) {
				return i;
			}
		}
		return null;
	}
	
	public Item findItem(Id id) {
		Iterator it = items.iterator();
		while(it.hasNext()) {
			Item i = (Item) it.next();
			if(i.id == id) {
				return i;
			}
		}
		return null;
	}
	
	

	/**
	 * The live list is returned, so changes made by callers affect the dropper.
	 */
	public ArrayList getItems() {
		return items;
	}
}
