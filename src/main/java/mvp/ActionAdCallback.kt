/*
 * Runs once the ad is over: it reads the selected addon from SharedHelper, does nothing when none
 * is selected, and wires the downloader's progress, success and failure to the view.
 */
package mvp

import util.SharedHelper

/**
 * After the ad, whatever its result, downloads the addon with progress and ends on "play".
 */
class ActionAdCallback(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        val addon = SharedHelper.addon ?: return
        val view = presenter.view
        view.showProgress()
        presenter.downloader.download(addon.footerUrl, view::updateProgress, view::showPlayButton, view::showError)
    }
}
