/*
 * Replacement for the SOOMLA store library (see README): an item sold on Google Play, by its product id.
 */
package com.soomla.store.domain.data;

public class GoogleMarketItem {
	public enum Managed {
		MANAGED, UNMANAGED
	}

	private String mProductId;
	private Managed mManaged;

	public GoogleMarketItem(String productId, Managed managed) {
		mProductId = productId;
		mManaged = managed;
	}

	public String getProductId() {
		return mProductId;
	}
}
