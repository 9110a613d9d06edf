// Stand-in for AndEngine's Rectangle under its readable name; it is the obfuscated Rectangle entity.a.a_2.
package org.andengine.entity.primitive;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends org.andengine.entity.a.a_2 {

	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
