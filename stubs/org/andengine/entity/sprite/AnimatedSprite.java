// Stand-in for AndEngine's AnimatedSprite (no drawing); see README "Stand-ins".
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tiled sprite that steps through frames as it is updated. Durations are in milliseconds; frame
 * indices given to the listener are positions in the frame list, not tile numbers. A loop count of
 * -1 loops forever, 0 plays once, n plays n more times after the first pass.
 */
public class AnimatedSprite extends TiledSprite {
    public static final int LOOP_CONTINUOUS = -1;

    private boolean mAnimationRunning, mStartFired;
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mCurrentFrame, mInitialLoopCount, mRemainingLoopCount, mGeneration;
    private float mFrameElapsedMs;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** Every tile in turn, forever. */
    public AnimatedSprite animate(final long pFrameDurationEach) {
        return this.animate(pFrameDurationEach, true);
    }

    public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop) {
        return this.animate(pFrameDurationEach, pLoop, null);
    }

    public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
        final long[] durations = new long[this.getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        return this.animate(durations, null, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
    }

    public AnimatedSprite animate(final long[] pFrameDurations, final boolean pLoop) {
        return this.animate(pFrameDurations, null, pLoop ? LOOP_CONTINUOUS : 0, null);
    }

    public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        return this.animate(pFrameDurations, pFrames, pLoopCount, null);
    }

    /** pFrames null means tile i for frame i. The first frame's tile is shown at once. */
    public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
        // Duration and frame array lengths are never compared here, unlike AndEngine, which throws
        // IllegalArgumentException when they differ; with a shorter frames array the mismatch
        // surfaces only later, in tileOf.
        this.mGeneration++;
        this.mFrameDurations = pFrameDurations.clone();
        this.mFrames = pFrames == null ? null : pFrames.clone();
        this.mInitialLoopCount = this.mRemainingLoopCount = pLoopCount;
        this.mAnimationListener = pAnimationListener;
        this.mCurrentFrame = 0;
        this.mFrameElapsedMs = 0;
        this.mStartFired = false;
        this.mAnimationRunning = this.mFrameDurations.length > 0;
        if (this.mAnimationRunning) {
            this.setCurrentTileIndex(this.tileOf(0));
        }
        return this;
    }

    public void stopAnimation() {
        this.mGeneration++;
        this.mAnimationRunning = false;
    }

    public void stopAnimation(final int pTileIndex) {
        this.stopAnimation();
        this.setCurrentTileIndex(pTileIndex);
    }

    private int tileOf(final int pFrame) {
        return this.mFrames == null ? pFrame : this.mFrames[pFrame];
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (this.mAnimationRunning) {
            this.advance(pSecondsElapsed * 1000f);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /** Listeners may stop or restart the animation; the generation check notices that. */
    private void advance(final float pMs) {
        final int generation = this.mGeneration;
        final IAnimationListener listener = this.mAnimationListener;
        if (!this.mStartFired) {
            this.mStartFired = true;
            if (listener != null) {
                listener.onAnimationStarted(this, this.mInitialLoopCount);
                if (generation != this.mGeneration) return;
                listener.onAnimationFrameChanged(this, -1, 0);
                if (generation != this.mGeneration) return;
            }
        }
        long total = 0;
        for (final long d : this.mFrameDurations) total += Math.max(0, d);
        if (total <= 0) return;
        this.mFrameElapsedMs += pMs;
        while (this.mFrameElapsedMs >= this.mFrameDurations[this.mCurrentFrame]) {
            this.mFrameElapsedMs -= Math.max(0, this.mFrameDurations[this.mCurrentFrame]);
            final int old = this.mCurrentFrame;
            if (old + 1 < this.mFrameDurations.length) {
                this.mCurrentFrame++;
            } else {
                if (this.mRemainingLoopCount == 0) {
                    this.mAnimationRunning = false;
                    if (listener != null) {
                        listener.onAnimationLoopFinished(this, 0, this.mInitialLoopCount);
                        if (generation != this.mGeneration) return;
                        listener.onAnimationFinished(this);
                    }
                    return;
                }
                if (this.mRemainingLoopCount > 0) this.mRemainingLoopCount--;
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mInitialLoopCount);
                    if (generation != this.mGeneration) return;
                }
                this.mCurrentFrame = 0;
            }
            this.setCurrentTileIndex(this.tileOf(this.mCurrentFrame));
            if (listener != null) {
                listener.onAnimationFrameChanged(this, old, this.mCurrentFrame);
                if (generation != this.mGeneration) return;
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
