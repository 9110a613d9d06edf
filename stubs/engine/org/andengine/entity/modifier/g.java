// Stand-in for AndEngine's LoopEntityModifier, under its obfuscated name: repeats its child forever.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.e;

public class g extends e {

	private final e modifier;

	public g(e pModifier) {
		// No loop count or listener can be given here, unlike AndEngine's constructors.
		super(Float.POSITIVE_INFINITY, null);
		modifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, c_2 pItem) {
		float remaining = pSecondsElapsed;
		while (true) {
			final float used = modifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!modifier.isFinished() || used == 0) break;
			modifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	protected boolean hasEnded() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		modifier.reset();
	}
}
