// Stand-in for AndEngine's EaseSineOut; see README "Stand-ins".
package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
	private static EaseSineOut INSTANCE;

	private EaseSineOut() {}

	public static EaseSineOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseSineOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// Non-positive duration gives 1; AndEngine divides without checking.
		if (pDuration <= 0) return 1f;
		return (float) Math.sin(pSecondsElapsed / pDuration * Math.PI / 2);
	}
}
