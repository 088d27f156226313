/*
 * Stand-in for Google Play in-app billing (see README): one order of an sku.
 */
package com.android.vending.billing.util;

public class Purchase {
	String mSku;
	String mOrderId;
	String mDeveloperPayload;

	public Purchase(String sku, String orderId, String developerPayload) {
		mSku = sku;
		mOrderId = orderId;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String toString() {
		return "Purchase(sku: " + mSku + ", orderId: " + mOrderId + ", payload: " + mDeveloperPayload + ")";
	}
}
