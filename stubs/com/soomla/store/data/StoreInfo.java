/*
 * Replacement for the SOOMLA store library (see README): holds the game's economy and finds its packs.
 */
package com.soomla.store.data;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreInfo {
	private static final StoreInfo sInstance = new StoreInfo();

	private IStoreAssets mStoreAssets;

	public static StoreInfo getInstance() {
		return sInstance;
	}

	public void setStoreAssets(IStoreAssets storeAssets) {
		mStoreAssets = storeAssets;
	}

	/** The pack sold under this Google product id, or null where none is. */
	public VirtualCurrencyPack getPackByGoogleProductId(String productId) {
		for (VirtualCurrencyPack pack : mStoreAssets.getVirtualCurrencyPacks()) {
			if (pack.getGoogleItem().getProductId().equals(productId))
				return pack;
		}
		return null;
	}
}
