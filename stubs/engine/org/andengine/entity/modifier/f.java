// Stand-in for AndEngine's IEntityModifierListener, under its obfuscated name. Unlike AndEngine's
// declaration order, a(..) is heard when the modifier finishes and b(..) when it starts; the engine
// calls the Object-typed forms, which reach the typed ones unless an implementor overrides them.
package org.andengine.entity.modifier;

import org.andengine.entity.c_2;
import org.andengine.util.modifier.e;

public interface f {
	void a(e pModifier, c_2 pItem);

	void b(e pModifier, c_2 pItem);

	default void a(e pModifier, Object pItem) {
		a(pModifier, (c_2) pItem);
	}

	default void b(e pModifier, Object pItem) {
		b(pModifier, (c_2) pItem);
	}
}
