// Stand-in for Google Play Billing (com.android.billingclient), not available here.
// A local, unpaid store: it is always reachable, its catalogue is empty and the user owns
// nothing, unless a test adds products or purchases to the companion's lists. Nothing is
// ever bought by the stand-in itself.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Collections

/** Client of the stand-in store. Create it with [newBuilder]. */
class BillingClient private constructor(
    private val purchasesUpdatedListener: PurchasesUpdatedListener?
) {

    /** Response codes found in [BillingResult.responseCode]. */
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    /** Product types used in queries. */
    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor(context: Context) {
        // The stand-in talks to no service, so the context is not needed.
        private var listener: PurchasesUpdatedListener? = null

        /** Receives the outcome of [BillingClient.launchBillingFlow]. */
        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        /** Accepted for the callers' sake; it changes nothing here. */
        fun enablePendingPurchases(): Builder = this

        /**
         * Play Billing's build throws when no purchases listener was set; here the client gets a
         * null listener, and launchBillingFlow's outcome is dropped.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    /**
     * Connects to the stand-in store, which is always reachable: [listener] is told
     * onBillingSetupFinished with [BillingResponseCode.OK]. The answer is posted to the main
     * looper rather than given during this call, so a caller that stores the client after
     * calling this (as the app does) has done so before the answer arrives.
     */
    fun startConnection(listener: BillingClientStateListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    /**
     * Answers at once with [BillingResponseCode.OK] and a copy of [purchases]
     * (empty unless a test added some), whatever the [type].
     */
    fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), ownedPurchases())
    }

    /**
     * Stands in for the store's purchase screen. When a test has added a purchase whose skus
     * contain the product's sku, that purchase is handed to the [PurchasesUpdatedListener] with
     * [BillingResponseCode.OK] and OK is returned. Otherwise the listener gets
     * [BillingResponseCode.USER_CANCELED] with null purchases and USER_CANCELED is returned:
     * nothing is ever bought here.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        val owned = ownedPurchases().firstOrNull { sku in it.skus }
        return if (owned != null) {
            val result = BillingResult(BillingResponseCode.OK)
            // Play Billing delivers this outcome later, after its purchase screen closes; here the
            // listener runs inside this call, before it returns.
            purchasesUpdatedListener?.onPurchasesUpdated(result, mutableListOf(owned))
            result
        } else {
            val result = BillingResult(BillingResponseCode.USER_CANCELED)
            purchasesUpdatedListener?.onPurchasesUpdated(result, null)
            result
        }
    }

    /**
     * The stand-in store's state. [products] (the catalogue) and [purchases] (what the user
     * owns) start empty and only tests add to them; the stand-in never adds anything itself.
     * Both lists are synchronized; the stand-in reads them through copies.
     */
    companion object {
        @JvmField
        val products: MutableList<SkuDetails> = Collections.synchronizedList(mutableListOf())

        @JvmField
        val purchases: MutableList<Purchase> = Collections.synchronizedList(mutableListOf())

        fun newBuilder(context: Context): Builder = Builder(context)

        /** A copy of [products], taken under its lock. */
        internal fun catalogue(): List<SkuDetails> = synchronized(products) { products.toList() }

        /** A copy of [purchases], taken under its lock. */
        internal fun ownedPurchases(): MutableList<Purchase> =
            synchronized(purchases) { purchases.toMutableList() }
    }
}
