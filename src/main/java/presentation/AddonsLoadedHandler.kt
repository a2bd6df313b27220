/*
 * Passes a loaded list of addons straight to the favourites view.
 */
package presentation

import model.Addon

class AddonsLoadedHandler(private val presenter: FavoritePresenter) : (List<Addon>) -> Unit {
    override fun invoke(addons: List<Addon>) {
        presenter.view.showAddons(addons)
    }
}
