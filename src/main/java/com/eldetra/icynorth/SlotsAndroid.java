package com.eldetra.icynorth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.facebook.AppEventsLogger;
import com.soomla.store.data.StoreInfo;

/**
 * The app's activity: it sets up the game economy, the Google Play store, Facebook App Events and the Amazon
 * Appstore observer.
 */
public class SlotsAndroid extends Activity {

	public static SlotsAndroid activityInst;

	public AppEventsLogger fbLogger;
	public HanaGoogleStore googleStore;
	public String amazonIAPUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityInst = this;

		StoreInfo.getInstance().setStoreAssets(new HanaGameAssets());
		fbLogger = AppEventsLogger.newLogger(this);

		googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
		googleStore.openStore();

		PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
	}

	/** Called by HanaAmazonIAPObserver once Amazon has sold the item. */
	public void onAmazonItemPurchased(String sku) {
		googleStore.provideProduct2User(sku);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!googleStore.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		googleStore.closeStore();
		super.onDestroy();
	}
}
