// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// Parameters of querySkuDetails: which product ids, of which product type.
package com.android.billingclient.api

/** Which products [skusList] of type [type] (a [BillingClient.ProductType]) to look up. */
class SkuDetailsParams private constructor(
    val skusList: List<String>,
    val type: String
) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()
        private var type: String = ""

        fun setSkusList(skusList: List<String>): Builder {
            this.skusList = skusList.toList()
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun build(): SkuDetailsParams = SkuDetailsParams(skusList, type)
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
