// Stand-in for AndEngine's Music, under its obfuscated name: only its released flag.
package org.andengine.audio.music;

public class a {

	private boolean released;

	/** isReleased */
	public boolean a() {
		return released;
	}

	/** release */
	public void e() {
		released = true;
	}
}
