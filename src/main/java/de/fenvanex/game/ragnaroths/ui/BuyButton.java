package de.fenvanex.game.ragnaroths.ui;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.EntityBootstrap;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Pays the cost from the gold stack and puts each
 * listed item into the bag, then closes the popup.
 * </p>
 */
class BuyButton extends ButtonSprite {

	/**
	 * Each list entry needs an Id first and an Integer second; anything else fails the casts on
	 * purchase.
	 */
	BuyButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, Item gold, int cost, Pair[] list) {
		super(x, y, texture, vbo);
		
		owner = parent;
		this.gold = gold;
		this.cost = cost;
		this.list = list;
	}

	final DetailPopup owner;
	private final Item gold;
	private final int cost;
	private final Pair[] list;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(event.g()) {
			// Each pair is an item id and how many of it come in the bundle; nothing is given
			// unless the coins could be taken.
			if (gold.consumeAmount(cost)) {
				for (Pair pair : list) {
					Item item = EntityBootstrap.createDefault((Id) pair.first);
					item.setMark(Mark.AMOUNT, (Integer) pair.second);
					GameScene.getInstance().getPlayer().getEquipPanel().addItem(item, true, true, true);
				}
				GameScene.getInstance().sounds.playSound(52);
			}
			// The popup closes whether or not the coins could be taken, so a failed purchase gives
			// no item and plays no sound.
			owner.close();
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
