// Stand-in for AndEngine's Sprite, under its obfuscated name: a shape the size of its texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class f extends Shape {

	private final org.andengine.opengl.texture.a.b textureRegion;

	public f(float pX, float pY, org.andengine.opengl.texture.a.b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pVertexBufferObjectManager);
		textureRegion = pTextureRegion;
	}

	/** getTextureRegion */
	public org.andengine.opengl.texture.a.b f() {
		return textureRegion;
	}
}
