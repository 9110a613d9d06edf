// Stand-in for AndEngine's HUD, under its obfuscated name: a scene laid over the camera.
package org.andengine.engine.a.a;

public class a extends org.andengine.entity.b.e {

	public a() {
		// the camera sizes the HUD; with its anchor at the bottom-left its children sit in camera coordinates
		l(0, 0);
	}
}
