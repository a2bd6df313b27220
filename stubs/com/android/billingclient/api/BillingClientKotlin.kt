// Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient), not
// available here. They answer from the stand-in store's lists in BillingClient's companion.
package com.android.billingclient.api

/**
 * Answers [BillingClient.BillingResponseCode.OK] with the catalogue products whose sku is in
 * [params]' skusList (an empty list when none is; the catalogue is empty unless a test
 * added products).
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val wanted = params.skusList.toSet()
    val found = BillingClient.catalogue().filter { it.sku in wanted }
    return SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), found)
}

/**
 * Marks the owned purchase with [params]' token acknowledged and answers
 * [BillingClient.BillingResponseCode.OK]; answers
 * [BillingClient.BillingResponseCode.ITEM_UNAVAILABLE], changing nothing, when the user owns
 * no purchase with that token.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val owned = BillingClient.ownedPurchases().firstOrNull { it.purchaseToken == params.purchaseToken }
        ?: return BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
    // Play Billing never changes a Purchase when acknowledging it; here the test's own object is
    // marked, since the copied list shares its elements.
    owned.isAcknowledged = true
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
