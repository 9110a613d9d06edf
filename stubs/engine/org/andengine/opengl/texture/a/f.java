// Stand-in for AndEngine's TiledTextureRegion, under its obfuscated name: equal tiles, columns by rows.
package org.andengine.opengl.texture.a;

public class f implements c {

	private final org.andengine.opengl.texture.a_2 texture;
	private final float tileWidth, tileHeight;
	private final int tileCount;
	private final String source;

	public f(org.andengine.opengl.texture.a_2 pTexture, float pTileWidth, float pTileHeight, int pTileCount, String pSource) {
		texture = pTexture;
		tileWidth = pTileWidth;
		tileHeight = pTileHeight;
		tileCount = pTileCount;
		source = pSource;
	}

	@Override
	public float b() {
		return tileWidth;
	}

	@Override
	public float c() {
		return tileHeight;
	}

	@Override
	public int getTileCount() {
		return tileCount;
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
