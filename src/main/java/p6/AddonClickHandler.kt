/*
 * The addon is stored in SharedHelper before navigating, because the addon screen's callbacks read
 * it from there.
 */
package p6

import app.nerita.games.R
import model.Addon
import util.SharedHelper

/**
 * Selects the clicked addon and opens its screen.
 */
class AddonClickHandler(private val presenter: HomePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        SharedHelper.addon = addon
        presenter.view.provideNavController().navigate(R.id.addonFragment)
    }
}
