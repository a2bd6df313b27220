/*
 * Reacts when the billing client finishes setup. On success it fetches the details of the single
 * subscription product into BillingUtils.skuDetails, then checks existing subscription purchases
 * and invokes BillingUtils.purchaseCallback if any is purchased. On failure it resets
 * AppState.processSkipped. It needs BillingUtils.billingClient to be assigned before this runs,
 * because that lateinit field is read here.
 */
package app.quadavik.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.AppState

// Implementation of BillingClientStateListener
class BillingListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Each successful setup starts a new coroutine that is not tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                // Create a list of products only for subscriptions
                val skuList = ArrayList<String>()
                skuList.add("games_key")

                // Create SkuDetailsParams to request subscription details
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.ProductType.SUBS)

                // Perform suspend call to get subscription details
                val skuDetailsResult = withContext(Dispatchers.IO) {
                    // This suspends until the query returns, so skuDetails is written only after
                    // the result arrives.
                    BillingUtils.billingClient.querySkuDetails(params.build())
                }
                // Only the first entry is kept, and a null or empty list leaves skuDetails null.
                BillingUtils.skuDetails = skuDetailsResult.skuDetailsList?.let { if (it.isNotEmpty()) it[0] else null }

                // Create a list of products only for subscriptions
                val skuListSub = ArrayList<String>()
                skuListSub.add("games_key")

                // Create SkuDetailsParams only for subscriptions
                val productDetailsParamsSub = SkuDetailsParams.newBuilder()
                productDetailsParamsSub.setSkusList(skuListSub).setType(BillingClient.ProductType.SUBS)

                // Query the existing subscription purchases
                withContext(Dispatchers.IO) {
                    // The library calls the listener back rather than returning a value here. The
                    // callback fires once if the result is OK and at least one purchase is
                    // PURCHASED, and it fires once no matter how many purchases qualify.
                    BillingUtils.billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, PurchasesResponseListener { billingResultInternal, purchasesListInternal -> if (billingResultInternal.responseCode == BillingClient.BillingResponseCode.OK && purchasesListInternal.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) BillingUtils.purchaseCallback.invoke() })
                }
            }
        } else {
            AppState.processSkipped = false
        }
    }

    /**
     * Disconnection is ignored, so skuDetails and purchaseCallback keep their current values.
     */
    override fun onBillingServiceDisconnected() {
    }
}
