/*
 * Stand-in for Facebook App Events (see README): writes each logged purchase to the Android log; nothing is sent.
 */
package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	static final String TAG = "AppEventsLogger";

	private AppEventsLogger() {
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
		Log.i(TAG, "purchase " + purchaseAmount + " " + currency.getCurrencyCode() + " " + parameters);
	}
}
