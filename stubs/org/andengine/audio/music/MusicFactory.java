// Stand-in for AndEngine's MusicFactory (no sound files: it records the asset path); see README "Stand-ins".
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final Music music = new Music(pMusicManager, sAssetBasePath + pAssetPath);
		pMusicManager.add(music);
		return music;
	}
}
