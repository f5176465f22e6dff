// Stand-in for Tapjoy's TapjoySpendPointsNotifier; see README "Stand-ins".
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
