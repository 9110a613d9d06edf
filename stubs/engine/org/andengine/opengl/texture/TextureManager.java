// Stand-in for AndEngine's TextureManager: handed to textures; without GL there is nothing to upload.
package org.andengine.opengl.texture;

public class TextureManager {
}
