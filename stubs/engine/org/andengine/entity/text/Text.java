// Stand-in for AndEngine's Text under its readable name; it is the obfuscated Text a_2.
package org.andengine.entity.text;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends a_2 {

	public Text(float pX, float pY, org.andengine.opengl.font.a pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, org.andengine.opengl.font.a pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);
	}
}
