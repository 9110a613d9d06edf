// Stand-in for AndEngine's IEaseFunction: the share (0..1) of a modifier's span reached after some time.
package org.andengine.util.modifier.a;

public interface IEaseFunction {
	IEaseFunction LINEAR = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

	float getPercentage(float pSecondsElapsed, float pDuration);
}
