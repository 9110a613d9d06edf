package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * One gold pack of the shop: a purchase button for the app store product, labelled with the coins
 * it brings beside a gold coin.
 */
class GoldPack extends Entity {
	private ButtonSprite purchaseButton;

	/**
	 * coins is only displayed; what a purchase gives depends on productId, so the two must agree.
	 */
	public GoldPack(ShopScene owner, float x, float y, final String productId, final int coins) {
		super(x, y);
		final org.andengine.opengl.texture.a.f buttonTexture = TextureManager.getInstance().getTiledTexture("gui/button", 2, 1);
		// The pack takes the size of the button texture, like a ShopItemPanel.
		f(buttonTexture.b());
		g(buttonTexture.c());
		// The button is centred in the pack.
		this.purchaseButton = new PurchaseButton(this, 0.5f * this.V(), 0.5f * this.W(), buttonTexture, owner.background.d(), productId);
		// Label and coin sit side by side at 53% and 56% of the pack's width; for a 200 wide pack
		// that is 106 and 112.
		final Text coinsLabel = new Text(this.V() * 0.53f, this.W() * 0.48f, TextureManager.getInstance().getFont(3001), String.valueOf(coins), this.purchaseButton.d());
		final Sprite coinIcon = new Sprite(this.V() * 0.56f, this.W() * 0.48f, TextureManager.getInstance().getTexture(Id.GOLD_COIN.getTextureName()), this.purchaseButton.d());
		coinsLabel.u(1.0f);
		coinIcon.u(0.0f);
		coinsLabel.a(org.andengine.util.adt.b.a.b_3);
		coinsLabel.o(0.55f);
		coinIcon.o(0.65f);
		this.c(this.purchaseButton);
		this.c(coinsLabel);
		this.c(coinIcon);
	}

	/**
	 * Touches on the pack go straight to the purchase button, so the whole pack acts as that
	 * button.
	 */
	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		return this.purchaseButton.a(event, pX, pY);
	}
}
