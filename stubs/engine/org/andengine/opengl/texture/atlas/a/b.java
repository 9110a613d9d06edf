// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, under its obfuscated name: regions
// sized from <base path><file> in the assets and named after that path.
package org.andengine.opengl.texture.atlas.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class b {

	private static String assetBasePath = "";

	/** setAssetBasePath */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** createFromAsset */
	public static org.andengine.opengl.texture.a.d a(c pAtlas, Context pContext, String pAssetPath) {
		final int[] size = add(pAtlas, pContext, pAssetPath);
		return new org.andengine.opengl.texture.a.d(pAtlas, size[0], size[1], assetBasePath + pAssetPath);
	}

	/** createTiledFromAsset */
	public static org.andengine.opengl.texture.a.f a(c pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		final int[] size = add(pAtlas, pContext, pAssetPath);
		return new org.andengine.opengl.texture.a.f(pAtlas, size[0] / pTileColumns, size[1] / pTileRows, pTileColumns * pTileRows, assetBasePath + pAssetPath);
	}

	private static int[] add(c pAtlas, Context pContext, String pAssetPath) {
		final String path = assetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			// Sizes come from PNG or JPEG headers only, unlike AndEngine, which reads bounds
			// through Android's BitmapFactory and so takes other image formats.
			final int[] size = org.andengine.opengl.texture.bitmap.a.readImageSize(in);
			pAtlas.sourceSizes.add(size);
			return size;
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e);
		}
	}
}
