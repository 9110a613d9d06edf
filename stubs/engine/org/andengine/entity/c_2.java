// Stand-in for AndEngine's IEntity, under its obfuscated name.
package org.andengine.entity;

public interface c_2 {
	/** setVisible */
	void a(boolean pVisible);

	/** setColor */
	void a(org.andengine.util.adt.b.a pColor);

	/** setAlpha */
	void b(float pAlpha);

	/** attachChild */
	void c(c_2 pEntity);

	/** detachSelf */
	boolean ac();

	/** setPosition */
	void d(float pX, float pY);
}
