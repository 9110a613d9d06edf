// Stand-in for AndEngine's BuildableBitmapTextureAtlas, under its obfuscated name: collects the sizes of
// the images added to it; building checks that they fit.
package org.andengine.opengl.texture.atlas.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder$TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class c extends a_2 {

	final List<int[]> sourceSizes = new ArrayList<int[]>();

	public c(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, org.andengine.opengl.texture.e pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/** build */
	public c a(org.andengine.opengl.texture.atlas.buildable.builder.a pTextureAtlasBuilder) throws ITextureAtlasBuilder$TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(getWidth(), getHeight(), sourceSizes);
		return this;
	}
}
