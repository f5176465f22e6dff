// Stand-in for AndEngine's SequenceModifier (children one after another, leftover time carried on); see README "Stand-ins".
package org.andengine.util.modifier;

public class SequenceModifier<T> extends BaseModifier<T> {
	protected final IModifier<T>[] mSubSequenceModifiers;
	protected ISubSequenceModifierListener<T> mSubSequenceModifierListener;
	protected int mCurrentSubSequenceModifierIndex;
	protected boolean mSubSequenceStarted;

	@SafeVarargs
	public SequenceModifier(final ISubSequenceModifierListener<T> pSubSequenceModifierListener, final IModifierListener<T> pModifierListener, final IModifier<T>... pModifiers) {
		super(totalDuration(pModifiers), pModifierListener, null);
		if (pModifiers.length == 0) throw new IllegalArgumentException("pModifiers must not be empty!");
		this.mSubSequenceModifiers = pModifiers;
		this.mSubSequenceModifierListener = pSubSequenceModifierListener;
	}

	private static float totalDuration(final IModifier<?>[] pModifiers) {
		float duration = 0;
		for (final IModifier<?> modifier : pModifiers) {
			if (modifier.getDuration() < 0) return -1;
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (!this.begin(pItem)) return 0;
		float remaining = pSecondsElapsed;
		while (!this.mFinished) {
			final int index = this.mCurrentSubSequenceModifierIndex;
			final IModifier<T> current = this.mSubSequenceModifiers[index];
			if (!this.mSubSequenceStarted) {
				this.mSubSequenceStarted = true;
				if (this.mSubSequenceModifierListener != null) this.mSubSequenceModifierListener.onSubSequenceStarted(current, pItem, index);
			}
			remaining -= current.onUpdate(Math.max(0, remaining), pItem);
			if (!current.isFinished()) break;
			if (this.mSubSequenceModifierListener != null) this.mSubSequenceModifierListener.onSubSequenceFinished(current, pItem, index);
			this.mCurrentSubSequenceModifierIndex++;
			this.mSubSequenceStarted = false;
			if (this.mCurrentSubSequenceModifierIndex >= this.mSubSequenceModifiers.length) {
				this.finish(pItem);
			}
		}
		final float consumed = pSecondsElapsed - Math.max(0, remaining);
		this.mSecondsElapsed += consumed;
		return consumed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentSubSequenceModifierIndex = 0;
		this.mSubSequenceStarted = false;
		for (final IModifier<T> modifier : this.mSubSequenceModifiers) modifier.reset();
	}

	@SuppressWarnings("unchecked")
	protected IModifier<T>[] deepCopyChildren() {
		final IModifier<T>[] copies = this.mSubSequenceModifiers.clone();
		for (int i = 0; i < copies.length; i++) copies[i] = copies[i].deepCopy();
		return copies;
	}

	@Override
	public SequenceModifier<T> deepCopy() {
		return this.copySettingsTo(new SequenceModifier<>(this.mSubSequenceModifierListener, null, this.deepCopyChildren()));
	}

	public interface ISubSequenceModifierListener<T> {
		/** pIndex is the 0-based index of the child. */
		void onSubSequenceStarted(IModifier<T> pModifier, T pItem, int pIndex);

		void onSubSequenceFinished(IModifier<T> pModifier, T pItem, int pIndex);
	}
}
