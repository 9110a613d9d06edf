// Stand-in for AndEngine's FontFactory, under its obfuscated name: fonts from <base path><file> in the assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

public class b {

	private static String assetBasePath = "";

	/** setAssetBasePath */
	public static void a(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** createFromAsset */
	public static a a(FontManager pFontManager, org.andengine.opengl.texture.a_2 pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		checkAsset(pAssetManager, pAssetPath);
		return new a(pSize);
	}

	/** createStrokeFromAsset */
	public static f a(FontManager pFontManager, org.andengine.opengl.texture.a_2 pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		checkAsset(pAssetManager, pAssetPath);
		return new f(pSize);
	}

	/** as Typeface.createFromAsset, a missing font file fails */
	private static void checkAsset(AssetManager pAssetManager, String pAssetPath) {
		final String path = assetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close();
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found " + path, e);
		}
	}
}
