// Stand-in for AndEngine's EngineOptions, under its obfuscated name (the only orientation is landscape;
// the fill policy needs nothing: the render view fills its layout).
package org.andengine.engine.options;

public class c {

	private final boolean fullscreen;
	private final org.andengine.engine.a.a_2 camera;

	public c(boolean pFullscreen, ScreenOrientation pScreenOrientation, org.andengine.engine.options.a.b pResolutionPolicy, org.andengine.engine.a.a_2 pCamera) {
		// The orientation and the resolution policy are dropped, while AndEngine's EngineOptions
		// keeps both.
		fullscreen = pFullscreen;
		camera = pCamera;
	}

	/** getCamera */
	public org.andengine.engine.a.a_2 a() {
		return camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}
}
