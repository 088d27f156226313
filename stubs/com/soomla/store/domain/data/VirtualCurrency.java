/*
 * Replacement for the SOOMLA store library (see README): a currency of the game.
 */
package com.soomla.store.domain.data;

public class VirtualCurrency {
	private String mName;
	private String mDescription;
	private String mItemId;

	public VirtualCurrency(String name, String description, String itemId) {
		mName = name;
		mDescription = description;
		mItemId = itemId;
	}
}
