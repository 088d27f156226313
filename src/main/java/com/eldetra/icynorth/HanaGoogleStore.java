package com.eldetra.icynorth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * HanaGoogleStore wraps Google Play in-app billing for consumable purchases.
 * 
 */
public class HanaGoogleStore {

	static final String TAG = "HanaGoogleStore";

	// The helper object
	private IabHelper mHelper;
	private Activity mainActivity;
	private Context mContext;
	private String mBase64PublicKey;
	private ProgressDialog iapProgressDialog = null;

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 12388;

	static final String mPayload = "iwantbillions888";

	public HanaGoogleStore(Activity activity, String base64PublicKey) {
		mainActivity = activity;
		mContext = mainActivity.getApplicationContext();
		mBase64PublicKey = base64PublicKey;
	}

	/*
	 * Set up in-app billing and query the inventory once setup is done, so that owned items get processed.
	 */
	public void openStore() {
		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(mContext, mBase64PublicKey);

		// enable debug logging (for a production application, you should set this to false).
		mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + e.toString());
				} catch (Exception e) {
					e.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + e.toString());
				}
			}
		});
	}

	/**
	 * Launch the consumable item purchase UI flow.
	 * 
	 * @param itemSku
	 *            The ID of the SKU to be purchased.
	 */
	public void buyConsumableItem(String itemSku) {
		// launch the purchase UI flow.
		// We will be notified of completion via mConsumablePurchaseFinishedListener
		Log.d(TAG, "Launching purchase flow for consumable item " + itemSku);
		mHelper.launchPurchaseFlow(mainActivity, itemSku, RC_REQUEST, mConsumablePurchaseFinishedListener, mPayload);
	}

	/**
	 * Your activity should override onActivityResult to call this method so that HanaGoogleStore can handle the result of
	 * the purchase flow.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	// Callback for when a consumable item purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				complain("Error purchasing: " + result);

				if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
					Log.d(TAG, "Query inventory to get and consume already owned item. Then user can purchase again...");
					// change the UI for a while with an message about user processing
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setIAPWaitScreen(true, "Please wait", "Processing previous uncompleted order.");
							mHelper.queryInventoryAsync(mGotInventoryListener);
						}
					});
				}
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");
			// reward the user here.
			provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());

			final List<Purchase> purchases = new ArrayList<Purchase>();
			purchases.add(purchase);

			mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Alert to inform user that purchase has been succeeded, and a popup box to wait
					AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
					builder.setTitle("Purchase succeeded");
					builder.setMessage("Thank you!");
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int i) {
							di.dismiss();

							Log.d(TAG, "Start consuming.");
							setIAPWaitScreen(true, "Processing order", "Please wait...");
							try {
								mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
							} catch (IllegalStateException e) {
								e.printStackTrace();
								Log.w(TAG, "Hana Google Store consume after purchase warning: " + e.toString());
							} catch (Exception e) {
								e.printStackTrace();
								Log.w(TAG, "Hana Google Store consume after purchase warning: " + e.toString());
							}

						}
					});

					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
	};

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				// Get ready for next transaction, dismiss the waiting screen
				setIAPWaitScreen(false, null, null);

				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			/*
			 * Check for items we own. Notice that for each purchase, we check the developer payload to see if it's
			 * correct! See verifyDeveloperPayload().
			 */

			final List<Purchase> purchases = new ArrayList<Purchase>();
			boolean rewarded = false;

			// Go through the owned skus to validate the payload & provide the products to user
			Iterator<String> iterator = inventory.getAllOwnedSkus().iterator();
			while (iterator.hasNext()) {
				String sku = iterator.next();
				Log.d(TAG, sku + " is owned, will reward user if it hasn't been rewarded, then consume it");

				// Check if the user has not been consumed and rewarded yet
				Purchase p = inventory.getPurchase(sku);
				if (p != null && verifyDeveloperPayload(p)) {
					purchases.add(p);
					if (provideProduct2UserNoDuplicate(p.getSku(), p.getOrderId()))
						rewarded = true;
				} else {
					Log.d(TAG, sku + " is owned, but failed to get purchase details or verify developer load");
				}
			}

			if (rewarded) {
				showAlertDialog("Purchase succeeded", "Thank you!");
			}

			// Now, start consuming them
			if (purchases.size() > 0) {
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
					}
				});
			} else {
				setIAPWaitScreen(false, null, null);
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			// Get ready for next transaction, dismiss the waiting screen
			setIAPWaitScreen(false, null, null);

			boolean rewarded = false;
			boolean validConsumption = false;

			// Check if each item is consumed successfully
			for (int i = 0; i < purchases.size(); ++i) {
				final Purchase purchase = purchases.get(i);
				final IabResult result = results.get(i);
				Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);

				if (result.isSuccess()) {
					Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
					if (provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId()))
						rewarded = true;
					validConsumption = true;
				} else {
					complain("Error while consuming: " + result);
				}
			}

			// Alert user with a message
			if (validConsumption) {
				if (rewarded)
					showAlertDialog("Purchase succeeded", "Thank you!");
				else
					Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/*
	 * Allows the game provide the product to user who orderId has not been provided before. Returns true if just
	 * provided. False if it has been provided before.
	 */
	public boolean provideProduct2UserNoDuplicate(String productId, String orderId) {
		// Let's check if this orderId has been granted from before
		if (!GetBoolPreferences(orderId)) {
			SavePreferences(orderId, true);
			provideProduct2User(productId);
			Log.d(TAG, productId + " orderid: " + orderId + " is just provided");
			return true;
		}

		Log.d(TAG, productId + " orderid: " + orderId + " has been provided before. Skipped");
		return false;
	}

	/*
	 * Hands the purchased product to the store event handlers and logs the purchase.
	 */
	public void provideProduct2User(String productId) {
		try {
			GoogleMarketItem item = new GoogleMarketItem(productId, null);

			StoreEventHandlers.getInstance().onMarketPurchase(item);

			double price = 1.0;
			try {
				VirtualCurrencyPack pack = StoreInfo.getInstance().getPackByGoogleProductId(item.getProductId());
				if (pack != null)
					price = pack.getPrice();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Bundle params = new Bundle();
			params.putString("fb_content_id", item.getProductId());
			
			SlotsAndroid.activityInst.fbLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("USD"), params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Disposes of the billing helper once you don't need it anymore.
	 */
	public void closeStore() {
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}

	void complain(String message) {
		Log.e(TAG, "**** HanaGoogleStore Error: " + message);
	}

	/*
	 * Setup and show an alert box to the user.
	 */
	public void showAlertDialog(final String title, final String message) {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
				builder.setTitle(title);
				builder.setMessage(message);

				builder.setCancelable(false);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface di, int i) {
						di.dismiss();
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});

	}

	/*
	 * Show or Hide a loading screen while processing orders
	 */
	public void setIAPWaitScreen(boolean visible, String title, String message) {
		if (visible) {
			if (iapProgressDialog == null) {
				iapProgressDialog = new ProgressDialog(mainActivity);
				iapProgressDialog.setTitle(title);
				iapProgressDialog.setMessage(message);
				iapProgressDialog.setCancelable(false);
				iapProgressDialog.setIndeterminate(true);
			}

			iapProgressDialog.show();
		} else {
			if (iapProgressDialog != null) {
				iapProgressDialog.dismiss();
				iapProgressDialog = null;
			}
		}
	}

	/** Verifies the developer payload of a purchase. **/
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		if (payload != null && payload.compareTo(mPayload) == 0)
			return true;

		// payload is wrong
		return false;
	}

	/** Modifiable preferences to save boolean value of init orderid */
	public void SavePreferences(String key, boolean value) {
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean GetBoolPreferences(String key) {
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, false);
	}
}
