/*
 * Tracks the most recently started or resumed activity, and each time the process comes to the
 * foreground asks the shared ads controller to show the AdMob app open ad in that activity. It
 * registers for both activity and process lifecycle events in its init, so creating it is enough
 * to activate it. The busy flag on the controller is shared with other ad paths and is set here
 * before a show begins.
 */
package com.jalvatia.quadavik

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.ActionDispatchHandler
import ads.AdsControllerImpl

class AppOpenManager(
		private val application: App
) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

	private var activity: Activity? = null

	/**
	 * Result sink that ignores the outcome; onStart passes false to it when the open ad is
	 * disabled or another ad is busy.
	 */
	object Callback : (Boolean) -> Unit {

		override fun invoke(value: Boolean) {}

	}

	init {
		application.registerActivityLifecycleCallbacks(this)
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}

	// Tries to show the AdMob app open ad when the app comes to the foreground.
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onStart() {
		val adsController = App.getAdsController()
		// Throws if no activity is current, for example after the stored one was destroyed.
		val activity = this.activity!!
		val controller = adsController as AdsControllerImpl
		// Nothing happens until loaded is true; an openAdEnabled of null counts as disabled.
		if (controller.loaded == true) {
			if (controller.openAdEnabled != true) {
				Callback.invoke(false)
			} else if (controller.busy.get()) {
				Callback.invoke(false)
			} else {
				// Set before show so no other ad can start while this one is in progress.
				controller.busy.set(true)
				controller.loader.admobOpenLoader.show(activity, ActionDispatchHandler(controller, activity, Callback))
			}
		}
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

	/**
	 * Any destroyed activity clears the reference, even one that is not the activity stored.
	 */
	override fun onActivityDestroyed(activity: Activity) {
		this.activity = null
	}

	override fun onActivityPaused(activity: Activity) = Unit

	override fun onActivityResumed(activity: Activity) {
		this.activity = activity
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

	override fun onActivityStarted(activity: Activity) {
		this.activity = activity
	}

	override fun onActivityStopped(activity: Activity) = Unit

}
