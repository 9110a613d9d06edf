// Stand-in for AndEngine's MoveXModifier, under its obfuscated name.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.a.IEaseFunction;

public class h extends SingleValueSpanEntityModifier {

	public h(float pDuration, float pFromX, float pToX) {
		super(pDuration, pFromX, pToX, IEaseFunction.LINEAR);
	}

	@Override
	protected void onSetValue(org.andengine.entity.a_2 pEntity, float pX) {
		pEntity.d(pX);
	}
}
