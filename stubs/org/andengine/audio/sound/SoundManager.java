// Stand-in for AndEngine's SoundManager, with the engine fork's public getSoundPool() (a real android SoundPool); see README "Stand-ins".
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundManager extends BaseAudioManager<Sound> {
	private final SoundPool mSoundPool;

	public SoundManager() {
		this.mSoundPool = new SoundPool.Builder()
				.setMaxStreams(5)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.build())
				.build();
	}

	/** Engine fork: public. */
	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}

	@Override
	public synchronized void releaseAll() {
		super.releaseAll();
		this.mSoundPool.release();
	}
}
