// Stand-in for AndEngine's AnimatedSprite, under its obfuscated name: steps through its tiles on update.
package org.andengine.entity.sprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class a_2 extends g {

	private static final int LOOP_CONTINUOUS = -1;

	private boolean animationRunning, animationStartedFired;
	private long frameDurationMillis;
	private int loopCount;
	private float millisInFrame;
	private b animationListener;

	public a_2(float pX, float pY, org.andengine.opengl.texture.a.c pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** animate(frameDuration): every tile in turn, looping */
	public void a(long pFrameDurationEach) {
		a(pFrameDurationEach, true);
	}

	/** animate(frameDuration, loop) */
	public void a(long pFrameDurationEach, boolean pLoop) {
		a(pFrameDurationEach, pLoop, null);
	}

	/** animate(frameDuration, loop, listener) */
	public void a(long pFrameDurationEach, boolean pLoop, b pAnimationListener) {
		frameDurationMillis = Math.max(1, pFrameDurationEach);
		loopCount = pLoop ? LOOP_CONTINUOUS : 0;
		animationListener = pAnimationListener;
		millisInFrame = 0;
		animationStartedFired = false;
		animationRunning = true;
		a(0);
	}

	/** stopAnimation */
	public void a() {
		animationRunning = false;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!animationRunning) return;
		if (!animationStartedFired) {
			animationStartedFired = true;
			if (animationListener != null) animationListener.a(this, loopCount);
		}
		millisInFrame += pSecondsElapsed * 1000;
		while (animationRunning && millisInFrame >= frameDurationMillis) {
			millisInFrame -= frameDurationMillis;
			final int oldFrame = m();
			int newFrame = oldFrame + 1;
			if (newFrame >= n()) {
				if (animationListener != null) animationListener.b(this, loopCount == LOOP_CONTINUOUS ? LOOP_CONTINUOUS : 0, loopCount);
				if (loopCount != LOOP_CONTINUOUS) {
					animationRunning = false;
					if (animationListener != null) animationListener.a(this);
					return;
				}
				newFrame = 0;
			}
			a(newFrame);
			if (animationListener != null) animationListener.a(this, oldFrame, newFrame);
		}
	}
}
