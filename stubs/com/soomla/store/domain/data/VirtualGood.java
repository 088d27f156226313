/*
 * Replacement for the SOOMLA store library (see README): a virtual good; the game sells none.
 */
package com.soomla.store.domain.data;

public class VirtualGood {
}
