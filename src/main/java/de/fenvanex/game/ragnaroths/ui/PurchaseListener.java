/*
 * Receives the outcome of a purchase started by PurchaseButton: when result.c() holds it only logs
 * the result under ShopScene's tag, otherwise it passes the purchase to BillingManager.consume.
 */
package de.fenvanex.game.ragnaroths.ui;

import android.util.Log;

class PurchaseListener implements com.android.vending.billing.r {
	final PurchaseButton button;

	PurchaseListener(PurchaseButton button) {
		this.button = button;
	}

	@Override
	public void a(com.android.vending.billing.u result, com.android.vending.billing.w purchase) {
		if (result.c())
			Log.d(ShopScene.TAG, "Purchase error: " + result);
		else
			com.android.vending.billing.BillingManager.getInstance().consume(purchase);
	}
}
