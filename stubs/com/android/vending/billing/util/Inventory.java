/*
 * Stand-in for Google Play in-app billing (see README): the purchases that the account owns, by sku.
 */
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	Map<String, Purchase> mPurchaseMap;

	Inventory(Map<String, Purchase> owned) {
		mPurchaseMap = new LinkedHashMap<String, Purchase>(owned);
	}

	public List<String> getAllOwnedSkus() {
		return new ArrayList<String>(mPurchaseMap.keySet());
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
