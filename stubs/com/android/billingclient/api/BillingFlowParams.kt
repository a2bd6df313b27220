// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Parameters of launchBillingFlow: the product to buy.
package com.android.billingclient.api

/** Names the product to buy. */
class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder {
            this.skuDetails = skuDetails
            return this
        }

        /** @throws IllegalStateException when no product was set */
        fun build(): BillingFlowParams =
            BillingFlowParams(checkNotNull(skuDetails) { "setSkuDetails was not called" })
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
