// Stand-in for AndEngine's SimpleLayoutGameActivity, under its obfuscated name.
package org.andengine.a.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;

public abstract class h extends Activity {

	private Engine engine;
	private boolean gameCreated, resumed;

	/** onCreateEngineOptions */
	public abstract org.andengine.engine.options.c a();

	/** onCreateEngine */
	public abstract Engine a(org.andengine.engine.options.c pEngineOptions);

	/** onCreateResources */
	protected abstract void b();

	/** onCreateScene */
	protected abstract org.andengine.entity.b.e c();

	/** getLayoutID */
	protected abstract int f();

	/** getRenderSurfaceViewID */
	protected abstract int g();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final org.andengine.engine.options.c engineOptions = a();
		engine = a(engineOptions);
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// Landscape is fixed here whatever the options say, unlike AndEngine, which takes the
		// orientation from the engine options.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(f());
		findViewById(g()).setOnTouchListener(engine);
		// As with a render surface, the game is created once the activity is up: resources, scene, then resume.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				b();
				engine.setScene(c());
				gameCreated = true;
				if (resumed) e();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (gameCreated) e();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (gameCreated) d();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the engine is stopped here, unlike AndEngine, whose onDestroy also destroys the
		// engine and the game's resources.
		engine.stop();
	}

	/** onPauseGame */
	public void d() {
		engine.stop();
	}

	/** onResumeGame */
	public void e() {
		engine.start();
	}

	/** getEngine */
	public Engine n() {
		return engine;
	}

	public Engine getEngine() {
		return engine;
	}

	/** getVertexBufferObjectManager */
	public org.andengine.opengl.vbo.d o() {
		return engine.getVertexBufferObjectManager();
	}

	/** getTextureManager */
	public org.andengine.opengl.texture.TextureManager p() {
		return engine.h();
	}
}
