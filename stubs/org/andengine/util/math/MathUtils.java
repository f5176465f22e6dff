// Stand-in for AndEngine's MathUtils (random numbers and distance only); see README "Stand-ins".
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	public static Random RANDOM = new Random();

	private MathUtils() {}

	/** Uniform integer in [pMin, pMax], both ends inclusive. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** Uniform float in [pMin, pMax). */
	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	public static float distance(final float pX1, final float pY1, final float pX2, final float pY2) {
		final float dX = pX2 - pX1, dY = pY2 - pY1;
		return (float) Math.sqrt(dX * dX + dY * dY);
	}
}
