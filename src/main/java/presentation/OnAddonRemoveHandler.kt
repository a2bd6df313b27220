/*
 * The row leaves the view inside the delete's callback, so the screen changes only after the
 * manager reports back.
 */
package presentation

import model.Addon

/**
 * Deletes the addon from the database, then from the list on screen.
 */
class OnAddonRemoveHandler(private val presenter: FavoritePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        presenter.selmeViaManager.deleteAddon(addon) {
            presenter.view.removeAddon(addon)
        }
    }
}
