package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.a_2;

/**
 * The Class DamageTextDetacher.
 */
class DamageTextDetacher implements Runnable {

	/** The scene holding the sprite. */
	private final TileMapScene scene;

	/** The sprite. */
	private final a_2 sprite;

	/**
	 * Instantiates a new damage text detacher.
	 * 
	 * @param pScene
	 *            the scene
	 * @param aSprite
	 *            the sprite
	 */
	DamageTextDetacher(final TileMapScene pScene, final a_2 aSprite) {
		this.scene = pScene;
		this.sprite = aSprite;
	}

	@Override
	public void run() {
		// Detaches the text group from the map scene before disposing it.
		scene.d(sprite);
		sprite.ao();
	}
}
