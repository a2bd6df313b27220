// Stand-in for the AppMetrica SDK (com.yandex.metrica), not available here.
// Holds the API key the app activates the (inert) stand-in with.
package com.yandex.metrica

/** Activation settings; create with [newConfigBuilder]. */
class YandexMetricaConfig private constructor(val apiKey: String) {

    /**
     * Only the API key is kept; the real builder has further settings.
     */
    class Builder internal constructor(private val apiKey: String) {
        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
