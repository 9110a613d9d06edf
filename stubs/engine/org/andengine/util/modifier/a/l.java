// Stand-in for AndEngine's EaseSineInOut, under its obfuscated name: smooth at both ends.
package org.andengine.util.modifier.a;

public class l implements IEaseFunction {

	private static l instance;

	private l() {
	}

	/** getInstance */
	public static l a() {
		if (instance == null) instance = new l();
		return instance;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return (float) (-0.5f * (Math.cos(Math.PI * pSecondsElapsed / pDuration) - 1));
	}
}
