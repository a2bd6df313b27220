// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// A purchase the user owns; only tests create these (see BillingClient.purchases).
package com.android.billingclient.api

/**
 * A purchase of one or more products.
 *
 * @param purchaseToken token identifying the purchase
 * @param skus ids of the products bought
 * @param purchaseState one of [PurchaseState]
 * @param isAcknowledged whether the purchase has already been acknowledged
 */
class Purchase(
    val purchaseToken: String,
    val skus: List<String>,
    val purchaseState: Int,
    isAcknowledged: Boolean
) {
    /** Set to true by acknowledgePurchase. */
    @Volatile
    var isAcknowledged: Boolean = isAcknowledged
        internal set

    /** Values of [purchaseState]. */
    object PurchaseState {
        const val PURCHASED = 1
    }
}
