// Stand-in for AndEngine's LoopModifier (reruns an inner modifier a number of times, -1 forever); see README "Stand-ins".
package org.andengine.util.modifier;

/**
 * Repeats the inner modifier, resetting it after each finished run, until the loop count is
 * reached or forever for -1; time left over in a tick carries into the next run, and listeners
 * hear each loop's 0-based index.
 */
public class LoopModifier<T> extends BaseModifier<T> {
	public static final int LOOP_CONTINUOUS = -1;

	protected final IModifier<T> mModifier;
	protected final int mLoopCount;
	protected ILoopModifierListener<T> mLoopModifierListener;
	protected int mLoop;
	protected boolean mLoopStarted;

	/** pLoopCount -1 loops forever; 0 runs the inner modifier once, like 1. */
	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount, final ILoopModifierListener<T> pLoopModifierListener, final IModifierListener<T> pModifierListener) {
		super(pLoopCount == LOOP_CONTINUOUS || pModifier.getDuration() < 0 ? -1 : pModifier.getDuration() * Math.max(1, pLoopCount), pModifierListener, null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
		this.mLoopModifierListener = pLoopModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (!this.begin(pItem)) return 0;
		float remaining = pSecondsElapsed;
		boolean first = true;
		while (!this.mFinished && (first || remaining > 0)) {
			first = false;
			if (!this.mLoopStarted) {
				this.mLoopStarted = true;
				if (this.mLoopModifierListener != null) this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
			}
			final float used = this.mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!this.mModifier.isFinished()) break;
			if (this.mLoopModifierListener != null) this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
			this.mLoop++;
			this.mLoopStarted = false;
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= Math.max(1, this.mLoopCount)) {
				this.finish(pItem);
			} else {
				this.mModifier.reset();
				if (used <= 0 && this.mLoopCount == LOOP_CONTINUOUS) break; // a zero-time inner modifier runs once per update, not endlessly
			}
		}
		final float consumed = pSecondsElapsed - remaining;
		this.mSecondsElapsed += consumed;
		return consumed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mLoopStarted = false;
		this.mModifier.reset();
	}

	@Override
	public LoopModifier<T> deepCopy() {
		return this.copySettingsTo(new LoopModifier<>(this.mModifier.deepCopy(), this.mLoopCount, this.mLoopModifierListener, null));
	}

	public interface ILoopModifierListener<T> {
		/** pLoop is the 0-based index of the loop. */
		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
