// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// The outcome of a billing call: only the response code the app's callers read.
package com.android.billingclient.api

/** Result of a billing call; [responseCode] is one of [BillingClient.BillingResponseCode]. */
class BillingResult(val responseCode: Int) {
    override fun toString(): String = "BillingResult(responseCode=$responseCode)"
}
