// Stand-in for AndEngine's AnimatedSprite.IAnimationListener, under its obfuscated name.
package org.andengine.entity.sprite;

public interface b {
	/** onAnimationStarted(sprite, initialLoopCount) */
	void a(a_2 pAnimatedSprite, int pInitialLoopCount);

	/** onAnimationFrameChanged(sprite, oldFrameIndex, newFrameIndex) */
	void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

	/** onAnimationLoopFinished(sprite, remainingLoopCount, initialLoopCount) */
	void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

	/** onAnimationFinished(sprite) */
	void a(a_2 pAnimatedSprite);
}
