// Stand-in for Tapjoy's TapjoyNotifier (answer to getTapPoints); see README "Stand-ins".
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
