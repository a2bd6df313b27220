// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Callback that receives the outcome of BillingClient.launchBillingFlow.
package com.android.billingclient.api

/** Receives purchase updates; [purchases] is null when nothing was bought. */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}
