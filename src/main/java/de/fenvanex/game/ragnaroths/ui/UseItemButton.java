/*
 * Button on a DetailPopup that, for events where g() is true, uses its item with the stored hero,
 * then closes the popup and after it the popup's listener; super.a receives every event and
 * supplies the return value.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Item;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

class UseItemButton extends ButtonSprite {

	UseItemButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, Item data, Hero hero) {
		super(x, y, texture, vbo);
		
		owner = parent;
		itemData = data;
		this.hero = hero;
	}

	final DetailPopup owner;
	private final Item itemData;
	private final Hero hero;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(event.g()) {
			// The same hero is passed as both arguments of use.
			itemData.use(hero, hero);
			owner.close();
			owner.listener.close();
			// The listener is entered again so it shows the state after use.
			owner.listener.enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
