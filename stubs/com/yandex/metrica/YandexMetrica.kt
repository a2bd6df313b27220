// Stand-in for the AppMetrica SDK (com.yandex.metrica), not available here.
// It sends nothing anywhere; it only records the activated config, so tests can check the
// app's start-up call.
package com.yandex.metrica

import android.app.Application
import android.content.Context

/** Inert analytics entry point. */
object YandexMetrica {
    /** The config last passed to [activate], or null before activation. */
    @Volatile
    var activatedConfig: YandexMetricaConfig? = null
        private set

    /** Records [config]; nothing is sent. */
    fun activate(context: Context, config: YandexMetricaConfig) {
        // The context argument is ignored here, whereas the real SDK needs it to start reporting.
        activatedConfig = config
    }

    /** Nothing is tracked: there is no service to send activity events to. */
    fun enableActivityAutoTracking(application: Application) = Unit
}
