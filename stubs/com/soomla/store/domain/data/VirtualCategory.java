/*
 * Replacement for the SOOMLA store library (see README): a category of virtual goods.
 */
package com.soomla.store.domain.data;

public class VirtualCategory {
	private String mName;
	private int mId;

	public VirtualCategory(String name, int id) {
		mName = name;
		mId = id;
	}
}
