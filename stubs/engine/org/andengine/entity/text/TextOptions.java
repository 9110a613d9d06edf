// Stand-in for AndEngine's TextOptions under its readable name; it is the obfuscated TextOptions b.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions extends b {

	public TextOptions(AutoWrap pAutoWrap, float pAutoWrapWidth, HorizontalAlign pHorizontalAlign) {
		super(pAutoWrap, pAutoWrapWidth, pHorizontalAlign);
	}
}
