// Stand-in for AndEngine's FillResolutionPolicy, under its obfuscated name: the render view fills its layout.
package org.andengine.engine.options.a;

public class b {
}
