// Stand-in for AndEngine's DelayModifier, under its obfuscated name: only time passes, then the listener hears it.
package org.andengine.entity.modifier;

public class b extends org.andengine.util.modifier.e {

	public b(float pDuration, f pModifierListener) {
		super(pDuration, pModifierListener);
	}
}
