// Stand-in for AndEngine's IModifier, under its obfuscated name; here the base of every entity modifier.
package org.andengine.util.modifier;

import org.andengine.entity.c_2;
import org.andengine.entity.modifier.f;

public abstract class e {

	private final float duration;
	private final f listener;
	private float secondsElapsed;
	private boolean started, finished;

	protected e(float pDuration, f pListener) {
		duration = pDuration;
		listener = pListener;
	}

	public float getDuration() {
		return duration;
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Runs up to pSecondsElapsed of this modifier on the item and returns the seconds it used. The
	 * listener hears b(..) when the modifier starts and a(..) when it finishes.
	 */
	public float onUpdate(float pSecondsElapsed, c_2 pItem) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.b(this, (Object) pItem);
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (hasEnded()) {
			finished = true;
			if (listener != null) listener.a(this, (Object) pItem);
		}
		return used;
	}

	public void reset() {
		started = finished = false;
		secondsElapsed = 0;
	}

	protected float onManagedUpdate(float pSecondsElapsed, c_2 pItem) {
		final float used = Math.min(pSecondsElapsed, duration - secondsElapsed);
		secondsElapsed += used;
		onSetValue(pItem, secondsElapsed, duration);
		return used;
	}

	protected boolean hasEnded() {
		return secondsElapsed >= duration;
	}

	protected void onSetValue(c_2 pItem, float pSecondsElapsed, float pDuration) {
	}
}
