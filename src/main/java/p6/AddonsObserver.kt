/*
 * Replaces SharedState's recommended and top lists with each new catalogue, feeds both to the home
 * view in order, then asks it to show them.
 */
package p6

import androidx.lifecycle.Observer
import app.quadavik.util.SharedState
import model.Addon

class AddonsObserver(private val presenter: HomePresenter) : Observer<List<Addon>> {
    override fun onChanged(addons: List<Addon>) {
        // The first half of the catalogue (the larger half for an odd count) is recommended, the
        // rest is top.
        val recommendedCount = (addons.size + 1) / 2
        // Both lists are cleared first, so a repeated emission doesn't append duplicates; with 5
        // addons, 3 go to recommended and 2 to top.
        SharedState.recommendedAddons.clear()
        SharedState.topAddons.clear()
        SharedState.recommendedAddons.addAll(addons.take(recommendedCount))
        SharedState.topAddons.addAll(addons.drop(recommendedCount))
        SharedState.recommendedAddons.forEach { presenter.view.addAddonToRecommended(it) }
        SharedState.topAddons.forEach { presenter.view.addAddonToTop(it) }
        presenter.view.showAddons()
    }
}
