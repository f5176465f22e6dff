// Stand-in for AndEngine's EaseLinear; see README "Stand-ins".
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static EaseLinear INSTANCE;

	private EaseLinear() {}

	public static EaseLinear getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseLinear();
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// Zero duration gives 1; AndEngine divides unchecked.
		return pDuration <= 0 ? 1f : pSecondsElapsed / pDuration;
	}
}
