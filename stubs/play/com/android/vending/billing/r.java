// Stand-in for the billing client's purchase-finished listener.
package com.android.vending.billing;

public interface r {
	void a(u result, w purchase);
}
