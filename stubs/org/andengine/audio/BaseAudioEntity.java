// Stand-in for AndEngine's BaseAudioEntity (audio is a device: play state and volume are recorded, nothing is heard); see README "Stand-ins".
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
	protected float mLeftVolume = 1.0f;
	protected float mRightVolume = 1.0f;
	protected boolean mPlaying;

	public BaseAudioEntity(final BaseAudioManager<? extends BaseAudioEntity> pAudioManager) {
		this.mAudioManager = pAudioManager;
	}

	public synchronized float getVolume() { return (this.mLeftVolume + this.mRightVolume) * 0.5f; }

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

	public void setLooping(final boolean pLooping) { }

	/** True from play()/resume() until pause()/stop() (a device without durations: one-shot sounds stay "playing"). */
	public synchronized boolean isPlaying() { return this.mPlaying; }

	public synchronized void play() { this.mPlaying = true; }
	public synchronized void pause() { this.mPlaying = false; }
	public synchronized void resume() { this.mPlaying = true; }
	public synchronized void stop() { this.mPlaying = false; }
	public synchronized void release() { this.stop(); }
}
