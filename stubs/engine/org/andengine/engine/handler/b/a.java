// Stand-in for AndEngine's ITimerCallback, under its obfuscated name.
package org.andengine.engine.handler.b;

public interface a {
	/** onTimePassed */
	void a(b pTimerHandler);
}
