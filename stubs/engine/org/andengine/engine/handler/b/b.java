// Stand-in for AndEngine's TimerHandler, under its obfuscated name: calls back once its time has passed.
package org.andengine.engine.handler.b;

import org.andengine.engine.handler.IUpdateHandler;

public class b implements IUpdateHandler {

	private final float timerSeconds;
	private final a timerCallback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public b(float pTimerSeconds, a pTimerCallback) {
		timerSeconds = pTimerSeconds;
		timerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!timerCallbackTriggered) {
			secondsElapsed += pSecondsElapsed;
			if (secondsElapsed >= timerSeconds) {
				timerCallbackTriggered = true;
				timerCallback.a(this);
			}
		}
	}
}
