/*
 * Callable that maps banner events to a Boolean callback. Shown reports true, and a load or show
 * failure makes one more banner attempt through showBanner.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import ads.AdsControllerImpl.Companion.forceToMainThread
import ads.AdsControllerImpl.Companion.showBanner
import action.AdAction

class ShowBannerActionHandler(
    private val controller: AdsControllerImpl,
    private val activity: Activity,
    private val layout: FrameLayout,
    private val callback: (Boolean) -> Unit
) : (AdAction) -> Unit {

    override fun invoke(action: AdAction) {
        when (action) {
            AdAction.Shown -> forceToMainThread { callback(true) }
            // showBanner maps its own failures straight to false, so the retry happens only once
            // and does not loop.
            AdAction.FailedToLoad -> showBanner(controller, activity, layout, callback)
            AdAction.FailedToShow -> showBanner(controller, activity, layout, callback)
            else -> {}
        }

    }
}
