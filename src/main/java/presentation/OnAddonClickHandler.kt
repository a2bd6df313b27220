/*
 * As on the home screen, the addon goes into SharedHelper before navigating, since the addon
 * screen's callbacks read it from there.
 */
package presentation

import app.nerita.games.R
import model.Addon
import util.SharedHelper

/**
 * Selects the clicked addon and opens its screen.
 */
class OnAddonClickHandler(private val presenter: FavoritePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        SharedHelper.addon = addon
        presenter.view.provideNavController().navigate(R.id.addonFragment)
    }
}
