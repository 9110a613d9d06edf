package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.Item;

import org.andengine.entity.sprite.a_2;

/**
 * The Class SpriteRemover.
 */
class SpriteRemover implements Runnable {

	/** The hud the sprite belongs to. */
	private final HudScene hud;

	/** The sprite. */
	private final a_2 sprite;

	private final Item item;

	/**
	 * Instantiates a new sprite remover.
	 * 
	 * @param pHud
	 *            the hud
	 * @param pSprite
	 *            the sprite
	 * @param item
	 *            the item to drop from the glitter effects
	 */
	SpriteRemover(final HudScene pHud, final a_2 pSprite, final Item item) {
		this.hud = pHud;
		this.sprite = pSprite;
		this.item = item;
	}

	public void run() {
		// Detaches the sprite from the hud before disposing it, then drops the item from the
		// glitter effects so the hud no longer tracks it.
		hud.d(sprite);
		this.sprite.ao();
		hud.glitterEffects.remove(item);
	}
}
