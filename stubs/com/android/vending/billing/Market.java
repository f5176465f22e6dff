// Stand-in for the Android Market's in-app billing service (a host that can't be had; no network); see README "Stand-ins".
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The market as BillingService sees it. By default billing is supported and every purchase request
 * is answered as cancelled by the user: nothing is ever bought from it. Test code may replace the
 * answers with {@link #setAnswers(Answers)}.
 */
public final class Market {

	/** The market's answer to a purchase request; OK means the item was paid for. */
	public enum Result {
		OK, USER_CANCELED, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR, ERROR
	}

	/** How the market answers. Override to change an answer; the defaults are those of the stand-in. */
	public static class Answers {
		public boolean isBillingSupported() {
			return true;
		}

		public Result purchase(String productId, String developerPayload) {
			return Result.USER_CANCELED;
		}
	}

	private static volatile Answers sAnswers = new Answers();
	private static final List<String> sRequests = new ArrayList<String>();

	private Market() {
	}

	/** Replaces the answers; null restores the default (supported, every purchase cancelled). */
	public static void setAnswers(Answers answers) {
		sAnswers = answers != null ? answers : new Answers();
	}

	public static boolean checkBillingSupported() {
		return sAnswers.isBillingSupported();
	}

	/** Asks to buy the product; records the product id and returns the market's answer. */
	public static Result requestPurchase(String productId, String developerPayload) {
		synchronized (sRequests) {
			sRequests.add(productId);
		}
		return sAnswers.purchase(productId, developerPayload);
	}

	/** Product ids asked for so far, oldest first. */
	public static List<String> getRequests() {
		synchronized (sRequests) {
			return new ArrayList<String>(sRequests);
		}
	}

	/** Forgets the recorded requests and restores the default answers. */
	public static void reset() {
		synchronized (sRequests) {
			sRequests.clear();
		}
		sAnswers = new Answers();
	}
}
