package com.velsavio.ratfishing.in_app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.Market;

/**
 * Talks to the market's in-app billing. Requests may be made from any thread; the answers reach the
 * registered PurchaseObserver on the main (UI) thread. Bought items are recorded in PurchaseDatabase
 * (once a context is set).
 */
public class BillingService {

	/** A purchase request: the product asked for and the developer payload sent with it. */
	public static class RequestPurchase {
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}
	}

	/** A request to restore the transactions already made. */
	public static class RestoreTransactions {
	}

	private static PurchaseObserver sObserver;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private Context mContext;
	private PurchaseDatabase mPurchaseDatabase;

	public BillingService() {
	}

	public synchronized void setContext(Context context) {
		mContext = context;
	}

	/** Registers the observer that receives the answers (one at a time; replaces any earlier one). */
	public static synchronized void register(PurchaseObserver observer) {
		sObserver = observer;
	}

	/** Unregisters the observer if it is the registered one. */
	public static synchronized void unregister(PurchaseObserver observer) {
		if (sObserver == observer) {
			sObserver = null;
		}
	}

	private static synchronized PurchaseObserver observer() {
		return sObserver;
	}

	/**
	 * Asks the market whether in-app billing is supported; the observer also gets
	 * onBillingSupported on the main thread.
	 */
	public boolean checkBillingSupported() {
		final boolean supported = Market.checkBillingSupported();
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				PurchaseObserver o = observer();
				if (o != null) {
					o.onBillingSupported(supported);
				}
			}
		});
		return supported;
	}

	/**
	 * Asks the market to sell the product. The observer gets onRequestPurchaseResponse with the
	 * market's answer, and only when the market says the item was bought, onPurchaseStateChange
	 * (PURCHASED, productId, 1, time, payload), after the purchase is recorded in the database.
	 * Returns true when the request reached the market.
	 */
	public boolean requestPurchase(final String productId, final String developerPayload) {
		final RequestPurchase request = new RequestPurchase(productId, developerPayload);
		final Market.Result result = Market.requestPurchase(productId, developerPayload);
		final long purchaseTime = System.currentTimeMillis();
		final Consts.ResponseCode code = toResponseCode(result);
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				PurchaseObserver o = observer();
				if (o != null) {
					o.onRequestPurchaseResponse(request, code);
				}
				if (result == Market.Result.OK) {
					PurchaseDatabase db = database();
					if (db != null) {
						db.addPurchase(productId);
					}
					if (o != null) {
						o.onPurchaseStateChange(Consts.PurchaseState.PURCHASED, productId, 1,
								purchaseTime, developerPayload);
					}
				}
			}
		});
		return true;
	}

	private synchronized PurchaseDatabase database() {
		if (mPurchaseDatabase == null && mContext != null) {
			mPurchaseDatabase = new PurchaseDatabase(mContext);
		}
		return mPurchaseDatabase;
	}

	/** Closes the purchase database, if it was opened. */
	public synchronized void unbind() {
		if (mPurchaseDatabase != null) {
			mPurchaseDatabase.close();
			mPurchaseDatabase = null;
		}
	}

	private static Consts.ResponseCode toResponseCode(Market.Result result) {
		return Consts.ResponseCode.valueOf("RESULT_" + result.name());
	}
}
