/*
 * Starts an in-app purchase of one product: when an event passes the g() check, BillingManager's
 * helper receives the game activity, productId, 333 and a PurchaseListener bound to this button.
 */
package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class PurchaseButton extends ButtonSprite {
	final GoldPack owner;
	private final String productId;

	PurchaseButton(GoldPack owner, float x, float y, org.andengine.opengl.texture.a.c textureRegion, VertexBufferObjectManager vbo, String productId) {
		super(x, y, textureRegion, vbo);
		this.owner = owner;
		this.productId = productId;
	}

	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		if (event.g())
			com.android.vending.billing.BillingManager.getInstance().getHelper().a(GameScene.getInstance().getActivity(), productId, 333, new PurchaseListener(this));
		// Reached for every event, so the superclass sees it whether or not a purchase began.
		return super.a(event, pX, pY);
	}
}
