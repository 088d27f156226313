/*
 * Replacement for the SOOMLA store library (see README): hands store events to each registered handler.
 */
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;

import java.util.ArrayList;
import java.util.List;

public class StoreEventHandlers {
	private static final StoreEventHandlers sInstance = new StoreEventHandlers();

	private final List<IStoreEventHandler> mEventHandlers = new ArrayList<IStoreEventHandler>();

	public static StoreEventHandlers getInstance() {
		return sInstance;
	}

	public void addEventHandler(IStoreEventHandler handler) {
		mEventHandlers.add(handler);
	}

	public void onMarketPurchase(GoogleMarketItem googleMarketItem) {
		for (IStoreEventHandler handler : mEventHandlers)
			handler.onMarketPurchase(googleMarketItem);
	}
}
