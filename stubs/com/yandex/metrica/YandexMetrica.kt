// Stand-in for the AppMetrica SDK (com.yandex.metrica), not available here.
// It sends nothing anywhere; it only records the activated config and whether activity
// auto tracking was switched on, so tests can check the app's start-up calls.
package com.yandex.metrica

import android.app.Application
import android.content.Context

/** Inert analytics entry point. */
object YandexMetrica {
    /** The config last passed to [activate], or null before activation. */
    @Volatile
    var activatedConfig: YandexMetricaConfig? = null
        private set

    /** True once [enableActivityAutoTracking] has been called. */
    @Volatile
    var activityAutoTracking = false
        private set

    /** Records [config]; nothing is sent. */
    fun activate(context: Context, config: YandexMetricaConfig) {
        activatedConfig = config
    }

    /** Records that auto tracking was asked for; no callbacks are registered. */
    fun enableActivityAutoTracking(application: Application) {
        activityAutoTracking = true
    }
}
