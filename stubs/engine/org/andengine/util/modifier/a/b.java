// Stand-in for AndEngine's EaseBackOut, under its obfuscated name: grows past its end, then settles.
package org.andengine.util.modifier.a;

public class b implements IEaseFunction {

	private static b instance;

	private b() {
	}

	/** getInstance */
	public static b a() {
		if (instance == null) instance = new b();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration - 1;
		return 1 + t * t * (2.70158f * t + 1.70158f);
	}
}
