/*
 * Touch handler for the cover image. It acts only on events that pass the f() check. If already
 * connected, it opens the snapshot picker. If it is neither connected nor connecting, it starts a
 * connection. If a connection is already under way, it only writes a debug log line.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Log;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;

/**
 * Cover sprite whose touch signs in, or opens the saved-games picker once signed in.
 */
class CoverTouchSprite extends org.andengine.entity.sprite.f {

	final CoverScene owner;

	CoverTouchSprite(final CoverScene _owner, float pX, float pY, org.andengine.opengl.texture.a.b pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {

		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);

		owner = _owner;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent e, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (e.f()) {
			if (PlayServicesManager.getInstance().isConnected()) {
				PlayServicesManager.getInstance().openSnapshotPicker();
			} else if (!PlayServicesManager.getInstance().isConnected() && !PlayServicesManager.getInstance().isConnecting()) {
				PlayServicesManager.getInstance().connectIfNeeded();
			} else Log.d(CoverScene.TAG, "do nothing");
		}

		// Returns true for every event, including those that fail the f() check, so this sprite
		// always counts the touch as handled.
		return true;
	}
}
