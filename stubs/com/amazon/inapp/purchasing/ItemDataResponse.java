/*
 * Stand-in for Amazon's In-App Purchasing SDK (see README): the answer to an item data request; none is made.
 */
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}
