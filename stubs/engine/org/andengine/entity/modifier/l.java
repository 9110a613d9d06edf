// Stand-in for AndEngine's SequenceEntityModifier, under its obfuscated name: one child after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.e;

public class l extends e {

	private final e[] modifiers;
	private int current;

	public l(e... pModifiers) {
		super(total(pModifiers), null);
		modifiers = pModifiers;
	}

	private static float total(e[] pModifiers) {
		float duration = 0;
		for (e modifier : pModifiers) duration += modifier.getDuration();
		return duration;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, c_2 pItem) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].onUpdate(pSecondsElapsed - used, pItem);
			if (!modifiers[current].isFinished()) break;
			current++;
		}
		return used;
	}

	@Override
	protected boolean hasEnded() {
		return current >= modifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (e modifier : modifiers) modifier.reset();
	}
}
