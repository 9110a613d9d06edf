// Stand-in for AndEngine's ITiledTextureRegion, under its obfuscated name; b()/c() are one tile's size.
package org.andengine.opengl.texture.a;

public interface c extends b {
	int getTileCount();
}
