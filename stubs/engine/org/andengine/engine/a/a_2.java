// Stand-in for AndEngine's Camera, under its obfuscated name.
package org.andengine.engine.a;

public class a_2 {

	private final float x, y, width, height;
	private org.andengine.engine.a.a.a hud;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	/** setHUD: the HUD covers the camera */
	public void a(org.andengine.engine.a.a.a pHUD) {
		hud = pHUD;
		hud.e(width, height);
	}

	public org.andengine.engine.a.a.a getHUD() {
		return hud;
	}

	/**
	 * View pixels (origin top-left, y down) to camera coordinates (origin bottom-left, y up). A view
	 * not laid out yet counts as the camera's size.
	 */
	public float[] convertSurfaceToSceneCoordinates(float pX, float pY, int pSurfaceWidth, int pSurfaceHeight) {
		final float surfaceWidth = pSurfaceWidth > 0 ? pSurfaceWidth : width;
		final float surfaceHeight = pSurfaceHeight > 0 ? pSurfaceHeight : height;
		return new float[] { x + pX * width / surfaceWidth, y + (surfaceHeight - pY) * height / surfaceHeight };
	}
}
