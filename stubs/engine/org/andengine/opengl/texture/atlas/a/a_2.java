// Stand-in for AndEngine's BitmapTextureAtlas, under its obfuscated name (here only the fonts' page).
package org.andengine.opengl.texture.atlas.a;

import org.andengine.opengl.texture.TextureManager;

public class a_2 implements org.andengine.opengl.texture.a_2 {

	private final int width, height;

	public a_2(TextureManager pTextureManager, int pWidth, int pHeight, org.andengine.opengl.texture.e pTextureOptions) {
		width = pWidth;
		height = pHeight;
	}

	@Override
	public void f() {
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
