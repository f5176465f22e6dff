// Stand-in for AndEngine's Music (a device: records play/pause/resume/seek, no MediaPlayer); see README "Stand-ins".
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private final String mAssetPath;
	private int mPositionMillis;
	private int mSeekCount;

	public Music(final MusicManager pMusicManager, final String pAssetPath) {
		super(pMusicManager);
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() { return this.mAssetPath; }

	/** The last position sought to (this device does not advance it while playing). */
	public synchronized int getPosition() { return this.mPositionMillis; }
	public synchronized int getSeekCount() { return this.mSeekCount; }

	public synchronized void seekTo(final int pMilliseconds) {
		this.mPositionMillis = pMilliseconds;
		this.mSeekCount++;
	}

	@Override
	public synchronized void stop() {
		super.stop();
		this.mPositionMillis = 0;
	}

	@Override
	public String toString() {
		return "Music[" + this.mAssetPath + "]";
	}
}
