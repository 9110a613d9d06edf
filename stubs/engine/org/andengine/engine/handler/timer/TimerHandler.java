// Stand-in for AndEngine's TimerHandler under its readable name; it is the obfuscated TimerHandler b.b.
package org.andengine.engine.handler.timer;

public class TimerHandler extends org.andengine.engine.handler.b.b {

	public TimerHandler(float pTimerSeconds, org.andengine.engine.handler.b.a pTimerCallback) {
		super(pTimerSeconds, pTimerCallback);
	}
}
