// Stand-in for AndEngine's IUpdateHandler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	/**
	 * reset() is missing, though AndEngine's IUpdateHandler also declares it.
	 */
	void onUpdate(float pSecondsElapsed);
}
