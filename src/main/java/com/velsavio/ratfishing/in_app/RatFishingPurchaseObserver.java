package com.velsavio.ratfishing.in_app;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of PurchaseObserver that keeps track of the owned items
 * and reports purchased items to the given handler.
 */
public class RatFishingPurchaseObserver extends PurchaseObserver {
	private static final String DB_INITIALIZED = "db_initialized";
	public Handler handler = null;
	public PurchaseDatabase mPurchaseDatabase;
	public Set<String> mOwnedItems = new HashSet<String>();

	public RatFishingPurchaseObserver(Activity activity, Handler handler) {
		super(activity, handler);
		this.handler = handler;
		mPurchaseDatabase = new PurchaseDatabase(activity);
		// Load the set of purchased items from the database, on a background
		// thread.
		initializeOwnedItems();
	}

	@Override
	public void onBillingSupported(boolean supported) {
	}

	@Override
	public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime,
			String developerPayload) {
		if (purchaseState == Consts.PurchaseState.PURCHASED) {
			// Record the newly owned item.
			mOwnedItems.add(itemId);
			// Notify the handler about the purchased product.
			Message msg;
			// Message code 1 carries the purchased product id in obj, so the receiving handler has
			// to recognise this code.
			msg = handler.obtainMessage(1);
			msg.obj = itemId;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode) {
	}

	@Override
	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode) {
	}

	/**
	 * Loads the owned items set from the database on a background thread.
	 */

	private void initializeOwnedItems() {
		// The database query runs on a new thread. The result is applied through handler.post, not
		// from this thread.
		new Thread(new Runnable() {
			public void run() {
				doInitializeOwnedItems();
			}
		}).start();
	}

	/**
	 * Retrieves the set of owned items from the database and adds them to the
	 * set of "owned items" of this observer. This does not remove any items
	 * from the set of owned items, so it is safe to call it multiple times.
	 */
	private void doInitializeOwnedItems() {
		Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
		// With no cursor nothing is loaded and mOwnedItems keeps whatever it already holds.
		if (cursor == null) {
			return;
		}

		// Ids are gathered into a local set first, so the whole result is handed over in a single
		// post.
		final Set<String> ownedItems = new HashSet<String>();
		try {
			// Throws if the "_id" column is absent. The finally block still closes the cursor.
			int productIdCol = cursor
					.getColumnIndexOrThrow("_id");
			while (cursor.moveToNext()) {
				String productId = cursor.getString(productIdCol);
				ownedItems.add(productId);
			}
		} finally {
			cursor.close();
		}

		// Add the set of owned items on the handler's thread.
		handler.post(new Runnable() {
			public void run() {
				mOwnedItems.addAll(ownedItems);
			}
		});
	}

}
