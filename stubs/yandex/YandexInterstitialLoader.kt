// Stand-in for the Yandex Mobile Ads SDK's interstitial ad, which is not available here. There is no ad network, so show reports
// FailedToLoad; a test may set filled to have it report Shown, then Closed.
package yandex

import android.app.Activity
import android.content.Context
import action.AdAction

class YandexInterstitialLoader(context: Context, val adUnitId: String) {

    companion object {
        var filled = false
    }

    fun show(activity: Activity, callback: (AdAction) -> Unit) {
        if (filled) {
            callback(AdAction.Shown)
            callback(AdAction.Closed)
        } else {
            callback(AdAction.FailedToLoad)
        }
    }
}
