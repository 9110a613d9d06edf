// Stand-in for the billing client's result of a purchase: response 0 is success.
package com.android.vending.billing;

public class u {
	private final int response;
	private final String message;

	u(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/** Whether the purchase failed. */
	public boolean c() {
		return response != 0;
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
