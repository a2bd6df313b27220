/*
 * Holds the billing state shared across the app: the client, the fetched subscription details and
 * the callback run on a confirmed purchase. Each purchase from an OK update is handled in its own
 * IO coroutine. That coroutine runs the callback on the main thread and then acknowledges the
 * purchase if needed. The period helpers turn the ISO 8601 periods in skuDetails into localized
 * text through plural resources.
 */
package app.quadavik.util

import android.content.Context
import app.nerita.games.R
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Utility object for billing-related functions
object BillingUtils {
    var skuDetails: SkuDetails? = null
    lateinit var billingClient: BillingClient
    /**
     * NoOpCallback is the default, so invoking the callback before one is assigned does nothing.
     */
    var purchaseCallback: () -> Unit = NoOpCallback

    // Listener of the billing client: each purchase of a successful update is handled apart
    fun onPurchaseUpdate(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // There is one coroutine per purchase, so purchases are handled concurrently and
                // in no fixed order. A non-OK result or a null list handles nothing.
                CoroutineScope(Dispatchers.IO).launch { purchaseUpdateCoroutine(purchase) }
            }
        }
    }

    /**
     * States other than PURCHASED are ignored. The callback runs before acknowledgement, so it
     * fires even for purchases that were already acknowledged.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Run the purchase callback on the main thread
            withContext(Dispatchers.Main) {
                purchaseCallback.invoke()
            }

            // Acknowledge the purchase if it hasn't already been acknowledged
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
            }
        }
    }

    /**
     * This expects a 'P', an integer and one unit letter. For example, "P3M" gives "3 " plus the
     * plural month string, and "P1W" gives only the week string. An empty period returns "". A
     * middle part that is not a plain integer makes toInt throw.
     */
    fun formatPeriod(period: String, context: Context): String {
        var txtPeriod = ""

        if (period.isNotEmpty()) {
            // Period is in the ISO 8601 duration format, e.g. "P1M"
            val periodUnit = period[period.lastIndex]     // "D", "W", "M" or "Y"
            val periodValue = period.substring(1, period.length - 1).toInt()
            when (periodUnit) {
                'D' -> {
                    txtPeriod = context.resources.getQuantityString(R.plurals.day, periodValue)
                }

                'W' -> {
                    txtPeriod = context.resources.getQuantityString(R.plurals.week, periodValue)
                }

                'M' -> {
                    txtPeriod = context.resources.getQuantityString(R.plurals.month, periodValue)
                }

                'Y' -> {
                    txtPeriod = context.resources.getQuantityString(R.plurals.year, periodValue)
                }
            }
            // An unknown unit letter leaves the text empty, but values above 1 are still prefixed.
            if (periodValue > 1) {
                txtPeriod = "$periodValue $txtPeriod"
            }
        }
        return txtPeriod
    }

    /**
     * Both helpers read skuDetails at call time and return "" until the details are fetched.
     */
    fun getSubscriptionPeriodText(context: Context): String {
        return formatPeriod(skuDetails?.subscriptionPeriod ?: "", context)
    }

    fun getFreeTrialText(context: Context): String {
        return formatPeriod(skuDetails?.freeTrialPeriod ?: "", context)
    }
}
