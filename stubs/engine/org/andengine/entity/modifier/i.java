// Stand-in for AndEngine's MoveYModifier, under its obfuscated name.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.a.IEaseFunction;

public class i extends SingleValueSpanEntityModifier {

	public i(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, IEaseFunction.LINEAR);
	}

	public i(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pFromY, pToY, pEaseFunction);
	}

	@Override
	protected void onSetValue(org.andengine.entity.a_2 pEntity, float pY) {
		pEntity.e(pY);
	}
}
