package com.velsavio.ratfishing.in_app;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the results of in-app billing requests. Register one with BillingService.register;
 * BillingService calls these methods on the main (UI) thread.
 */
public abstract class PurchaseObserver {
	protected final Activity mActivity;
	protected final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	/** Answer to BillingService.checkBillingSupported. */
	public abstract void onBillingSupported(boolean supported);

	/** An item's purchase state changed (for a purchase: PURCHASED with quantity 1). */
	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime, String developerPayload);

	/** The market's answer to a purchase request (RESULT_OK when the item was bought). */
	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	/** The market's answer to a restore-transactions request. */
	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
