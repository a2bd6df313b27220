// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Callback that receives the answer of BillingClient.queryPurchasesAsync.
package com.android.billingclient.api

/** Receives the purchases the user owns. */
fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}
