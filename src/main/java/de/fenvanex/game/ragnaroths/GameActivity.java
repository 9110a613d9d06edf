/*
 * Ties the game's singletons to the Android activity lifecycle: onCreate loads settings and sets
 * up the play-services client and billing, onStart connects and onStop disconnects the server
 * link, and onDestroy releases billing, textures and the scene. The overridden one-letter methods
 * return an options object, an engine and the GameScene singleton. Key events and activity results
 * are routed to the same managers.
 */
package de.fenvanex.game.ragnaroths;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.android.vending.billing.BillingManager;

import de.fenvanex.game.ragnaroths.ui.CoverScene;
import de.fenvanex.game.ragnaroths.equipment.PlayServicesManager;
import de.fenvanex.game.ragnaroths.equipment.ServerConnection;
import de.fenvanex.game.ragnaroths.util.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;

public class GameActivity extends org.andengine.a.a.h {
	public final static String TAG = GameActivity.class.getSimpleName();
	public boolean active = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// Settings are loaded before the managers are set up, and GameSettings keeps this activity
		// in a static field from here on.
		GameSettings.loadSettings(this);
		PlayServicesManager.getInstance().initClient(this);
		BillingManager.getInstance().init(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart");
		
		PlayServicesManager.getInstance().connectIfNeeded();
		// Runs on every start, not only the first, pairing with the disconnect in onStop.
		ServerConnection.getInstance().connect();
	       
        // Resets CoverScene's static display text to the connecting message each time the activity
        // starts.
        CoverScene.displayText = getString(R.string.start_connecting);
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "onStart");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
	}
	
	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		// A local save, before the engine pauses.
		PlayServicesManager.getInstance().autoSave(false);
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		Log.d(TAG, "onStop");
		// The music stops after disconnecting.
		ServerConnection.getInstance().disconnect();
		GameScene.getInstance().sounds.stopMusic();
		
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		// Billing is disposed first, then textures and the scene are released, all before
		// super.onDestroy.
		BillingManager.getInstance().dispose();
		TextureManager.getInstance().release();
		GameScene.getInstance().release();
		
		super.onDestroy();
	}
	
	
	

	@Override
	public org.andengine.engine.options.c a() {
		// Builds options with true, LANDSCAPE_FIXED and a camera object created from 0, 0, 1024
		// and 600, the same values on every call.
		Log.d(TAG, "onCreateEngineOptions");
		
		// Init camera
		org.andengine.engine.a.a_2 camera = new org.andengine.engine.a.a_2(0.0f, 0.0f, 1024.0f, 600.0f);
				
		// Init engine
		return new org.andengine.engine.options.c(true, ScreenOrientation.LANDSCAPE_FIXED, new org.andengine.engine.options.a.b(), camera);
	}

	@Override
	public Engine a(org.andengine.engine.options.c pEngineOptions) {
		Log.d(TAG, "onCreateEngine");
	    return new org.andengine.engine.b(pEngineOptions, 60);
	}

	@Override
	protected void b() {
		Log.d(TAG, "onCreateResources");
		// The activity is set before loadFonts, so the texture manager already holds it when fonts
		// load.
		TextureManager.getInstance().setActivity(this);
		TextureManager.getInstance().loadFonts();
	}

	@Override
	protected org.andengine.entity.b.e c() {
		Log.d(TAG, "onCreateScene");
		n().a(new org.andengine.entity.d.c());
		// The activity is set on the GameScene singleton before that same instance is returned.
		GameScene.getInstance().setActivity(this);
		return GameScene.getInstance();
	}
	
	@Override
	public synchronized void d() {
		super.d();
	}
	

	@Override
	public synchronized void e() {
		super.e();
		
		// A fresh login on the PvP map.
		if((GameScene.getInstance().getWorld() != null) &&
		   (GameScene.getInstance().getWorld().isPvp() == true) ) {
			// getWorld is checked for null first, and the && short-circuits, so isPvp is never
			// called on a null world.
			ServerConnection.getInstance().sendSelfLogin();
		}
	}
	
	
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A cloud save; the quit dialog is posted to the UI thread because key events can
			// come from elsewhere.
			PlayServicesManager.getInstance().autoSave(true);
			this.runOnUiThread(new QuitDialogTask(this));
		} else if(keyCode == KeyEvent.KEYCODE_MENU) {
			// Menu opens the shop only once the scene reports loaded, but the key is consumed
			// either way because control falls through to return true.
			if(GameScene.getInstance().isLoaded()) {
				GameScene.getInstance().getLayers().getShopPanel().enter(GameScene.getInstance());
			}
		} else {
			// Keys other than back and menu keep the superclass behaviour.
			return super.onKeyDown(keyCode, event);
		}
		
		return true;
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
		
		// Every result goes to both managers in turn; no request-code filtering happens here.
		PlayServicesManager.getInstance().handleActivityResult(requestCode, resultCode, intent);
		BillingManager.getInstance().handleActivityResult(requestCode, resultCode, intent);
	}
	
	
	
	
	@Override
	protected int f() {
		return R.layout.main;
	}

	@Override
	protected int g() {
		return R.id.gameSurfaceView;
	}
	

	public String getVersionCode() {
		Context context = getApplicationContext();
		PackageManager manager = context.getPackageManager();
		String appName = context.getPackageName();
		// "-1" is returned when the package lookup throws NameNotFoundException; otherwise the
		// result is the versionCode as a decimal string.
		String buildNumber = "-1";
		try {
		    PackageInfo info = manager.getPackageInfo(appName, 0);
		    buildNumber = String.valueOf(info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return buildNumber;
	}

	/** Id of this installation, sent with every server login. */
	public String getUniqueId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

}
