// Stand-in for AndEngine's FontManager: handed to fonts; without GL there are no glyph pages to update.
package org.andengine.opengl.font;

public class FontManager {
}
