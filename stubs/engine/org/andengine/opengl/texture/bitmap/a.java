// Stand-in for AndEngine's BitmapTexture, under its obfuscated name: takes its size from the image the
// opener gives; named after the opener.
package org.andengine.opengl.texture.bitmap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class a implements org.andengine.opengl.texture.a_2 {

	private final String source;
	private final org.andengine.util.adt.c.a.a opener;
	private final int width, height;

	public a(TextureManager pTextureManager, org.andengine.util.adt.c.a.a pInputStreamOpener, BitmapTextureFormat pBitmapTextureFormat, org.andengine.opengl.texture.e pTextureOptions) throws IOException {
		source = pInputStreamOpener.toString();
		opener = pInputStreamOpener;
		final InputStream in = pInputStreamOpener.a();
		try {
			final int[] size = readImageSize(in);
			width = size[0];
			height = size[1];
		} finally {
			in.close();
		}
	}

	/** width and height from a PNG or JPEG header */
	public static int[] readImageSize(InputStream pInputStream) throws IOException {
		// Only PNG and JPEG headers are read; BitmapFactory, which AndEngine decodes with, also
		// takes GIF, BMP and WebP.
		final DataInputStream in = new DataInputStream(new BufferedInputStream(pInputStream));
		final int first = in.readUnsignedByte(), second = in.readUnsignedByte();
		if (first == 0x89 && second == 'P') {
			in.skipBytes(14); // rest of the signature, IHDR length and type
			return new int[] { in.readInt(), in.readInt() };
		}
		if (first == 0xFF && second == 0xD8) {
			while (true) {
				if (in.readUnsignedByte() != 0xFF) throw new IOException("Corrupt JPEG");
				int marker = in.readUnsignedByte();
				while (marker == 0xFF) marker = in.readUnsignedByte();
				final int length = in.readUnsignedShort();
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
					in.readUnsignedByte(); // precision
					final int imageHeight = in.readUnsignedShort();
					return new int[] { in.readUnsignedShort(), imageHeight };
				}
				in.skipBytes(length - 2);
			}
		}
		throw new IOException("Not a PNG or JPEG image");
	}

	@Override
	public void f() {
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/** the input-stream opener the image was read through */
	public org.andengine.util.adt.c.a.a getOpener() {
		return opener;
	}

	@Override
	public String toString() {
		return source;
	}
}
