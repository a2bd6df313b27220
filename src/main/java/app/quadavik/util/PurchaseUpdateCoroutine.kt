/*
 * Suspends while BillingUtils handles one purchase received from onPurchaseUpdate.
 */
package app.quadavik.util

import com.android.billingclient.api.Purchase

// Function for handling purchase updates in a coroutine scope
suspend fun purchaseUpdateCoroutine(purchase: Purchase) {
    BillingUtils.handlePurchase(purchase)
}
