// Stand-in for Tapjoy's TapjoyConnect (no network, no offer wall UI); see README "Stand-ins".
package com.tapjoy;

import android.content.Context;

/**
 * The Tapjoy connection. showOffers() only counts how often the offer wall was opened; points that
 * the offer wall would have earned are given with awardTapPoints(), which tells the earned-points
 * notifier. Notifiers are called at once, on the caller's thread.
 */
public class TapjoyConnect {
	public static final String CURRENCY_NAME = "coins";

	private static volatile TapjoyConnect sInstance;

	private final String mAppId;
	private int mPoints;
	private int mShowOffersCount;
	private TapjoyEarnedPointsNotifier mEarnedPointsNotifier;

	private TapjoyConnect(String appId) {
		mAppId = appId;
	}

	/** Connects; afterwards getTapjoyConnectInstance() is non-null. A second call keeps the first connection. */
	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (sInstance == null) {
			sInstance = new TapjoyConnect(appId);
		}
	}

	/** The connection, or null before requestTapjoyConnect. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public String getAppId() {
		return mAppId;
	}

	/** Opens the offer wall (counted only). */
	public synchronized void showOffers() {
		mShowOffersCount++;
	}

	public synchronized int getShowOffersCount() {
		return mShowOffersCount;
	}

	/** Reports the current point total to the notifier. */
	public void getTapPoints(TapjoyNotifier notifier) {
		int points;
		synchronized (this) {
			points = mPoints;
		}
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public synchronized void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		mEarnedPointsNotifier = notifier;
	}

	/** The offer wall's report that the user earned points: adds them and tells the earned-points notifier. */
	public void awardTapPoints(int amount) {
		TapjoyEarnedPointsNotifier notifier;
		synchronized (this) {
			mPoints += amount;
			notifier = mEarnedPointsNotifier;
		}
		if (notifier != null) {
			notifier.earnedTapPoints(amount);
		}
	}
}
