// Stand-in for AndEngine's ScaleModifier, under its obfuscated name.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.a.IEaseFunction;

public class k extends SingleValueSpanEntityModifier {

	public k(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, IEaseFunction.LINEAR);
	}

	public k(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
		super(pDuration, pFromScale, pToScale, pEaseFunction);
	}

	@Override
	protected void onSetValue(org.andengine.entity.a_2 pEntity, float pScale) {
		pEntity.o(pScale);
	}
}
