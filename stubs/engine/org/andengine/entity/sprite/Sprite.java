// Stand-in for AndEngine's Sprite under its readable name; it is the obfuscated Sprite f.
package org.andengine.entity.sprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends f {

	public Sprite(float pX, float pY, org.andengine.opengl.texture.a.b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
