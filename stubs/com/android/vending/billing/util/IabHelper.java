/*
 * Stand-in for Google Play in-app billing (see README). Google Play is not on these machines: this helper keeps
 * the account's owned purchases itself and shows its own purchase screen, which charges only while a test has
 * set it paid; by default it answers unpaid. Listeners are called at once on the caller's thread.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public static final String ACTION_PURCHASE = "com.android.vending.billing.util.PURCHASE";

	// What the account owns; like Google Play, it outlives a helper and an activity
	static final Map<String, Purchase> sOwned = new LinkedHashMap<String, Purchase>();
	static boolean sPaid = false;

	boolean mDisposed = false;

	// The purchase flow under way
	int mRequestCode;
	String mPurchasingSku;
	String mPurchasingPayload;
	OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: whether the stand-in's purchase screen charges the user. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		checkNotDisposed();
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(sOwned));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		checkNotDisposed();
		if (sOwned.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned"),
					null);
			return;
		}
		mRequestCode = requestCode;
		mPurchasingSku = sku;
		mPurchasingPayload = extraData;
		mPurchaseListener = listener;
		act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode || mPurchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (resultCode != Activity.RESULT_OK || !sPaid) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
			return true;
		}
		Purchase purchase = new Purchase(mPurchasingSku, "GPA." + UUID.randomUUID(), mPurchasingPayload);
		sOwned.put(mPurchasingSku, purchase);
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		return true;
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		checkNotDisposed();
		List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase purchase : purchases) {
			if (sOwned.remove(purchase.getSku()) != null)
				results.add(new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
			else
				results.add(new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
		}
		listener.onConsumeMultiFinished(purchases, results);
	}

	public void dispose() {
		mDisposed = true;
		mPurchaseListener = null;
	}

	void checkNotDisposed() {
		if (mDisposed)
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
	}
}
