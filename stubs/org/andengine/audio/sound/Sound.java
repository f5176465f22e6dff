// Stand-in for AndEngine's Sound (a device: records plays, no sample is loaded); public mSoundID/mStreamID as in the engine fork; see README "Stand-ins".
package org.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private static final AtomicInteger STREAM_IDS = new AtomicInteger();

	/** Engine fork: public. Unique per created sound. */
	public int mSoundID;
	/** Engine fork: public and writable; the stream that pause/stop/setVolume act on. */
	public int mStreamID;
	private final String mAssetPath;

	public Sound(final SoundManager pSoundManager, final int pSoundID, final String pAssetPath) {
		super(pSoundManager);
		this.mSoundID = pSoundID;
		this.mAssetPath = pAssetPath;
	}

	/** Starts a new stream. */
	@Override
	public synchronized void play() {
		super.play();
		this.mStreamID = STREAM_IDS.incrementAndGet();
	}

	@Override
	public String toString() {
		return "Sound[" + this.mSoundID + " " + this.mAssetPath + "]";
	}
}
