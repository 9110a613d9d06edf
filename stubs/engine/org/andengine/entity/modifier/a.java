// Stand-in for AndEngine's AlphaModifier, under its obfuscated name.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.a.IEaseFunction;

public class a extends SingleValueSpanEntityModifier {

	public a(float pDuration, float pFromAlpha, float pToAlpha, IEaseFunction pEaseFunction) {
		super(pDuration, pFromAlpha, pToAlpha, pEaseFunction);
	}

	@Override
	protected void onSetValue(org.andengine.entity.a_2 pEntity, float pAlpha) {
		pEntity.b(pAlpha);
	}
}
