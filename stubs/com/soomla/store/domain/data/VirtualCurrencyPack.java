/*
 * Replacement for the SOOMLA store library (see README): an amount of a currency sold for real money on Google Play.
 */
package com.soomla.store.domain.data;

public class VirtualCurrencyPack {
	private String mName;
	private String mDescription;
	private String mItemId;
	private GoogleMarketItem mGoogleItem;
	private double mPrice;
	private int mCurrencyAmount;
	private VirtualCurrency mCurrency;

	public VirtualCurrencyPack(String name, String description, String itemId, String productId, double price,
			int currencyAmount, VirtualCurrency currency) {
		mName = name;
		mDescription = description;
		mItemId = itemId;
		mGoogleItem = new GoogleMarketItem(productId, GoogleMarketItem.Managed.UNMANAGED);
		mPrice = price;
		mCurrencyAmount = currencyAmount;
		mCurrency = currency;
	}

	public GoogleMarketItem getGoogleItem() {
		return mGoogleItem;
	}

	public double getPrice() {
		return mPrice;
	}
}
