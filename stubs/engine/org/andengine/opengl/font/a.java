// Stand-in for AndEngine's Font, under its obfuscated name: its size. Glyphs are only made
// for drawing, so load, unload and prepareLetters have nothing to do.
package org.andengine.opengl.font;

public class a {

	private final float size;

	a(float pSize) {
		size = pSize;
	}

	/** load */
	public void d() {
	}

	/** unload */
	public void e() {
	}

	/** prepareLetters */
	public void a(char... pCharacters) {
	}

	/**
	 * Returns the font size; AndEngine takes the line height from the typeface's ascent and
	 * descent.
	 */
	public float getLineHeight() {
		return size;
	}
}
