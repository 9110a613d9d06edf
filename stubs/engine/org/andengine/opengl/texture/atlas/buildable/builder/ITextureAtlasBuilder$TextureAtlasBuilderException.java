// Stand-in for AndEngine's ITextureAtlasBuilder.TextureAtlasBuilderException, as the top-level name the game imports.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class ITextureAtlasBuilder$TextureAtlasBuilderException extends Exception {

	public ITextureAtlasBuilder$TextureAtlasBuilderException(String pMessage) {
		super(pMessage);
	}
}
