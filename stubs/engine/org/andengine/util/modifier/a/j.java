// Stand-in for AndEngine's EaseCubicIn, under its obfuscated name: slow, then speeding up.
package org.andengine.util.modifier.a;

public class j implements IEaseFunction {

	private static j instance;

	private j() {
	}

	/** getInstance */
	public static j a() {
		if (instance == null) instance = new j();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t * t;
	}
}
