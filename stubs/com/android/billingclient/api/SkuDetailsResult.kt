// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Answer of querySkuDetails.
package com.android.billingclient.api

/** The products found, with the outcome of the query. */
class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)
