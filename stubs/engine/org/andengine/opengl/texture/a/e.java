// Stand-in for AndEngine's TextureRegionFactory, under its obfuscated name.
package org.andengine.opengl.texture.a;

public class e {

	/** extractFromTexture: the whole texture */
	public static d a(org.andengine.opengl.texture.a_2 pTexture) {
		return new d(pTexture, pTexture.getWidth(), pTexture.getHeight(), pTexture.toString());
	}

	/** extractTiledFromTexture: the texture split into columns x rows tiles */
	public static f a(org.andengine.opengl.texture.a_2 pTexture, int pTileColumns, int pTileRows) {
		return new f(pTexture, pTexture.getWidth() / pTileColumns, pTexture.getHeight() / pTileRows, pTileColumns * pTileRows, pTexture.toString());
	}
}
