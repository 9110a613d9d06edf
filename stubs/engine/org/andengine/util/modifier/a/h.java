// Stand-in for AndEngine's EaseElasticOut, under its obfuscated name: springs past its end and back.
package org.andengine.util.modifier.a;

public class h implements IEaseFunction {

	private static h instance;

	private h() {
	}

	/** getInstance */
	public static h a() {
		if (instance == null) instance = new h();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t == 0 || t == 1) return t;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.075f) * (2 * Math.PI) / 0.3f) + 1);
	}
}
