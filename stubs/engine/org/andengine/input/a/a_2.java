// Stand-in for AndEngine's TouchEvent, under its obfuscated name.
package org.andengine.input.a;

/**
 * Unlike AndEngine's TouchEvent, this stub keeps no MotionEvent.
 */
public class a_2 {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;

	private final float x, y;
	private final int action, pointerID;

	protected a_2(float pX, float pY, int pAction, int pPointerID) {
		x = pX;
		y = pY;
		action = pAction;
		pointerID = pPointerID;
	}

	/** getX (scene) */
	public float b() {
		return x;
	}

	/** getY (scene) */
	public float c() {
		return y;
	}

	/** isActionDown */
	public boolean f() {
		return action == ACTION_DOWN;
	}

	/** isActionUp */
	public boolean g() {
		return action == ACTION_UP;
	}

	/** isActionMove */
	public boolean h() {
		return action == ACTION_MOVE;
	}

	public int getAction() {
		return action;
	}

	public int getPointerID() {
		return pointerID;
	}
}
