// Stand-in for the billing client's purchase: the product bought.
package com.android.vending.billing;

public class w {
	private final String sku;

	w(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
