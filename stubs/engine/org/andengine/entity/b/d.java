// Stand-in for AndEngine's ITouchArea, under its obfuscated name.
package org.andengine.entity.b;

public interface d {
	/** onAreaTouched(event, localX, localY) */
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	/** contains(sceneX, sceneY) */
	boolean c(float pX, float pY);

	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
}
