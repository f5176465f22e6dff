// Stand-in for Tapjoy's TapjoyEarnedPointsNotifier (points earned on the offer wall); see README "Stand-ins".
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
