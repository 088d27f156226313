/*
 * Connects the Amazon in-app purchasing SDK to the game activity. When the SDK reports it is
 * ready, the observer asks for the user id and stores the answer on the activity. A successful
 * purchase passes the receipt's SKU back to the activity for granting.
 */
package com.eldetra.icynorth;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

public class HanaAmazonIAPObserver extends BasePurchasingObserver {

	private static final String TAG = "Amazon-IAP";
	private final SlotsAndroid baseActivity;

	public HanaAmazonIAPObserver(SlotsAndroid androidActivity) {
		super(androidActivity);
		baseActivity = androidActivity;
	}

	@Override
	public void onSdkAvailable(final boolean isSandboxModeEnabled) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxModeEnabled);

		// Asking here means the activity's user id is set only after the SDK is available.
		PurchasingManager.initiateGetUserIdRequest();

	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse response) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -" + response);
		Log.v(TAG, "UserId:" + response.getUserId());
		Log.v(TAG, "RequestId:" + response.getRequestId());
		Log.v(TAG, "IdRequestStatus:" + response.getUserIdRequestStatus());

		// Stored whatever the request status logged above.
		baseActivity.amazonIAPUserId = response.getUserId();
	}

	/**
	 * Item data responses are ignored.
	 */
	@Override
	public void onItemDataResponse(ItemDataResponse response) {
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:" + response.getPurchaseRequestStatus());
		// Any other status is only logged, and nothing is granted.
		if (response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {

			String sku = response.getReceipt().getSku();

			Log.v(TAG, "Successfuly purchased " + sku);

			baseActivity.onAmazonItemPurchased(sku);
		}
	}
}
