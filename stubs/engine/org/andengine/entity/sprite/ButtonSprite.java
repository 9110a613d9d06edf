// Stand-in for AndEngine's ButtonSprite: tile 0 normal, 1 pressed, 2 disabled (when the region has them).
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends g {

	private boolean enabled = true, pressed;

	/**
	 * Takes no click listener, and accepts regions of over three tiles, which AndEngine rejects.
	 */
	public ButtonSprite(float pX, float pY, org.andengine.opengl.texture.a.c pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** setEnabled */
	public void f(boolean pEnabled) {
		enabled = pEnabled;
		showState();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isPressed() {
		return pressed;
	}

	/** pressed on action-down, back to normal on up, cancel or a touch outside */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!enabled) {
			pressed = false;
		} else if (pSceneTouchEvent.f()) {
			pressed = true;
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL || !c(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
			pressed = false;
		} else if (pSceneTouchEvent.g()) {
			pressed = false;
		}
		showState();
		return true;
	}

	private void showState() {
		final int tileCount = n();
		a(!enabled ? (tileCount > 2 ? 2 : 0) : pressed && tileCount > 1 ? 1 : 0);
	}
}
