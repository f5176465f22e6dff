// Stand-in for AndEngine's IEaseFunction; see README "Stand-ins".
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps elapsed time over duration to a progress value (0 at the start, 1 at the end). */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
