// Stand-in for AndEngine's BaseAudioManager (keeps its entities and a master volume, 0 or 1, that mutes them all); see README "Stand-ins".
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	protected final List<T> mAudioEntities = new ArrayList<T>();
	private volatile float mMasterVolume = 1.0f;

	public synchronized boolean add(final T pAudioEntity) {
		return this.mAudioEntities.add(pAudioEntity);
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	/** Applies to current and future playback (see BaseAudioEntity.getEffectiveVolume()). */
	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}

	public synchronized void releaseAll() {
		for (final T entity : this.mAudioEntities) {
			entity.release();
		}
		this.mAudioEntities.clear();
	}
}
