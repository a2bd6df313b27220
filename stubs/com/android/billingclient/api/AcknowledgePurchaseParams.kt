// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Parameters of acknowledgePurchase: the token of the purchase to acknowledge.
package com.android.billingclient.api

/** Names the purchase to acknowledge by its [purchaseToken]. */
class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String = ""

        fun setPurchaseToken(purchaseToken: String): Builder {
            this.purchaseToken = purchaseToken
            return this
        }

        /**
         * An unset token builds here with an empty one, where Play Billing's build throws.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
