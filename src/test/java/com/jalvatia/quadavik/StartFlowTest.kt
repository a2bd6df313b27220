package com.jalvatia.quadavik

import android.app.AlarmManager
import android.view.View
import android.widget.TextView
import app.nerita.games.R
import app.quadavik.util.BillingListener
import app.quadavik.util.BillingUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.jalvatia.quadavik.ui.MainActivity
import com.jalvatia.quadavik.util.NotificationsBroadcastReceiver
import com.yandex.metrica.YandexMetrica
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.AppState

@RunWith(RobolectricTestRunner::class)
class StartFlowTest : AppTest() {

    private val product = SkuDetails("games_key", "$4.99", "P1M", "P3D")

    /**
     * Navigation calls a newly added listener at once with the current destination, so the list
     * starts with the screen shown now and then gains each later one.
     */
    private fun visited(activity: MainActivity) = mutableListOf<Int>().also { list ->
        androidx.navigation.Navigation.findNavController(activity, R.id.navHostFragment)
            .addOnDestinationChangedListener { _, destination, _ -> list.add(destination.id) }
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun `the start activates metrics, readies ads and billing, sets the daily alarm`() {
        // The app starts in UTC+5:30 so the alarm time is checked in a known zone; finally
        // restores the old zone even when the start throws, so later tests are unaffected.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val activity = try {
            Host.startApp { BillingClient.products.add(product) }
        } finally {
            TimeZone.setDefault(zone)
        }
        Host.runUntil { BillingUtils.skuDetails != null }

        assertEquals(activity.getString(R.string.app_metrica_key), YandexMetrica.activatedConfig?.apiKey)
        assertEquals(true, App.adsController().loaded)
        assertEquals("games_key", BillingUtils.skuDetails?.sku)
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The alarm rings at the local hour and minute of installation, here in UTC+5:30.
        fun local(millis: Long) = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).apply { timeInMillis = millis }
            .run { get(Calendar.HOUR_OF_DAY) to get(Calendar.MINUTE) }
        // Only the local hour and minute are compared: an install at 21:10 in Kolkata expects a
        // trigger at 21:10 there, on any day.
        assertEquals(local(activity.packageManager.getPackageInfo(activity.packageName, 0).firstInstallTime), local(alarm.triggerAtTime))
        assertEquals(NotificationsBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }

    @Test
    fun `the offer shows the product, a purchase made there is acknowledged and leads home`() {
        val activity = Host.startApp { BillingClient.products.add(product) }
        Host.runUntil { Host.destination(activity) == R.id.subFragment }
        assertEquals("3 days free, then $4.99 per month. Cancel at any time in your store account.", activity.text(R.id.textViewDisclaimer))
        assertEquals("Try 3 days free", activity.text(R.id.buttonSubscribe))

        activity.requireViewById<View>(R.id.buttonSubscribe).performClick()
        // With no purchase in the store, launchBillingFlow reports USER_CANCELED, and the app must
        // stay on the offer.
        Host.idle()
        assertEquals(R.id.subFragment, Host.destination(activity))

        val purchase = Purchase("token", listOf("games_key"), Purchase.PurchaseState.PURCHASED, false)
        BillingClient.purchases.add(purchase)
        activity.requireViewById<View>(R.id.buttonSubscribe).performClick()
        Host.runUntil { Host.destination(activity) == R.id.homeFragment && purchase.isAcknowledged }
        assertTrue(purchase.isAcknowledged)
        Host.idle()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.imageViewAccount).visibility)
    }

    @Test
    fun `an owned subscription skips the offer, no thanks refuses it, a failed setup is noted`() {
        val subscriber = Host.startApp {
            BillingClient.products.add(product)
            BillingClient.purchases.add(Purchase("token", listOf("games_key"), Purchase.PurchaseState.PURCHASED, true))
        }
        val seen = visited(subscriber)
        Host.runUntil { Host.destination(subscriber) == R.id.homeFragment }
        // Exactly splash, then home: a detour through the offer would add its id to the list.
        assertEquals(listOf(R.id.splashFragment, R.id.homeFragment), seen)
        Host.endProcess()

        val guest = Host.startApp { BillingClient.products.add(SkuDetails("games_key", "$9.99", "P1Y", "")) }
        Host.runUntil { Host.destination(guest) == R.id.subFragment }
        assertEquals("Subscribe", guest.text(R.id.buttonSubscribe))
        guest.requireViewById<View>(R.id.textViewNoThanks).performClick()
        Host.idle()
        assertEquals(R.id.homeFragment, Host.destination(guest))

        // Calls the billing listener directly with ERROR, as a failed setup would, and expects
        // processSkipped to stay false.
        BillingListener().onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.ERROR))
        assertEquals(false, AppState.processSkipped)
    }

    @Test
    fun `a splash that finishes while the app is paused proceeds on resume`() {
        val activity = Host.startApp()
        val controller = Host.started!!
        // Paused right after the start; after idle(8_000) the splash is still shown, and only
        // resume lets it move on to home.
        controller.pause()
        Host.idle(8_000)
        assertEquals(R.id.splashFragment, Host.destination(activity))

        controller.resume()
        Host.idle()
        assertEquals(R.id.homeFragment, Host.destination(activity))
    }
}
