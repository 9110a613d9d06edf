package de.fenvanex.game.ragnaroths.ui;

import org.andengine.entity.a_2;

/**
 * The Class EffectGroup.
 */
class EffectGroup extends a_2 {

	/**
	 * @param positionX
	 *            the x
	 * @param positionY
	 *            the y
	 */
	EffectGroup(final float positionX, final float positionY) {
		super(positionX, positionY);
	}

	/*
	 * Also updates every child with the elapsed time.
	 */
	@Override
	public void b(final float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		// Children get a second update here on top of the normal one, so effects inside this group
		// advance at double rate.
		for (int i = 0; i < this.ab(); i++) {
			this.d(i).b(pSecondsElapsed);
		}
	}
}
