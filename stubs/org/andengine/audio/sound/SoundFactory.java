// Stand-in for AndEngine's SoundFactory (no sound files: it records the asset path and hands out a unique sound id); see README "Stand-ins".
package org.andengine.audio.sound;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import android.content.Context;

public class SoundFactory {
	private static final AtomicInteger SOUND_IDS = new AtomicInteger();
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final Sound sound = new Sound(pSoundManager, SOUND_IDS.incrementAndGet(), sAssetBasePath + pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
