/*
 * Builds one shop entry from child entities placed as fractions of the panel's V() and W(), after
 * f and g receive the button texture's b() and c(). Each pair's first value is cast to Id to pick
 * an icon texture. Events reaching the panel go straight to the buy button.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Pair;

import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * One shop entry: a colored cost bar behind a buy button, one icon per pair, and a cost label
 * beside a gold coin.
 */
class ShopItemPanel extends Entity {
	final ShopScene owner;
	private ButtonSprite buyButton;
	private Rectangle costBar;

	public ShopItemPanel(ShopScene owner, float x, float y, final org.andengine.util.adt.b.a color, final String title, final int cost, final Pair ... pairs) {
		super(x, y);
		this.owner = owner;
		final org.andengine.opengl.texture.a.f buttonTexture = TextureManager.getInstance().getTiledTexture("gui/button_shop", 2, 1);
		f(buttonTexture.b());
		g(buttonTexture.c());
		this.buyButton = new ItemBuyButton(this, 0.5f * this.V(), 0.5f * this.W(), buttonTexture, owner.background.d(), title, cost, pairs);
		this.costBar = new Rectangle(this.V() * 0.5f, this.W() * 0.63f, 128.0f, 72.0f, this.buyButton.d());
		this.costBar.a(color);
		this.costBar.b(0.5f);
		// Icons share V() minus 24 in equal slots starting at x 13; e.g. V() 200 with two pairs
		// gives 88 and centers 57 and 145. With no pairs the float offset is infinite but the loop
		// never runs.
		float nextXOffset = (this.V() - 24.0f) / pairs.length;
		for (int i = 0; i < pairs.length; ++i) {
			final Sprite icon = new Sprite(13.0f + (i * nextXOffset + nextXOffset / 2.0f),
					0.63f * this.W(), TextureManager.getInstance().getTexture(((Id) pairs[i].first).getTextureName()), this.buyButton.d());
			// Icons wider than costBar.W() minus 8 get the ratio through o; e.g. 80 against 64
			// gives 0.8.
			if (icon.W() > this.costBar.W() - 8.0f)
				icon.o((this.costBar.W() - 8.0f) / icon.W());
			this.buyButton.c(icon);
		}
		final Text costLabel = new Text(this.V() * 0.53f, this.W() * 0.16f, TextureManager.getInstance().getFont(3001), String.valueOf(cost), 5, this.buyButton.d());
		final Sprite coinIcon = new Sprite(this.V() * 0.56f, this.W() * 0.18f, TextureManager.getInstance().getTexture(Id.GOLD_COIN.getTextureName()), this.buyButton.d());
		costLabel.u(1.0f);
		coinIcon.u(0.0f);
		costLabel.a(color);
		costLabel.o(0.55f);
		coinIcon.o(0.65f);
		this.c(this.costBar);
		this.c(this.buyButton);
		this.c(costLabel);
		this.c(coinIcon);
	}

	@Override
	public boolean a(TouchEvent event, final float pX, final float pY) {
		// Returns buyButton.a's answer for the same event and coordinates, so ItemBuyButton's
		// check also covers events delivered to the panel.
		return this.buyButton.a(event, pX, pY);
	}
}
