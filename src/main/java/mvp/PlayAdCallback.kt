/*
 * Opens the selected addon's footerUrl with a view intent, doing nothing without a selection; when
 * no activity can handle the link, the view shows its error instead of the exception escaping.
 */
package mvp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import util.SharedHelper

/**
 * After the ad, whatever its result, opens the addon's link.
 */
class PlayAdCallback(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        val addon = SharedHelper.addon ?: return
        try {
            presenter.view.provideActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addon.footerUrl)))
        } catch (e: ActivityNotFoundException) {
            presenter.view.showError()
        }
    }
}
