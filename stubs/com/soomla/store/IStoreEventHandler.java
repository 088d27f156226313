/*
 * Replacement for the SOOMLA store library (see README): what the game registers to hear of purchases.
 */
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;

public interface IStoreEventHandler {
	void onMarketPurchase(GoogleMarketItem googleMarketItem);
}
