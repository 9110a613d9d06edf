// Stand-in for AndEngine's TextOptions, under its obfuscated name (no drawing, so the alignment is not kept).
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class b {

	final float autoWrapWidth;

	public b(AutoWrap pAutoWrap, float pAutoWrapWidth, HorizontalAlign pHorizontalAlign) {
		autoWrapWidth = pAutoWrapWidth;
	}
}
