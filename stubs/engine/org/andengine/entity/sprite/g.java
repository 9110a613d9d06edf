// Stand-in for AndEngine's TiledSprite, under its obfuscated name: shows one tile of its region.
package org.andengine.entity.sprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class g extends f {

	private int currentTileIndex;

	public g(float pX, float pY, org.andengine.opengl.texture.a.c pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** setCurrentTileIndex */
	public void a(int pCurrentTileIndex) {
		currentTileIndex = pCurrentTileIndex;
	}

	/** getCurrentTileIndex */
	public int m() {
		return currentTileIndex;
	}

	public int getCurrentTileIndex() {
		return m();
	}

	/** getTiledTextureRegion */
	public org.andengine.opengl.texture.a.c k() {
		return (org.andengine.opengl.texture.a.c) f();
	}

	/** getTileCount */
	public int n() {
		return k().getTileCount();
	}
}
