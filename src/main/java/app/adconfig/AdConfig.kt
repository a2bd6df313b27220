/*
 * Holds the banner ids and builds one AdMob open loader, one AdMob interstitial loader and one
 * Yandex interstitial loader from the given context and ids.
 */
package app.adconfig

import android.content.Context
import yandex.YandexInterstitialLoader
import admob.AdMobInterstitialLoader
import admob.AdMobOpenLoader

class AdConfig(
		context: Context,
		admobOpenId: String,
		admobInterstitialId: String,
		val bannerAdId: String,
		yandexInterstitialId: String,
		val yandexBannerAdId: String,
		val onReady: () -> Unit
) {

	/**
	 * Kotlin runs initializers in declaration order, so onReady fires before the three loaders
	 * below are assigned.
	 */
	init {
		onReady()
	}

	val admobOpenLoader = AdMobOpenLoader(context, admobOpenId)
	val admobInterstitialLoader = AdMobInterstitialLoader(context, admobInterstitialId)
	val yandexInterstitialLoader = YandexInterstitialLoader(context, yandexInterstitialId)

}
