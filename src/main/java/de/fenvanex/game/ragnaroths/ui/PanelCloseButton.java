package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.a.a_2;

/**
 * <p>
 * Closes the popup when touched and consumes every touch it receives.
 * </p>
 */
class PanelCloseButton extends a_2 {

	PanelCloseButton(DetailPopup parent, float x, float y, float hOffset,
			float yOffset, org.andengine.opengl.vbo.d vbo) {
		super(x, y, hOffset, yOffset, vbo);
		owner = parent;
	}

	final DetailPopup owner;

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (event.g())
			owner.close();
		// Returns true for every event, so touches never pass through to what lies under the
		// button.
		return true;
	}
}
