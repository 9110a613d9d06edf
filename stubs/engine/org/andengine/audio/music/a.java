// Stand-in for AndEngine's Music, under its obfuscated name: only its released flag, as the sound's.
package org.andengine.audio.music;

/**
 * There is no MediaPlayer and no play or stop, unlike AndEngine's Music.
 */
public class a extends org.andengine.audio.sound.a {
}
