/*
 * Holds the addon screen's view, repository and downloader for its callbacks; clickCount sits in
 * the companion, so every presenter shares one counter.
 */
package mvp

import repository.AddonRepository
import util.AddonDownloader

class AddonPresenter(
    val view: AddonView,
    val repository: AddonRepository,
    val downloader: AddonDownloader
) {
    companion object {
        /**
         * Clicks on "play" in this process; odd ones show an ad, even ones the rating dialog.
         */
        var clickCount = 0
    }
}
