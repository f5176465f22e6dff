// Stand-in for AndEngine's ParallelEntityModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs all children at once; finishes when the longest one does. */
public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public ParallelEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(longestDuration(pEntityModifiers), pListener, null);
		if (pEntityModifiers.length == 0) throw new IllegalArgumentException("pEntityModifiers must not be empty!");
		this.mModifiers = pEntityModifiers;
	}

	private static float longestDuration(final IEntityModifier[] pModifiers) {
		float duration = 0;
		for (final IEntityModifier modifier : pModifiers) {
			if (modifier.getDuration() < 0) return -1;
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!this.begin(pItem)) return 0;
		float used = 0;
		boolean allFinished = true;
		for (final IEntityModifier modifier : this.mModifiers) {
			if (!modifier.isFinished()) used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		this.mSecondsElapsed += used;
		if (allFinished) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IEntityModifier modifier : this.mModifiers) modifier.reset();
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[this.mModifiers.length];
		for (int i = 0; i < copies.length; i++) copies[i] = this.mModifiers[i].deepCopy();
		return this.copySettingsTo(new ParallelEntityModifier(copies));
	}
}
