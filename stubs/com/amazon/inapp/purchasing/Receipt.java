/*
 * Stand-in for Amazon's In-App Purchasing SDK (see README): the receipt of a successful purchase.
 */
package com.amazon.inapp.purchasing;

public class Receipt {
	private final String mSku;

	Receipt(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
