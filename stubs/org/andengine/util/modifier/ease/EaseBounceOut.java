// Stand-in for AndEngine's EaseBounceOut (the usual bounce-out curve); see README "Stand-ins".
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static EaseBounceOut INSTANCE;

	private EaseBounceOut() {}

	public static EaseBounceOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseBounceOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// Zero or negative duration gives 1 here; AndEngine divides unchecked.
		if (pDuration <= 0) return 1f;
		float p = pSecondsElapsed / pDuration;
		if (p < 1 / 2.75f) return 7.5625f * p * p;
		if (p < 2 / 2.75f) { p -= 1.5f / 2.75f; return 7.5625f * p * p + 0.75f; }
		if (p < 2.5f / 2.75f) { p -= 2.25f / 2.75f; return 7.5625f * p * p + 0.9375f; }
		p -= 2.625f / 2.75f;
		return 7.5625f * p * p + 0.984375f;
	}
}
