// Stand-in for AndEngine's FPSLogger, under its obfuscated name: logs the update rate every 5 seconds.
package org.andengine.entity.d;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class c implements IUpdateHandler {

	private float secondsElapsed;
	private int frames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		secondsElapsed += pSecondsElapsed;
		frames++;
		if (secondsElapsed >= 5) {
			Log.d("AndEngine", String.format("FPS: %.2f", frames / secondsElapsed));
			secondsElapsed = 0;
			frames = 0;
		}
	}
}
