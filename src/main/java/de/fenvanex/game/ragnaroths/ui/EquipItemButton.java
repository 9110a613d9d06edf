package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Hero;
import de.fenvanex.game.ragnaroths.Item;
import de.fenvanex.game.ragnaroths.Mark;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Equips the item on the hero, replacing whatever
 * occupies its slot, then reopens the listener panel.
 * </p>
 */
class EquipItemButton extends ButtonSprite {

	EquipItemButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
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
			// Frees the slot of the item's type first, so the later equip does not collide with
			// what was there.
			hero.unequipItem(itemData.getMark(Mark.TYPE));
			// Item leaves the equip panel before it is equipped.
			hero.getEquipPanel().removeItem(itemData);
			hero.equipItem(itemData);
			owner.close();
			// Closing and then entering the listener again rebuilds it with the new equipment.
			owner.listener.close();
			owner.listener.enter(GameScene.getInstance());
		}
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
