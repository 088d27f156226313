/*
 * Stand-in for Google Play in-app billing (see README): the outcome of a billing operation.
 */
package com.android.vending.billing.util;

public class IabResult {
	int responseCode;
	String mMessage;

	public IabResult(int response, String message) {
		responseCode = response;
		mMessage = message;
	}

	public int getResponse() {
		return responseCode;
	}

	public boolean isSuccess() {
		return responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + mMessage + " (response: " + responseCode + ")";
	}
}
