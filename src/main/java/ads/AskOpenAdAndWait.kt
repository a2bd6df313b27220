/*
 * Shows the open ad through the controller's loader and suspends until the ad is shown, falling
 * back to controller.showOpenAd on timeout. The loader's listener runs on the main thread and sets
 * the shown and pending flags that the loop reads after each delay. After Shown, the caller hears
 * nothing until Closed arrives, which clears busy and reports true.
 */
package ads

import android.app.Activity
import ads.AdsControllerImpl.Companion.forceToMainThread
import com.jalvatia.quadavik.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import action.AdAction

/**
 * Polls in 100 ms steps until the ad is shown or timeoutMs passes, then falls back to showOpenAd.
 * A timeoutMs of 3000 allows 30 polls. A new show request is sent only once the last one failed.
 */
suspend fun askOpenAdAndWait(
    timeoutMs: Long,
    controller: AdsControllerImpl,
    activity: Activity,
    callback: (Boolean) -> Unit,
) {
    var elapsed = 0L
    var shown = false
    var pending = false

    while (true) {
        // A pause returns at once, so neither callback nor the fallback is called.
        if (App.isPaused) return
        // Запускаем show рекламы на главном потоке
        if (!pending) withContext(Dispatchers.Main) {
                // Set before show so that later polls send no second request while this one is
                // outstanding.
                pending = true
                controller.loader.admobOpenLoader.show(activity) { action ->
                    when (action) {
                        AdAction.Shown -> {
                            controller.clickCount = 0
                            // Only Shown ends the wait; Closed alone leaves this flag unchanged.
                            shown = true
                        }

                        AdAction.Closed -> {
                            controller.busy.set(false)
                            forceToMainThread { callback(true) }
                        }

                        AdAction.FailedToLoad -> {
                            shown = false
                            // Clearing pending lets the next pass of the loop send a fresh show
                            // request.
                            pending = false
                        }

                        AdAction.FailedToShow -> {
                            shown = false
                            pending = false
                        }

                        else -> {}
                    }

                }
            }
        delay(100)
        elapsed += 100

        // Shown is checked before the timeout, so a Shown in the final step ends the wait too.
        if (shown) return
        if (elapsed >= timeoutMs) break
    }

    // Время ожидания истекло — показываем рекламу другим способом
    withContext(Dispatchers.Main) {
        controller.showOpenAd(activity) { result ->
            controller.clickCount = 0
            forceToMainThread { callback(result) }
        }
    }
}
