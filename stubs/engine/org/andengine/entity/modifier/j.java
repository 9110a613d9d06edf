// Stand-in for AndEngine's ParallelEntityModifier, under its obfuscated name: ends with its longest child.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.e;

public class j extends e {

	private final e[] modifiers;

	public j(e... pModifiers) {
		super(longest(pModifiers), null);
		modifiers = pModifiers;
	}

	private static float longest(e[] pModifiers) {
		float duration = 0;
		for (e modifier : pModifiers) duration = Math.max(duration, modifier.getDuration());
		return duration;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, c_2 pItem) {
		float used = 0;
		for (e modifier : modifiers) used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		return used;
	}

	@Override
	protected boolean hasEnded() {
		for (e modifier : modifiers)
			if (!modifier.isFinished()) return false;
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (e modifier : modifiers) modifier.reset();
	}
}
