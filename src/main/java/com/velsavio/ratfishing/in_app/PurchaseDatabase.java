package com.velsavio.ratfishing.in_app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite table of purchased items: column "_id" holds the product id, "quantity" how many are owned.
 * Safe to use from any thread.
 */
public class PurchaseDatabase {
	private static final String DATABASE_NAME = "purchase.db";
	private static final int DATABASE_VERSION = 1;

	static final String PURCHASED_ITEMS_TABLE = "purchased";
	public static final String PRODUCT_ID_COL = "_id";
	public static final String QUANTITY_COL = "quantity";

	private final Helper mHelper;

	public PurchaseDatabase(Context context) {
		mHelper = new Helper(context.getApplicationContext());
	}

	/**
	 * All purchased items, columns "_id" and "quantity". The caller closes the cursor.
	 */
	public Cursor queryAllPurchasedItems() {
		return mHelper.getReadableDatabase().query(PURCHASED_ITEMS_TABLE,
				new String[] { PRODUCT_ID_COL, QUANTITY_COL }, null, null, null, null, null);
	}

	/** How many of the product are owned (0 when none). */
	public int getQuantity(String productId) {
		Cursor c = mHelper.getReadableDatabase().query(PURCHASED_ITEMS_TABLE,
				new String[] { QUANTITY_COL }, PRODUCT_ID_COL + "=?", new String[] { productId },
				null, null, null);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** Sets how many of the product are owned. */
	public synchronized void updatePurchase(String productId, int quantity) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(PRODUCT_ID_COL, productId);
		values.put(QUANTITY_COL, quantity);
		db.insertWithOnConflict(PURCHASED_ITEMS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Adds one to the product's quantity and returns the new quantity. */
	public synchronized int addPurchase(String productId) {
		int quantity = getQuantity(productId) + 1;
		updatePurchase(productId, quantity);
		return quantity;
	}

	public void close() {
		mHelper.close();
	}

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + PURCHASED_ITEMS_TABLE + " (" + PRODUCT_ID_COL
					+ " TEXT PRIMARY KEY, " + QUANTITY_COL + " INTEGER NOT NULL DEFAULT 0)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + PURCHASED_ITEMS_TABLE);
			onCreate(db);
		}
	}
}
