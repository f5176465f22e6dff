// Stand-in for AndEngine's Music (a device: records play/pause/resume, no MediaPlayer); see README "Stand-ins".
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private final String mAssetPath;

	public Music(final MusicManager pMusicManager, final String pAssetPath) {
		super(pMusicManager);
		this.mAssetPath = pAssetPath;
	}

	public void seekTo(final int pMilliseconds) {
	}

	@Override
	public String toString() {
		return "Music[" + this.mAssetPath + "]";
	}
}
