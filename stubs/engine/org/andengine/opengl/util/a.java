// Stand-in for AndEngine's GLHelper, under its obfuscated name.
package org.andengine.opengl.util;

import java.nio.ByteOrder;

public class a {

	/** convertRGBAToARGB: pixels as glReadPixels leaves them (RGBA bytes) to Android's ARGB ints */
	public static int[] b(int[] pPixelsRGBA) {
		final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
		for (int i = pPixelsRGBA.length - 1; i >= 0; i--) {
			final int pixel = pPixelsRGBA[i];
			pPixelsRGBA[i] = littleEndian
					? (pixel & 0xFF00FF00) | ((pixel & 0x000000FF) << 16) | ((pixel & 0x00FF0000) >> 16)
					: ((pixel >>> 8) & 0x00FFFFFF) | (pixel << 24);
		}
		return pPixelsRGBA;
	}
}
