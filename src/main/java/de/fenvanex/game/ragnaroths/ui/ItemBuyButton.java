package de.fenvanex.game.ragnaroths.ui;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Buy button inside a ShopItemPanel. A qualifying touch opens the purchase dialog with this item's
 * title, cost and pairs, plus the panel's owning ShopScene.
 */
class ItemBuyButton extends ButtonSprite {
	final ShopItemPanel panel;
	private final String title;
	private final int cost;
	private final Pair[] pairs;

	ItemBuyButton(ShopItemPanel panel, float x, float y, org.andengine.opengl.texture.a.c textureRegion, VertexBufferObjectManager vbo, String title, int cost, Pair[] pairs) {
		super(x, y, textureRegion, vbo);
		this.panel = panel;
		this.title = title;
		this.cost = cost;
		this.pairs = pairs;
	}

	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		// The dialog opens only when event.g() holds; the event is always passed on to the
		// superclass.
		if (event.g())
			GameScene.getInstance().getLayers().getDetailPopup().showShop(title, cost, pairs, panel.owner);
		return super.a(event, pX, pY);
	}
}
