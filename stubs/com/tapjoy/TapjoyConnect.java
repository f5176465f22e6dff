// Stand-in for Tapjoy's TapjoyConnect (no network, no offer wall UI); see README "Stand-ins".
package com.tapjoy;

import android.content.Context;

/**
 * The Tapjoy connection. showOffers() only counts how often the offer wall was opened; points that
 * the offer wall would have earned are given with awardTapPoints(), which tells the earned-points
 * notifier. Notifiers are called at once, on the caller's thread.
 */
public class TapjoyConnect {

	private static volatile TapjoyConnect sInstance;

	private int mShowOffersCount;
	private TapjoyEarnedPointsNotifier mEarnedPointsNotifier;

	/** Connects; afterwards getTapjoyConnectInstance() is non-null. A second call keeps the first connection. */
	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (sInstance == null) {
			sInstance = new TapjoyConnect();
		}
	}

	/** The connection, or null before requestTapjoyConnect. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	/** Opens the offer wall (counted only). */
	public synchronized void showOffers() {
		mShowOffersCount++;
	}

	public synchronized int getShowOffersCount() {
		return mShowOffersCount;
	}

	public synchronized void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		mEarnedPointsNotifier = notifier;
	}

	/** The offer wall's report that the user earned points: adds them and tells the earned-points notifier. */
	public void awardTapPoints(int amount) {
		TapjoyEarnedPointsNotifier notifier;
		synchronized (this) {
			notifier = mEarnedPointsNotifier;
		}
		if (notifier != null) {
			notifier.earnedTapPoints(amount);
		}
	}
}
