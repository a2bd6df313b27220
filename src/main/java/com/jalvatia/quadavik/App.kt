/*
 * Application entry point: on creation it copies the app component from its session tracker and
 * activates AppMetrica with the key from resources. Only in the main process does it start the
 * app-open manager and build the shared ads controller. Both the controller and the component live
 * in the companion so other classes reach them statically. In any other process adsController
 * stays unassigned, and reading it there throws UninitializedPropertyAccessException.
 */
package com.jalvatia.quadavik

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.nerita.games.R
import ads.AdsControllerBase
import ads.AdsControllerImpl
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import startup.AdsInitCallback
import startup.AppComponent
import startup.AppSessionTracker

class App : Application() {

	/**
	 * Built at construction, before onCreate, so onCreate can read appComponent from it.
	 */
	val sessionTracker = AppSessionTracker(this)

	//// ADS ////////////////////////////////////////////////////////////////////////////////////////

	companion object {

		private lateinit var adsController: AdsControllerImpl

		// True while MainActivity is paused.
		var isPaused = false

		lateinit var appComponent: AppComponent

		// Both accessors return the same instance, one typed as the implementation and one as
		// AdsControllerBase.
		fun adsController() = adsController

		fun getAdsController(): AdsControllerBase = adsController

	}

	//// APPLICATION ////////////////////////////////////////////////////////////////////////////////

	override fun onCreate() {
		super.onCreate()
		appComponent = sessionTracker.appComponent

		// Creating an extended library configuration.
		val config = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
		// Initializing the AppMetrica SDK.
		YandexMetrica.activate(applicationContext, config)
		// Automatic tracking of user activity.
		YandexMetrica.enableActivityAutoTracking(this)

		// Call only in the main process.
		val myProcess = Process.myPid()
		// Finds the running process whose pid matches ours and compares its name with the package
		// name; if no process matches, the lookup yields null, which never equals packageName, so
		// ads are not set up.
		if (packageName == (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == myProcess }?.processName) {
			// The instance is not stored; it stays reachable through the lifecycle callbacks it
			// registers in its own init.
			AppOpenManager(this)
			adsController = AdsControllerImpl(
					applicationContext,
					getString(R.string.ad_admob_open),
					getString(R.string.ad_admob_inter),
					getString(R.string.ad_admob_banner),
					getString(R.string.ad_yandex_inter),
					getString(R.string.ad_yandex_banner),
					AdsInitCallback(this)
			)
		}
	}

}
