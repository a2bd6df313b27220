// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// A catalogue product; only tests create these (see BillingClient.products).
package com.android.billingclient.api

/**
 * A product in the store catalogue.
 *
 * @param sku product id, e.g. "games_key"
 * @param price price text as shown to the user
 * @param subscriptionPeriod ISO-8601 duration such as "P1M"
 * @param freeTrialPeriod ISO-8601 duration such as "P3D", or "" when there is no trial
 */
class SkuDetails(
    val sku: String,
    val price: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String
) {
    override fun toString(): String =
        "SkuDetails(sku=$sku, price=$price, subscriptionPeriod=$subscriptionPeriod, " +
            "freeTrialPeriod=$freeTrialPeriod)"
}
