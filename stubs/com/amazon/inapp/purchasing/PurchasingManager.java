/*
 * Stand-in for Amazon's In-App Purchasing SDK (see README). The Appstore is not on these machines: requests are
 * answered at once to the registered observer, in sandbox mode, and a purchase succeeds only while a test has set
 * the stand-in paid; by default it answers unpaid.
 */
package com.amazon.inapp.purchasing;

import java.util.UUID;

public final class PurchasingManager {
	private static BasePurchasingObserver sObserver;
	private static String sUserId;
	private static boolean sPaid = false;

	private PurchasingManager() {
	}

	/** For tests only: whether a purchase request is charged. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static void registerObserver(BasePurchasingObserver observer) {
		sObserver = observer;
		observer.onSdkAvailable(true);
	}

	public static String initiateGetUserIdRequest() {
		String requestId = UUID.randomUUID().toString();
		if (sUserId == null)
			sUserId = "amzn1.account." + UUID.randomUUID();
		sObserver.onGetUserIdResponse(
				new GetUserIdResponse(requestId, GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, sUserId));
		return requestId;
	}

	public static String initiatePurchaseRequest(String sku) {
		String requestId = UUID.randomUUID().toString();
		sObserver.onPurchaseResponse(sPaid
				? new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, new Receipt(sku))
				: new PurchaseResponse(requestId, PurchaseResponse.PurchaseRequestStatus.FAILED, null));
		return requestId;
	}
}
