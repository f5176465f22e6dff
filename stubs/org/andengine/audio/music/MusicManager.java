// Stand-in for AndEngine's MusicManager (keeps the Music entities and their master volume); see README "Stand-ins".
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
	public MusicManager() {
	}
}
