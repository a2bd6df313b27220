/*
 * Starts the main screen: it fills the shared addon list from a single network request, connects
 * billing, schedules a daily notification and shows or hides the ad overlay. The request goes
 * through a Volley queue, and its parsed result is written to AddonRepository.addons for other
 * screens to observe. Billing setup is skipped once a subscription is known to be active.
 * Lifecycle callbacks keep appIsRunning and App.isPaused current, forward pause and resume to
 * IronSource, and stop the queue on destroy.
 */
package com.jalvatia.quadavik.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import ads.OverlayHost

import app.nerita.games.R

import app.quadavik.util.BillingListener
import app.quadavik.util.BillingUtils

import com.android.billingclient.api.BillingClient
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.jalvatia.quadavik.App
import com.jalvatia.quadavik.databinding.ActivityMainBinding
import com.jalvatia.quadavik.server.model.ServerResponse
import com.jalvatia.quadavik.util.NotificationsBroadcastReceiver
import com.ironsource.mediationsdk.IronSource

import java.util.Calendar

import mapper.AddonMapper
import repository.AddonRepository

import status.StatusFlags
import status.SubscribedCallback

class MainActivity : AppCompatActivity(), OverlayHost {

	companion object {
		/**
		 * Shared flag, true from the start of onCreate until onDestroy of the most recent
		 * instance.
		 */
		var appIsRunning = false
	}

	private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

	private val requestQueue by lazy { Volley.newRequestQueue(this) }

	private val appInstallationTime
		get() = packageManager.getPackageInfo(packageName, 0).firstInstallTime

	/**
	 * Both values are read again from firstInstallTime on each access, in the device's current
	 * time zone; an install at 14:37 gives 14 and 37.
	 */
	private val hourOfInstallation get() = Calendar.getInstance().apply { timeInMillis = appInstallationTime }.get(Calendar.HOUR_OF_DAY)
	private val minuteOfInstallation get() = Calendar.getInstance().apply { timeInMillis = appInstallationTime }.get(Calendar.MINUTE)

	override fun onCreate(savedInstanceState: Bundle?) {
		appIsRunning = true
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		initBillingClient()
		initNotifications()
		// Parses the body into ServerResponse and maps it into the repository; onError does
		// nothing, so a failed request leaves the current addons unchanged.
		val onFinish: (String) -> Unit = { AddonRepository.addons.value = AddonMapper(this).map(Gson().fromJson(it, ServerResponse::class.java)) }
		val onError: (VolleyError) -> Unit = {}
		// The address is the Base64-decoded text without its first 13 characters, followed by the
		// path string resource.
		val url = String(
			Base64.decode("aW1lbmFkZHJhd2FrZWh0dHBzOi8vYnVja2V0LmFydG1pay5ydS9hcGkvcm9ibG94Lw==", Base64.URL_SAFE),
			Charsets.UTF_8
		).substring(13) + getString(R.string.path)
		val request = StringRequest(url, { onFinish(it) }, { onError(it) })
		requestQueue.add(request)
	}

	override fun onDestroy() {
		appIsRunning = false
		requestQueue.stop()
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		IronSource.onPause(this)
		App.isPaused = true
	}

	override fun onResume() {
		super.onResume()
		IronSource.onResume(this)
		App.isPaused = false
	}

	override fun showOverlay() {
		binding.adsOverlay.isVisible = true
	}

	override fun hideOverlay() {
		binding.adsOverlay.isVisible = false
	}

	private fun initBillingClient() {
		// Only an explicit true skips setup; null or false still create the client.
		if (StatusFlags.subscriptionActive == true) return
		BillingUtils.purchaseCallback = SubscribedCallback
		BillingUtils.billingClient = BillingClient
			.newBuilder(this)
			.setListener(BillingUtils::onPurchaseUpdate)
			.enablePendingPurchases()
			.build()
			.apply { startConnection(BillingListener()) }
	}

	private fun initNotifications() {
		// Today's date with the install hour and minute, keeping the current seconds; if that time
		// has already passed today, the first trigger lies in the past.
		val calendar = Calendar.getInstance().apply {
			set(Calendar.HOUR_OF_DAY, hourOfInstallation)
			set(Calendar.MINUTE, minuteOfInstallation)
		}
		val notificationIntent = Intent(applicationContext, NotificationsBroadcastReceiver::class.java)
		// A fixed request code and the same intent resolve to the same PendingIntent, so each
		// onCreate replaces the previous alarm rather than adding another.
		val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PendingIntent.getBroadcast(applicationContext, 100, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
		} else {
			PendingIntent.getBroadcast(applicationContext, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		}
		val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
		// Repeats once a day from the computed time and wakes the device.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent)
	}
}
