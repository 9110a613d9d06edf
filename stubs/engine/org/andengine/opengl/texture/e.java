// Stand-in for AndEngine's TextureOptions, under its obfuscated name (filtering only matters when drawing).
package org.andengine.opengl.texture;

public class e {
	/** BILINEAR */
	public static final e b = new e();
	/** BILINEAR_PREMULTIPLYALPHA */
	public static final e f = new e();

	private e() {
	}
}
