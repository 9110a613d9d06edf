// Stand-in for AndEngine's TouchEvent under its readable name; it is the obfuscated TouchEvent a_2.
package org.andengine.input.touch;

public class TouchEvent extends org.andengine.input.a.a_2 {

	public TouchEvent(float pX, float pY, int pAction, int pPointerID) {
		super(pX, pY, pAction, pPointerID);
	}
}
