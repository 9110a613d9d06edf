// Stand-in for AndEngine's Color, under its obfuscated name.
package org.andengine.util.adt.b;

public class a {
	public static final a a = new a(1, 1, 1, 1);
	public static final a b_3 = new a(0, 0, 0, 1);
	public static final a c = new a(1, 0, 0, 1);
	public static final a d = new a(1, 1, 0, 1);
	public static final a e = new a(0, 1, 0, 1);

	/**
	 * Unlike AndEngine's Color, this stub keeps no packed int or float form, only four floats.
	 */
	private float red, green, blue, alpha;

	public a(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public a(float pRed, float pGreen, float pBlue, float pAlpha) {
		set(pRed, pGreen, pBlue, pAlpha);
	}

	public void set(float pRed, float pGreen, float pBlue, float pAlpha) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
		alpha = pAlpha;
	}

	/** getRed */
	public float a() {
		return red;
	}

	/** getGreen */
	public float b() {
		return green;
	}

	/** getBlue */
	public float c() {
		return blue;
	}

	/** getAlpha */
	public float d() {
		return alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}
