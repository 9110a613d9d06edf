// Stand-in for AndEngine's Engine: a fixed-rate update loop on the main looper, no renderer.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;

/**
 * Nothing is drawn: this class only updates and routes touches, unlike AndEngine's Engine, which
 * also renders each frame.
 */
public class Engine implements View.OnTouchListener {

	/**
	 * Ticks are posted on the main looper here, unlike AndEngine, whose engine updates on a thread
	 * of its own. Updates therefore interleave with UI work on one thread and run only while the
	 * looper is idled.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long stepMillis;
	private final org.andengine.engine.a.a_2 camera;
	private final org.andengine.opengl.vbo.d vertexBufferObjectManager = new org.andengine.opengl.vbo.d();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private org.andengine.entity.b.e scene;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			// Elapsed time is measured from the clock, not fixed at the step. With 30 frames per
			// second the step is 1000 / 30 = 33 ms.
			onUpdate((now - lastTick) / 1000f);
			lastTick = now;
			if (running) handler.postDelayed(this, stepMillis);
		}
	};

	protected Engine(org.andengine.engine.options.c pEngineOptions, int pFramesPerSecond) {
		camera = pEngineOptions.a();
		stepMillis = 1000 / pFramesPerSecond;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, stepMillis);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** one tick: queued runnables, update handlers, the HUD, then the scene */
	private void onUpdate(float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (updateThreadRunnables) {
			runnables = updateThreadRunnables.toArray(new Runnable[0]);
			updateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) runnable.run();
		for (IUpdateHandler updateHandler : updateHandlers) updateHandler.onUpdate(pSecondsElapsed);
		if (camera.getHUD() != null) camera.getHUD().onEngineUpdate(pSecondsElapsed);
		if (scene != null) scene.onEngineUpdate(pSecondsElapsed);
	}

	/** runOnUpdateThread: runs at the next tick */
	public void a(Runnable pRunnable) {
		synchronized (updateThreadRunnables) {
			updateThreadRunnables.add(pRunnable);
		}
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		a(pRunnable);
	}

	/** registerUpdateHandler */
	public void a(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void setScene(org.andengine.entity.b.e pScene) {
		scene = pScene;
	}

	/** getCamera */
	public org.andengine.engine.a.a_2 e() {
		return camera;
	}

	/** getTextureManager */
	public TextureManager h() {
		return textureManager;
	}

	/** getFontManager */
	public FontManager i() {
		return fontManager;
	}

	public org.andengine.opengl.vbo.d getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	/** The render view's touches: view pixels to camera coordinates, then the HUD, then the scene. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			default:
				return true;
		}
		final int index = pMotionEvent.getActionIndex();
		final float[] scene = camera.convertSurfaceToSceneCoordinates(pMotionEvent.getX(index), pMotionEvent.getY(index), pView.getWidth(), pView.getHeight());
		onTouchEvent(new TouchEvent(scene[0], scene[1], action, pMotionEvent.getPointerId(index)));
		return true;
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		if (camera.getHUD() != null && camera.getHUD().a(pSceneTouchEvent)) return true;
		return scene != null && scene.a(pSceneTouchEvent);
	}
}
