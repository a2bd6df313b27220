// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Callback for BillingClient.startConnection.
package com.android.billingclient.api

/** Told when the connection to the (stand-in) store is set up or lost. */
interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
