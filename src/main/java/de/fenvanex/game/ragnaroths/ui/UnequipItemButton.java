/*
 * Popup button that acts only on an event for which g() holds. It clears the hero's equipment by
 * the item's TYPE mark, closes the popup, then closes the listener panel and enters it again with
 * the game scene as the previous screen. Every event still goes on to the ButtonSprite handling.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Clears the hero's equipment slot of the item's
 * type, then reopens the listener panel.
 * </p>
 */
class UnequipItemButton extends ButtonSprite {

	UnequipItemButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, Hero hero, Item data) {
		super(x, y, texture, vbo);
		
		owner = parent;
		this.hero = hero;
		itemData = data;
	}

	final DetailPopup owner;
	private final Hero hero;
	private final Item itemData;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(event.g()) {
			// The slot is chosen by the item's TYPE mark, not by the item itself.
			hero.unequipItem(itemData.getMark(Mark.TYPE));
			owner.close();
			owner.listener.close();
			owner.listener.enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
