// Stand-in for AndEngine's Shape/RectangularShape: an entity with a vertex buffer manager and a blend function.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends org.andengine.entity.a_2 {

	private final VertexBufferObjectManager vertexBufferObjectManager;

	protected Shape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	/** getVertexBufferObjectManager (the engine only hands out the obfuscated kind) */
	public org.andengine.opengl.vbo.d d() {
		return (org.andengine.opengl.vbo.d) vertexBufferObjectManager;
	}

	/** setBlendFunction: blending only changes drawing, and nothing draws here. */
	public void a(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}
}
