// Stand-in for AndEngine's VertexBufferObjectManager under its obfuscated name; the engine hands out this one.
package org.andengine.opengl.vbo;

public class d extends VertexBufferObjectManager {
}
