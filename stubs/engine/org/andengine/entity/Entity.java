// Stand-in for AndEngine's Entity under its readable name; it is the obfuscated Entity a_2.
package org.andengine.entity;

public class Entity extends a_2 {

	public Entity(float pX, float pY) {
		super(pX, pY);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	// a(float) and onManagedUpdate(float) are one update step: a -> onManagedUpdate -> a_2.a
	@Override
	protected void a(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
	}
}
