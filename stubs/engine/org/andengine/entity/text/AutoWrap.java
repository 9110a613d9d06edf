// Stand-in for AndEngine's AutoWrap (the only mode used: wrap at word boundaries).
package org.andengine.entity.text;

public enum AutoWrap {
	WORDS
}
