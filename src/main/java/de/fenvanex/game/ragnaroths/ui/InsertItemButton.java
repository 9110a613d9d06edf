package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.a.a_2;

/**
 * <p>
 * Button on {@link DetailPopup}. Closes the popup and its listener and opens the
 * equipment panel with the item.
 * </p>
 */
class InsertItemButton extends ButtonSprite {

	InsertItemButton(DetailPopup parent, float x, float y, org.andengine.opengl.texture.a.c texture,
			org.andengine.opengl.vbo.d vbo, Item data) {
		super(x, y, texture, vbo);
		
		owner = parent;
		itemData = data;
	}

	/**
	 * owner.listener is closed without a check, so it must be set whenever this button can be
	 * pressed.
	 */
	final DetailPopup owner;
	private final Item itemData;
	
	@Override
	public boolean a(a_2 event,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The popup and its listener are closed before the equipment panel opens.
		if(event.g()) {
			owner.close();
			owner.listener.close();
			GameScene.getInstance().getLayers().getEquipmentPanel().enter(GameScene.getInstance());
			// The item is given after enter, so it is set on the equipment panel once it is open.
			GameScene.getInstance().getLayers().getEquipmentPanel().selectItem(itemData);
		}
		// The event is still passed on after both closes, so the base button handles the touch as
		// usual.
		return super.a(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
