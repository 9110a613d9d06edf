// Stand-in for AndEngine's EaseQuadIn, under its obfuscated name: slow, then speeding up.
package org.andengine.util.modifier.a;

public class e implements IEaseFunction {

	private static e instance;

	private e() {
	}

	/** getInstance */
	public static e a() {
		if (instance == null) instance = new e();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t;
	}
}
