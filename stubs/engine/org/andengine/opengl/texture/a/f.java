// Stand-in for AndEngine's TiledTextureRegion, under its obfuscated name: equal tiles, columns by rows.
package org.andengine.opengl.texture.a;

public class f extends d implements c {

	private final int tileCount;

	public f(org.andengine.opengl.texture.a_2 pTexture, float pTileWidth, float pTileHeight, int pTileCount, String pSource) {
		super(pTexture, pTileWidth, pTileHeight, pSource);
		tileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return tileCount;
	}
}
