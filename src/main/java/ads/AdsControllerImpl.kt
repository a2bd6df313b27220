/*
 * Gates interstitial ads behind a load flag, a busy flag and a click counter, and runs a fallback
 * chain across ad providers. requestAd is the entry point: it reports false until loaded is true,
 * then on every third non-busy request sets busy and calls showOpenAd. showOpenAd shows an overlay
 * and tries the AdMob interstitial; on failure it hides the overlay and falls back to the Yandex
 * interstitial through showInterstitial. Each final outcome clears busy and reaches the callback
 * on the main thread through forceToMainThread.
 */
package ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import banner.BannerAd
import app.adconfig.AdConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import action.AdAction

/**
 * Реализация контроллера рекламы, управляющая логикой показа и задержек.
 */
class AdsControllerImpl(
    context: Context,
    admobOpenAdId: String,
    admobInterstitialAdId: String,
    bannerAdId: String,
    yandexInterstitialAdId: String,
    yandexBannerAdId: String,
    onReady: () -> Unit,
) : AdsControllerBase {
    val loader = AdConfig(
        context,
        admobOpenAdId,
        admobInterstitialAdId,
        bannerAdId,
        yandexInterstitialAdId,
        yandexBannerAdId,
        onReady,
    )

    /**
     * Nullable on purpose: both null and false block requestAd, which only proceeds on an explicit
     * true.
     */
    var loaded: Boolean? = null
    /**
     * Like loaded, only an explicit true lets AppOpenManager show the app open ad.
     */
    var openAdEnabled: Boolean? = null
    var clickCount = 0
    /**
     * Set by requestAd before a show starts and cleared on each final Closed or failure outcome,
     * so no new request begins while an ad is showing.
     */
    var busy = AtomicBoolean(false)
    var adShown: Boolean = false

    fun requestAd(activity: Activity, callback: (Boolean) -> Unit) {
        if (loaded != true) {
            callback(false)
            return
        }
        // Реклама показывается только на каждый третий запрос
        if (!busy.get() && ++clickCount % 3 == 0) {
            // The counter only advances while not busy, because of the short-circuit above. From
            // 0, the first and second calls report false, and the third reaches 3 % 3 == 0 and
            // shows an ad.
            busy.set(true)
            showOpenAd(activity, callback)
        } else callback(false)
    }


    /**
     * Does not set busy itself; when called from requestAd, the flag is already set.
     */
    fun showOpenAd(activity: Activity, callback: (Boolean) -> Unit) {
        showOverlay(activity)
        loader.admobInterstitialLoader.show(activity) { action ->
            when (action) {
                AdAction.Closed -> {
                    hideOverlay(activity)
                    busy.set(false)
                    forceToMainThread { callback(true) }
                }

                // Load and show failures get the same handling: hide the overlay, then hand the
                // same callback to the Yandex fallback.
                AdAction.FailedToLoad -> {
                    hideOverlay(activity)
                    showInterstitial(activity, callback)
                }

                AdAction.FailedToShow -> {
                    hideOverlay(activity)
                    showInterstitial(activity, callback)
                }

                else -> {}
            }

        }
    }

    /**
     * Last step of the chain: every terminal action clears busy, and only Closed reports true.
     */
    private fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit) {
        loader.yandexInterstitialLoader.show(activity) { action ->
            when (action) {
                AdAction.Closed -> {
                    busy.set(false)
                    forceToMainThread { callback(true) }
                }

                AdAction.FailedToLoad -> {
                    busy.set(false)
                    forceToMainThread { callback(false) }
                }

                AdAction.FailedToShow -> {
                    busy.set(false)
                    forceToMainThread { callback(false) }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Activities that do not implement OverlayHost are skipped silently, and the same holds
         * for hideOverlay.
         */
        private fun showOverlay(activity: Activity) {
            if (activity is OverlayHost) {
                activity.showOverlay()
            }
        }

        private fun hideOverlay(activity: Activity) {
            if (activity is OverlayHost) {
                activity.hideOverlay()
            }
        }

        /**
         * A new BannerAd is built on each call, using the loader's bannerAdId and the given
         * layout. Shown maps to true and either failure maps to false.
         */
        internal fun showBanner(
            controller: AdsControllerImpl,
            activity: Activity,
            layout: FrameLayout,
            callback: (Boolean) -> Unit
        ) {
            BannerAd(controller.loader.bannerAdId, layout).show(activity) { action ->
                when (action) {
                    AdAction.Shown -> {
                        forceToMainThread {
                            callback(true)
                        }
                    }

                    AdAction.FailedToLoad -> {
                        forceToMainThread {
                            callback(false)
                        }
                    }

                    AdAction.FailedToShow -> {
                        forceToMainThread {
                            callback(false)
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * Uses a fresh scope on Dispatchers.Main, so the callback is queued and runs after this
         * call returns, even when it is already on the main thread.
         */
        internal fun forceToMainThread(callback: () -> Unit) {
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
