// Stand-in for the ad network's banner view, which is not available here. There is no ad
// network, so show reports FailedToLoad; a test may set filled to have it report Shown.
package banner

import android.app.Activity
import android.widget.FrameLayout
import action.AdAction

class BannerAd(val adUnitId: String, val container: FrameLayout) {

    companion object {
        var filled = false
    }

    fun show(activity: Activity, callback: (AdAction) -> Unit) {
        callback(if (filled) AdAction.Shown else AdAction.FailedToLoad)
    }
}
