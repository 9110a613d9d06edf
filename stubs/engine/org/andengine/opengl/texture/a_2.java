// Stand-in for AndEngine's ITexture, under its obfuscated name; toString() names where it came from.
package org.andengine.opengl.texture;

public interface a_2 {
	/** load: without GL there is nothing to upload */
	void f();

	int getWidth();

	int getHeight();
}
