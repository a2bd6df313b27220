/*
 * Callable that reacts to ad lifecycle events on behalf of AdsControllerImpl and reports a Boolean
 * outcome to the caller. Closed clears the controller's busy flag and reports true. Shown resets
 * the click counter. A load or show failure retries through the controller's open ad path, and any
 * other action is ignored.
 */
package ads

import android.app.Activity
import ads.AdsControllerImpl.Companion.forceToMainThread
import action.AdAction

class ActionDispatchHandler(
    private val controller: AdsControllerImpl,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
) : (AdAction) -> Unit {
    override fun invoke(action: AdAction) {
        when (action) {
            AdAction.Closed -> {
                controller.busy.set(false)
                forceToMainThread { callback(true) }
            }

            AdAction.Shown -> {
                controller.clickCount = 0
            }

            // A failure does not report false directly; it forwards whatever showOpenAd eventually
            // reports, after resetting clickCount so the every-third-request cycle restarts.
            AdAction.FailedToLoad -> {
                controller.showOpenAd(activity) { result ->
                    controller.clickCount = 0
                    forceToMainThread { callback(result) }
                }
            }

            AdAction.FailedToShow -> {
                controller.showOpenAd(activity) { result ->
                    controller.clickCount = 0
                    forceToMainThread { callback(result) }
                }
            }

            else -> {}
        }
    }
}
