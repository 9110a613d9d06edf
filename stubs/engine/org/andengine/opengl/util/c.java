// Stand-in for AndEngine's GLState, under its obfuscated name: only a parameter type, nothing draws.
package org.andengine.opengl.util;

public class c {
}
