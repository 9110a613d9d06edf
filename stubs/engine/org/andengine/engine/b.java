// Stand-in for AndEngine's LimitedFPSEngine, under its obfuscated name.
package org.andengine.engine;

public class b extends Engine {

	public b(org.andengine.engine.options.c pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
