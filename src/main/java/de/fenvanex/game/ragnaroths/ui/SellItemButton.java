package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Updates the item, then reopens the listener panel.
 * </p>
 */
class SellItemButton extends ButtonSprite {

	SellItemButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, Item data) {
		super(x, y, texture, vbo);
		
		owner = parent;
		itemData = data;
	}

	final DetailPopup owner;
	private final Item itemData;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(event.g()) {
			// The item is sold before the panels reopen.
			itemData.sell();
			
			owner.close();
			owner.listener.close();
			// Entering the listener again rebuilds it after the change.
			owner.listener.enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
