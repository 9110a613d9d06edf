// Stand-in for AndEngine's Sound, under its obfuscated name: only its released flag.
package org.andengine.audio.sound;

public class a {

	private boolean released;

	/** isReleased */
	public boolean a() {
		return released;
	}

	/** release */
	public void e() {
		// This only sets the flag, whereas AndEngine's Sound also unloads itself from its
		// SoundPool.
		released = true;
	}
}
