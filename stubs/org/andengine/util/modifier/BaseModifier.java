// Stand-in for AndEngine's BaseModifier (listeners, flags and timed easing in one base); see README "Stand-ins".
package org.andengine.util.modifier;

import java.util.ArrayList;

import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Base of all modifiers. Its onUpdate is the timed behaviour (duration, ease, onSetValue);
 * composite modifiers (sequence, parallel, loop) override onUpdate.
 */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<>();
	protected float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	protected IEaseFunction mEaseFunction;

	protected BaseModifier(final float pDuration, final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
		if (pModifierListener != null) this.mModifierListeners.add(pModifierListener);
	}

	/** Applies the value for the eased progress pPercentage (0..1); timed modifiers override it. */
	protected void onSetValue(final T pItem, final float pPercentage) {
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (!this.begin(pItem)) return 0;
		final float remaining = this.mDuration - this.mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= remaining) {
			used = Math.max(0, remaining);
			this.mSecondsElapsed = Math.max(this.mDuration, 0);
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		final boolean done = this.mSecondsElapsed >= this.mDuration;
		this.onSetValue(pItem, done ? 1f : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if (done) {
			this.finish(pItem);
		}
		return used;
	}

	/** On the first update marks the start and tells the listeners; false once finished. */
	protected boolean begin(final T pItem) {
		if (this.mFinished) return false;
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IModifierListener<T> listener : new ArrayList<>(this.mModifierListeners)) listener.onModifierStarted(this, pItem);
		}
		return true;
	}

	/** Marks the end and tells the listeners. */
	protected void finish(final T pItem) {
		this.mFinished = true;
		for (final IModifierListener<T> listener : new ArrayList<>(this.mModifierListeners)) listener.onModifierFinished(this, pItem);
	}

	/** Gives pCopy this modifier's listeners and ease (for deepCopy). */
	protected <M extends BaseModifier<T>> M copySettingsTo(final M pCopy) {
		pCopy.mModifierListeners.clear();
		pCopy.mModifierListeners.addAll(this.mModifierListeners);
		pCopy.mEaseFunction = this.mEaseFunction;
		return pCopy;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
		this.mSecondsElapsed = 0;
	}

	@Override
	public boolean isFinished() { return this.mFinished; }

	@Override
	public boolean isAutoUnregisterWhenFinished() { return true; }

	@Override
	public float getDuration() { return this.mDuration; }
}
