// Stand-in for AndEngine's ITextureRegion, under its obfuscated name; toString() names where it came from.
package org.andengine.opengl.texture.a;

public interface b {
	/** getWidth */
	float b();

	/** getHeight */
	float c();

	org.andengine.opengl.texture.a_2 getTexture();
}
