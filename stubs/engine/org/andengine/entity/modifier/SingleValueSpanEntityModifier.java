// Stand-in for AndEngine's SingleValueSpanEntityModifier: a value eased from one number to another.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.a.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends org.andengine.util.modifier.e {

	private final float fromValue, toValue;
	private final IEaseFunction easeFunction;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		// No listener can be passed here, unlike AndEngine's span modifiers, which accept one.
		super(pDuration, null);
		fromValue = pFromValue;
		toValue = pToValue;
		easeFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(c_2 pItem, float pSecondsElapsed, float pDuration) {
		onSetValue((org.andengine.entity.a_2) pItem, fromValue + (toValue - fromValue) * easeFunction.getPercentage(pSecondsElapsed, pDuration));
	}

	protected abstract void onSetValue(org.andengine.entity.a_2 pEntity, float pValue);
}
