package de.fenvanex.game.ragnaroths.ui;

import de.fenvanex.game.ragnaroths.GameScene;

import org.andengine.entity.a_2;
import org.andengine.entity.c_2;
import org.andengine.entity.modifier.f;
import org.andengine.util.modifier.e;

/**
 * Schedules the removal of a damage text from its map scene once the
 * modifier has finished.
 */
class DamageTextListener implements f {

	/** The scene holding the sprite. */
	private final TileMapScene scene;

	/** The sprite. */
	private final a_2 sprite;

	DamageTextListener(final TileMapScene pScene, final a_2 aSprite) {
		this.scene = pScene;
		this.sprite = aSprite;
	}

	@Override
	public void a(final e pModifier, final c_2 pItem) {
		// The detach is posted through the activity's runner rather than done inside the modifier
		// callback, while the entity tree is being updated.
		GameScene.getInstance().getActivity().n()
				.a(new DamageTextDetacher(scene, sprite));
	}

	@Override
	public void b(final e pModifier, final c_2 pItem) {
	}
}
