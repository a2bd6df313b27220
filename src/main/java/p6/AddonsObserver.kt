package p6

import androidx.lifecycle.Observer
import app.quadavik.util.SharedState
import model.Addon

class AddonsObserver(private val presenter: HomePresenter) : Observer<List<Addon>> {
    override fun onChanged(addons: List<Addon>) {
        // The first half of the catalogue (the larger half for an odd count) is recommended, the
        // rest is top.
        val recommendedCount = (addons.size + 1) / 2
        SharedState.entries.clear()
        SharedState.buffer.clear()
        SharedState.entries.addAll(addons.take(recommendedCount))
        SharedState.buffer.addAll(addons.drop(recommendedCount))
        SharedState.entries.forEach { presenter.view.addAddonToRecommended(it) }
        SharedState.buffer.forEach { presenter.view.addAddonToTop(it) }
        presenter.view.showAddons()
    }
}
