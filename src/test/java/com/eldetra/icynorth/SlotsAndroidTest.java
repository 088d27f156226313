/*
 * Starts SlotsAndroid through Robolectric as the launcher would, then checks the billing paths:
 * Google Play orders found at launch and bought during play, Amazon purchases, the Facebook
 * purchase log, the economy held by StoreInfo, and cleanup on destroy. The owned purchases in
 * IabHelper, the paid flags of IabHelper and PurchasingManager, and the handler list of
 * StoreEventHandlers are all static, so they outlive each test and each activity. Helper and
 * manager listeners answer at once on the calling thread, so lists filled inside them are complete
 * when the call returns. Outcomes are read from the rewarded product ids, dialogs, toasts and log
 * tags.
 */
package com.eldetra.icynorth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.vending.billing.util.IabHelper;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The jobs of shared/JOBS.md, each through SlotsAndroid as Android starts it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {
	/**
	 * Product ids of packs in HanaGameAssets; the tests below expect COINS_2 to be logged at 4.99
	 * and GEMS_1 at 0.99.
	 */
	static final String COINS_2 = HanaGameAssets.COINS_PACK_2_PRODUCT_ID;
	static final String COINS_3 = HanaGameAssets.COINS_PACK_3_PRODUCT_ID;
	static final String GEMS_1 = HanaGameAssets.GEMS_PACK_1_PRODUCT_ID;

	/**
	 * Product ids that reached the handler added in setUp, in delivery order; each test instance
	 * gets a fresh list.
	 */
	final List<String> provided = new ArrayList<String>();
	/**
	 * A second helper on the same static account, used to read and clear owned purchases outside
	 * the activity's own store.
	 */
	IabHelper account;

	@Before
	public void setUp() {
		// Both flags are static, so one left true would charge the next test's purchases.
		IabHelper.setPaid(false);
		PurchasingManager.setPaid(false);
		// Google Play's account outlives an app: consume what an earlier test left owned
		account = new IabHelper(RuntimeEnvironment.getApplication(), HanaGameAssets.publicKey);
		// owned() runs its query synchronously, so the list handed to consumeAsync is already
		// filled.
		account.consumeAsync(owned(), (purchases, results) -> {});
		// Handlers pile up across tests, but each one adds only to its own test's list, so earlier
		// handlers do not disturb this test's assertions.
		StoreEventHandlers.getInstance().addEventHandler(item -> provided.add(item.getProductId()));
	}

	@SuppressWarnings("unchecked")
	ActivityController<SlotsAndroid> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving the launcher intent makes the test depend on the manifest: if no launcher
		// activity is declared this gives null and the next line throws.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		main.setClassName(app, launcher.activityInfo.name);
		Class<SlotsAndroid> activity = (Class<SlotsAndroid>) Class.forName(launcher.activityInfo.name);
		// setup() drives the activity through create, start and resume.
		return Robolectric.buildActivity(activity, main).setup();
	}

	List<com.android.vending.billing.util.Purchase> owned() {
		List<com.android.vending.billing.util.Purchase> purchases = new ArrayList<>();
		account.queryInventoryAsync((result, inventory) -> {
			for (String sku : inventory.getAllOwnedSkus())
				purchases.add(inventory.getPurchase(sku));
		});
		return purchases;
	}

	List<String> ownedSkus() {
		List<String> skus = new ArrayList<>();
		for (com.android.vending.billing.util.Purchase p : owned())
			skus.add(p.getSku());
		return skus;
	}

	/** An order that Google Play charged while the app was not there to reward it. */
	void chargedEarlier(String sku, String payload) {
		IabHelper.setPaid(true);
		// Buys on a bare activity with request code 1 and a no-op listener, so the order lands in
		// the account without any reward.
		account.launchPurchaseFlow(Robolectric.buildActivity(Activity.class).get(), sku, 1, (r, p) -> {}, payload);
		// Code 1 matches the code passed above; the flag is still set, so the order is charged
		// with its payload.
		account.handleActivityResult(1, Activity.RESULT_OK, null);
		IabHelper.setPaid(false);
	}

	/** The game buys on the store that SlotsAndroid made, and the purchase screen answers. */
	void buy(SlotsAndroid activity, String sku, int resultCode) {
		activity.googleStore.buyConsumableItem(sku);
		// If no purchase screen was started, for instance because the sku is still owned, this is
		// null and the step fails.
		Intent purchaseScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(IabHelper.ACTION_PURCHASE, purchaseScreen.getAction());
		// Goes through SlotsAndroid.onActivityResult, which offers the result to the store first.
		shadowOf(activity).receiveResult(purchaseScreen, resultCode, null);
		// Runs work posted to the main looper, such as showing dialogs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each message is "purchase", amount, currency code and the parameter bundle, one per line.
	 */
	String facebookLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger"))
			log.append(item.msg).append('\n');
		return log.toString();
	}

	@Test
	public void startsFromTheLauncherAndOpensTheStores() throws Exception {
		SlotsAndroid activity = launch().get();

		assertSame(activity, SlotsAndroid.activityInst);
		assertNotNull(activity.fbLogger);
		assertNotNull(activity.amazonIAPUserId);
		boolean queried = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HanaGoogleStore.TAG))
			queried |= item.msg.equals("Query inventory was successful.");
		assertTrue(queried);
	}

	@Test
	public void openingTheStoreRewardsVerifiedOwnedOrdersOnceAndConsumesThem() throws Exception {
		launch();
		// An empty account at launch is expected to show no dialog.
		assertNull(ShadowDialog.getLatestDialog());

		chargedEarlier(COINS_3, HanaGoogleStore.mPayload);
		// A payload other than the app's should be neither rewarded nor consumed.
		chargedEarlier(GEMS_1, "not the app's payload");
		launch();

		assertEquals(Collections.singletonList(COINS_3), provided);
		assertEquals("Purchase succeeded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// GEMS_1 stays owned because it was rejected, while COINS_3 was consumed.
		assertEquals(Collections.singletonList(GEMS_1), ownedSkus());

		launch();
		// A third launch sees only the rejected GEMS_1, so nothing more is rewarded.
		assertEquals(Collections.singletonList(COINS_3), provided);
	}

	@Test
	public void paidPurchaseIsRewardedOnceThenConsumed() throws Exception {
		SlotsAndroid activity = launch().get();
		IabHelper.setPaid(true);

		buy(activity, COINS_2, Activity.RESULT_OK);

		assertEquals(Collections.singletonList(COINS_2), provided);
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Purchase succeeded", shadowOf(thanks).getTitle());
		assertEquals("Thank you!", shadowOf(thanks).getMessage());
		// Until the thank-you dialog is confirmed, the order is expected to stay owned.
		assertEquals(Collections.singletonList(COINS_2), ownedSkus());

		// Confirming is what should start the consume; the idle then lets its toast appear.
		thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
		assertTrue(ownedSkus().isEmpty());
		assertEquals(Collections.singletonList(COINS_2), provided);
	}

	@Test
	public void unpaidOrCancelledPurchaseRewardsNothing() throws Exception {
		SlotsAndroid activity = launch().get();

		// Accepted but not charged: the helper answers USER_CANCELED, the same as the cancelled
		// buy after it.
		buy(activity, COINS_2, Activity.RESULT_OK);
		IabHelper.setPaid(true);
		buy(activity, COINS_2, Activity.RESULT_CANCELED);

		assertTrue(provided.isEmpty());
		assertTrue(ownedSkus().isEmpty());
		// No order id may have been recorded in the activity's preferences.
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getAll().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void buyingAnItemStillOwnedConsumesItWithoutRewardingTwice() throws Exception {
		SlotsAndroid activity = launch().get();
		IabHelper.setPaid(true);
		buy(activity, COINS_2, Activity.RESULT_OK);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// COINS_2 is still owned because its dialog was dismissed rather than confirmed, so the
		// helper answers ITEM_ALREADY_OWNED and no purchase screen starts.
		activity.googleStore.buyConsumableItem(COINS_2);

		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Processing previous uncompleted order.", shadowOf(wait).getMessage());
		assertFalse(wait.isShowing());
		assertTrue(ownedSkus().isEmpty());
		assertEquals(Collections.singletonList(COINS_2), provided);
		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachOrderIsRewardedOnceAndLoggedAtItsPackPrice() throws Exception {
		SlotsAndroid activity = launch().get();
		HanaGoogleStore store = activity.googleStore;

		assertTrue(store.provideProduct2UserNoDuplicate(COINS_2, "order-1"));
		// The order id is kept as a preference key, so a second delivery of order-1 returns false.
		assertFalse(store.provideProduct2UserNoDuplicate(COINS_2, "order-1"));
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("order-1", false));
		// No pack has this id; the log below expects the fallback amount 1.0.
		store.provideProduct2User("com.eldetra.icynorth.nopack");

		assertEquals(Arrays.asList(COINS_2, "com.eldetra.icynorth.nopack"), provided);
		String log = facebookLog();
		// startsWith shows that the rejected duplicate logged nothing between the two entries.
		assertTrue(log, log.startsWith("purchase 4.99 USD Bundle[{fb_content_id=" + COINS_2 + "}]\n"));
		assertTrue(log, log.contains("purchase 1.0 USD Bundle[{fb_content_id=com.eldetra.icynorth.nopack}]"));
	}

	@Test
	public void theEconomyIsServedByTheStore() throws Exception {
		launch();
		HanaGameAssets assets = new HanaGameAssets();

		assertEquals(2, assets.getVirtualCurrencies().length);
		assertEquals(15, assets.getVirtualCurrencyPacks().length);
		assertEquals(1, assets.getVirtualCategories().length);
		assertEquals(0, assets.getVirtualGoods().length);
		assertEquals(0, assets.getGoogleManagedItems().length);
		for (VirtualCurrencyPack pack : assets.getVirtualCurrencyPacks())
			assertSame(pack, StoreInfo.getInstance().getPackByGoogleProductId(pack.getGoogleItem().getProductId()));
		assertNull(StoreInfo.getInstance().getPackByGoogleProductId("com.eldetra.icynorth.nopack"));
	}

	@Test
	public void amazonGivesTheUserIdAndProvidesOnlyPaidPurchases() throws Exception {
		String userId = launch().get().amazonIAPUserId;
		// PurchasingManager keeps one static user id, so two launches should report the same one.
		assertEquals(userId, launch().get().amazonIAPUserId);

		PurchasingManager.initiatePurchaseRequest(GEMS_1);
		assertTrue(provided.isEmpty());

		PurchasingManager.setPaid(true);
		// The response goes to the observer registered most recently, that of the second launch
		// above.
		PurchasingManager.initiatePurchaseRequest(GEMS_1);
		assertEquals(Collections.singletonList(GEMS_1), provided);
		assertTrue(facebookLog().startsWith("purchase 0.99 USD"));
	}

	@Test
	public void destroyingTheActivityDisposesTheBillingHelper() throws Exception {
		ActivityController<SlotsAndroid> controller = launch();
		// mHelper is read by reflection to keep hold of the helper after the store lets it go.
		Field field = HanaGoogleStore.class.getDeclaredField("mHelper");
		field.setAccessible(true);
		IabHelper helper = (IabHelper) field.get(controller.get().googleStore);

		controller.pause().stop().destroy();

		assertNull(field.get(controller.get().googleStore));
		// The disposed helper rejects any further call.
		assertThrows(IllegalStateException.class, () -> helper.queryInventoryAsync((result, inventory) -> {}));
	}
}
