/*
 * Toggles the selected addon's stored state once the ad is over, doing nothing without a
 * selection; a null answer from the exists check counts as not stored, so the addon is saved.
 */
package mvp

import util.SharedHelper

/**
 * After the ad, whatever its result: a stored addon is deleted, any other is saved, and the
 * screen shows the new state.
 */
class FavoriteAdCallback(private val presenter: AddonPresenter) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        val addon = SharedHelper.addon ?: return
        val manager = presenter.repository.selmeViaManager
        presenter.repository.checkExists(addon) { exists ->
            if (exists == true) {
                manager.deleteAddon(addon) { presenter.view.showIsNotFavorite() }
            } else {
                manager.saveAddon(addon) { presenter.view.showIsFavorite() }
            }
        }
    }
}
