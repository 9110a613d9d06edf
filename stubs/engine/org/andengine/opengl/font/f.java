// Stand-in for AndEngine's StrokeFont, under its obfuscated name (the outline only shows when drawn).
package org.andengine.opengl.font;

public class f extends a {

	f(float pSize) {
		super(pSize);
	}
}
