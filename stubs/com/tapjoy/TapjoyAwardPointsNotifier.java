// Stand-in for Tapjoy's TapjoyAwardPointsNotifier; see README "Stand-ins".
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);

	void getAwardPointsResponseFailed(String error);
}
