/*
 * Starts an in-app purchase of the named product when billing is supported, after logging and
 * dispatching an analytics event. Otherwise it shows a short toast on the UI thread and buys
 * nothing.
 */
package com.velsavio.ratfishing_gles2.shop;

import android.widget.Toast;

import com.velsavio.ratfishing.CustomLayoutGameActivity;

public class PurchaseInAppHandler {

	
	
	public static void PurchaseInApp(final CustomLayoutGameActivity activity,String productName){
		if (!activity.mBillingService.checkBillingSupported()) {
			activity.runOnUiThread(new Runnable() {
				   public void run() {
			            Toast.makeText(activity, "IN APP SERVICE NOT AVAILABLE", Toast.LENGTH_SHORT).show();
			        }
			    });
			
			
		} else {
			activity.mGoogleTracker.trackEvent("BuyEvents", "Pressed", productName, 1);
			activity.mGoogleTracker.dispatch();
			activity.mBillingService.requestPurchase(productName, null);
			
		}
		
	}
	
}
