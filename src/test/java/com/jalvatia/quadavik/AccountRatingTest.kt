/*
 * Robolectric tests over the app started from MainActivity: the account screen's period, price and
 * unsubscribe dialog, the rating dialog's star threshold, the daily notification, and the period
 * and count formatters. Each click idles the main looper through Host, so navigation and dialogs
 * have settled before anything is asserted.
 */
package com.jalvatia.quadavik

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.Navigation
import app.nerita.games.R
import app.quadavik.util.BillingUtils
import app.quadavik.util.NumberFormatter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.jalvatia.quadavik.ui.MainActivity
import com.jalvatia.quadavik.util.NotificationsBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountRatingTest : AppTest() {

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Idling after the click lets navigation and dialogs finish before the next assertion reads
     * them.
     */
    private fun View.click() {
        performClick()
        Host.idle()
    }

    @Test
    fun `the account shows period and price, unsubscribe opens the store's subscriptions page`() {
        // The product and purchase are registered in billing's test classes in the start block, so
        // the app starts with an active subscription.
        val activity = Host.startAtHome {
            // P3M is an ISO 8601 period of three months, which the account shows as "3 months".
            BillingClient.products.add(SkuDetails("games_key", "$12.99", "P3M", ""))
            BillingClient.purchases.add(Purchase("token", listOf("games_key"), Purchase.PurchaseState.PURCHASED, true))
        }
        activity.requireViewById<View>(R.id.imageViewAccount).click()
        assertEquals("Period: 3 months", activity.text(R.id.textViewAccountPeriod))
        assertEquals("Price: $12.99", activity.text(R.id.textViewAccountPrice))

        activity.requireViewById<View>(R.id.textViewUnsubscribe).click()
        // The dialog is looked up after each click on unsubscribe, since each click opens a new
        // one.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<View>(R.id.buttonBack).click()
        // Back only closes the dialog; nothing is started.
        assertFalse(dialog.isShowing)
        activity.requireViewById<View>(R.id.textViewUnsubscribe).click()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.buttonDisable).click()
        // Disable opens the store's subscription page for this product and this package.
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=games_key&package=app.nerita.games",
            shadowOf(activity).nextStartedActivity.dataString
        )

        // Back on the account screen returns home.
        activity.requireViewById<View>(R.id.textViewBack).click()
        assertEquals(R.id.homeFragment, Host.destination(activity))
    }

    @Test
    fun `the rating dialog starts empty, four stars or more ask for a review, fewer only close`() {
        val activity = Host.startAtHome()
        val navController = Navigation.findNavController(activity, R.id.navHostFragment)
        // Each call opens the dialog afresh through navigation, checks it starts with no stars and
        // a disabled button, sets the stars and checks that rating returns home.
        fun rate(stars: Float) {
            navController.navigate(R.id.ratingDialog)
            Host.idle()
            // The dialog is the last child fragment of the nav host, the one just navigated to.
            val sheet = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).requireDialog()
            val ratingBar = sheet.requireViewById<RatingBar>(R.id.ratingBar)
            val rate = sheet.requireViewById<View>(R.id.buttonRate)
            // Comparing pairs checks the rating and the button state in one assertion.
            assertEquals(0f to false, ratingBar.rating to rate.isEnabled)
            ratingBar.rating = stars
            rate.click()
            assertEquals(R.id.homeFragment, Host.destination(activity))
        }

        // Three stars only close the dialog: no activity is started.
        rate(3f)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The review stand-in has no store to ask, so its flow fails and the market link opens.
        rate(4f)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=app.nerita.games", opened.action to opened.dataString)
    }

    @Test
    fun `the daily notification is posted on notif0 unless the app runs`() {
        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // appIsRunning decides it: true suppresses the notification, false lets one be posted.
        MainActivity.appIsRunning = true
        NotificationsBroadcastReceiver().onReceive(context, Intent())
        assertEquals(0, notifications.allNotifications.size)

        MainActivity.appIsRunning = false
        NotificationsBroadcastReceiver().onReceive(context, Intent())
        // single() also asserts that exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("notif0", notification.channelId)
        assertEquals(
            listOf(context.getString(R.string.app_name), context.getString(R.string.notification_text)),
            listOf(shadowOf(notification).contentTitle, shadowOf(notification).contentText).map { it.toString() }
        )
    }

    @Test
    fun `periods read from the plurals, counts are made compact`() {
        val context = RuntimeEnvironment.getApplication()
        // Single units read without a count, "day" and "month", while larger counts read "2
        // weeks"; an empty period gives an empty string.
        assertEquals(
            listOf("day", "2 weeks", "month", "3 months", "year", ""),
            listOf("P1D", "P2W", "P1M", "P3M", "P1Y", "").map { BillingUtils.formatPeriod(it, context) }
        )
        // Counts below 1000 stay as they are, commas in the input are accepted, and larger values
        // are cut to K, M or B with a plus: 45210 becomes "45K+", 12345678901 becomes "12B+".
        assertEquals(
            listOf("", "999", "1K+", "45K+", "1M+", "12B+"),
            listOf("", "999", "1,234", "45210", "1520000", "12345678901").map { NumberFormatter().formatCompact(it) }
        )
    }
}
