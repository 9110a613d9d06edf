// Stand-in for AndEngine's Color under its readable name; it is the obfuscated Color util.adt.b.a.
package org.andengine.util.adt.color;

public class Color extends org.andengine.util.adt.b.a {

	public Color(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		super(pRed, pGreen, pBlue, pAlpha);
	}
}
