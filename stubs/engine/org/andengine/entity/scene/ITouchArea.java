// Stand-in for AndEngine's ITouchArea under its readable name; it is the obfuscated ITouchArea b.d.
package org.andengine.entity.scene;

public interface ITouchArea extends org.andengine.entity.b.d {
}
