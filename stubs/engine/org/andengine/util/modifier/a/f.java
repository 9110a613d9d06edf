// Stand-in for AndEngine's EaseCubicOut, under its obfuscated name: fast, then slowing.
package org.andengine.util.modifier.a;

public class f implements IEaseFunction {

	private static f instance;

	private f() {
	}

	/** getInstance */
	public static f a() {
		if (instance == null) instance = new f();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration - 1;
		return t * t * t + 1;
	}
}
