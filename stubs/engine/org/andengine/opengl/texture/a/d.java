// Stand-in for AndEngine's TextureRegion, under its obfuscated name.
package org.andengine.opengl.texture.a;

/**
 * Unlike AndEngine's TextureRegion, this stub keeps no offset inside its texture.
 */
public class d implements b {

	private final org.andengine.opengl.texture.a_2 texture;
	private final float width, height;
	private final String source;

	public d(org.andengine.opengl.texture.a_2 pTexture, float pWidth, float pHeight, String pSource) {
		texture = pTexture;
		width = pWidth;
		height = pHeight;
		source = pSource;
	}

	@Override
	public float b() {
		return width;
	}

	@Override
	public float c() {
		return height;
	}

	@Override
	public org.andengine.opengl.texture.a_2 getTexture() {
		return texture;
	}

	@Override
	public String toString() {
		return source;
	}
}
