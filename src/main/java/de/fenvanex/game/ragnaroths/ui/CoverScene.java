/*
 * Cover entity, 1024 by 600 and centred at (512, 300), that holds a cover sprite and a text label.
 * enter makes it GameScene's current scene, keeps the previous screen, attaches itself to that
 * screen and calls show. close puts the previous screen back as current and detaches itself. Each
 * frame, the label is kept in step with the static displayText.
 */
package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.Entity;

import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import de.fenvanex.game.ragnaroths.util.TextureManager;

public class CoverScene extends Entity implements Screen {

	static final String TAG = CoverScene.class.getSimpleName();

	// text for the cover label, copied to the label on each update when it differs
	public static String displayText;

	public final org.andengine.entity.sprite.f cover = new CoverTouchSprite(this, 512, 300, TextureManager.getInstance().loadJpgTexture("jpg/cover"), GameScene.getInstance().getActivity().o());

	private final org.andengine.entity.text.Text label;

	private Screen previousScene;

	public CoverScene() {

		super(512, 300, 1024, 600);

		// The label starts empty and can hold at most 20 characters.
		label = new org.andengine.entity.text.Text(634.88F, 219F, TextureManager.getInstance().getFont(3005), "", 20, cover.d());
		label.o(0.9F);
		label.a(org.andengine.util.adt.b.a.b_3);

		c(cover);
		c(label);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// The label text is set only when it differs from displayText, not on every frame.
		if (!displayText.equals(label.f())) label.a(displayText);
	}

	@Override
	public void enter(Screen previousScene) {
		GameScene.getInstance().currentScene = this;
		// Kept so that close can make this screen current again.
		this.previousScene = previousScene;

		GameUtils.postAttachChild(previousScene, this);

		show();
	}

	@Override
	public void close() {
		GameScene.getInstance().currentScene = previousScene;
		previousScene = null;

		GameUtils.postDetachEntity(this);
	}

	@Override
	public void show() {
		GameScene.getInstance().t();

		GameScene.getInstance().a(cover);
	}
}
