/*
 * Holds four static feature flags, all starting false, and a static reference to the activity;
 * loadSettings stores that activity and logs the current value of each flag.
 */
package de.fenvanex.game.ragnaroths;

import android.content.Context;
import android.util.Log;

public class GameSettings {
	private final static String TAG = GameSettings.class.getSimpleName();
	private static GameActivity activity = null;
	
	public static boolean noAds = false;
	public static boolean exp2x = false;
	public static boolean drop2x = false;
	public static boolean bossSpawnQuick = false;


	public static void loadSettings(GameActivity activity) {
		GameSettings.activity = activity;
		activity.getPreferences(Context.MODE_PRIVATE);
		
		Log.d(TAG, "get noAds=" + noAds);
		Log.d(TAG, "get exp2x=" + exp2x);
		Log.d(TAG, "get drop2x=" + drop2x);
		Log.d(TAG, "get bossSpawnQuick=" + bossSpawnQuick);
	}
	
}
