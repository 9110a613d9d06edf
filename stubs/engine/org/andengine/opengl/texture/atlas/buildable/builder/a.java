// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder, under its obfuscated name. Nothing is drawn from
// the atlas, so no places are handed out; building fails, as there, when the images cannot fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public class a {

	private final int borderSpacing, sourceSpacing, sourcePadding;

	public a(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
		borderSpacing = pTextureAtlasBorderSpacing;
		sourceSpacing = pTextureAtlasSourceSpacing;
		sourcePadding = pTextureAtlasSourcePadding;
	}

	public void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws ITextureAtlasBuilder$TextureAtlasBuilderException {
		final int usableWidth = pAtlasWidth - 2 * borderSpacing, usableHeight = pAtlasHeight - 2 * borderSpacing;
		long area = 0;
		for (int[] size : pSourceSizes) {
			final int width = size[0] + 2 * sourcePadding + sourceSpacing, height = size[1] + 2 * sourcePadding + sourceSpacing;
			// Only each size and the summed area are checked, so sets AndEngine cannot pack may
			// still pass.
			if (width > usableWidth || height > usableHeight || (area += (long) width * height) > (long) usableWidth * usableHeight)
				throw new ITextureAtlasBuilder$TextureAtlasBuilderException("Could not build: '" + pSourceSizes.size() + "' images into a " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
		}
	}
}
