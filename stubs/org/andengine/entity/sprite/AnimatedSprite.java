// AndEngine stand-in: a tiled sprite stepping through frames in its own update.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mDurationMs;
	private float mElapsedMs;
	private boolean mLoop, mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		if (pFrames.length == 0 || pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("One duration is needed for each frame.");
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mDurationMs = 0;
		for (final long duration : pFrameDurations) {
			mDurationMs += duration;
		}
		mElapsedMs = 0;
		mAnimationRunning = true;
		showFrame();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mElapsedMs += pSecondsElapsed * 1000;
			showFrame();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void showFrame() {
		if (mLoop && mDurationMs > 0) {
			mElapsedMs %= mDurationMs;
		} else if (!mLoop && mElapsedMs >= mDurationMs) {
			mAnimationRunning = false;
		}
		float ms = mElapsedMs;
		int i = 0;
		while (i < mFrames.length - 1 && ms >= mFrameDurations[i]) {
			ms -= mFrameDurations[i++];
		}
		setCurrentTileIndex(mFrames[i]);
	}
}
