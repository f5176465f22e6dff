// Stand-in for AndEngine's BaseAudioEntity (audio is a device: play state and volume are recorded, nothing is heard); see README "Stand-ins".
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
	protected float mLeftVolume = 1.0f;
	protected float mRightVolume = 1.0f;
	protected boolean mLooping;
	protected boolean mPlaying;
	protected boolean mPaused;
	protected int mPlayCount;
	protected boolean mReleased;

	public BaseAudioEntity(final BaseAudioManager<? extends BaseAudioEntity> pAudioManager) {
		this.mAudioManager = pAudioManager;
	}

	public BaseAudioManager<? extends BaseAudioEntity> getAudioManager() { return this.mAudioManager; }

	public synchronized float getVolume() { return (this.mLeftVolume + this.mRightVolume) * 0.5f; }
	public synchronized float getLeftVolume() { return this.mLeftVolume; }
	public synchronized float getRightVolume() { return this.mRightVolume; }

	public void setVolume(final float pVolume) {
		this.setVolume(pVolume, pVolume);
	}

	public synchronized void setVolume(final float pLeftVolume, final float pRightVolume) {
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}

	public synchronized float getMasterVolume() {
		return this.mAudioManager == null ? 1 : this.mAudioManager.getMasterVolume();
	}

	/** Volume as heard: own volume × the manager's master volume. */
	public synchronized float getEffectiveVolume() {
		return this.getVolume() * this.getMasterVolume();
	}

	/** Playing and not muted (by own or master volume). */
	public synchronized boolean isAudible() {
		return this.mPlaying && this.getEffectiveVolume() > 0;
	}

	public synchronized boolean isLooping() { return this.mLooping; }
	public synchronized void setLooping(final boolean pLooping) { this.mLooping = pLooping; }

	/** True from play()/resume() until pause()/stop() (a device without durations: one-shot sounds stay "playing"). */
	public synchronized boolean isPlaying() { return this.mPlaying; }
	public synchronized boolean isPaused() { return this.mPaused; }
	/** Number of times playback was started. */
	public synchronized int getPlayCount() { return this.mPlayCount; }
	public synchronized boolean isReleased() { return this.mReleased; }

	public synchronized void play() {
		this.mPlaying = true;
		this.mPaused = false;
		this.mPlayCount++;
	}

	public synchronized void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public synchronized void resume() {
		if (!this.mPlaying) {
			this.mPlaying = true;
			this.mPaused = false;
			this.mPlayCount++;
		}
	}

	public synchronized void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public synchronized void release() {
		this.stop();
		this.mReleased = true;
	}
}
