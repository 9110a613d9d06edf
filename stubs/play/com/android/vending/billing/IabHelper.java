// Stand-in for the app store's in-app billing client (the purchase helper BillingManager owns).
// The store is not rebuilt: a purchase opens the store's purchase screen for result (an Intent
// with action ACTION_PURCHASE and the product id in extra "sku"); whoever drives the device
// answers it, e.g. in Robolectric
//   a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
// Whatever that result carries, the store answers the purchase unpaid (a failed result to the
// listener) unless a test has called answerPaid(true).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

	private static boolean paid;

	private final List<w> owned = new ArrayList<w>();
	private int requestCode;
	private String sku;
	private r listener;

	/** For tests only: whether the store answers the purchases that follow as paid. */
	public static void answerPaid(boolean paid) {
		IabHelper.paid = paid;
	}

	/** Starts the purchase of one product; its result comes back through handleActivityResult. */
	public void a(Activity activity, String sku, int requestCode, r listener) {
		this.sku = sku;
		this.requestCode = requestCode;
		this.listener = listener;
		activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (listener == null || requestCode != this.requestCode)
			return false;
		r l = listener;
		listener = null;
		if (paid) {
			w purchase = new w(sku);
			owned.add(purchase);
			l.a(new u(0, "Success"), purchase);
		} else {
			l.a(new u(1, "Purchase not paid"), null);
		}
		return true;
	}

	/** Uses up a paid purchase; false if it is not (or no longer) owned. */
	public boolean consume(w purchase) {
		return owned.remove(purchase);
	}

	/** No further results reach the pending purchase's listener. */
	public void dispose() {
		listener = null;
	}
}
