// Stand-in for AndEngine's EaseQuadOut, under its obfuscated name: fast, then slowing.
package org.andengine.util.modifier.a;

public class d implements IEaseFunction {

	private static d instance;

	private d() {
	}

	/** getInstance */
	public static d a() {
		if (instance == null) instance = new d();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return -t * (t - 2);
	}
}
