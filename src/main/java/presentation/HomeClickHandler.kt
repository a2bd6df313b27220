/*
 * Pops back to the home destination and keeps home itself on the stack, so it doesn't open a new
 * copy; the ad result is ignored.
 */
package presentation

import app.nerita.games.R

/**
 * After the ad, whatever its result, goes back to the home screen.
 */
class HomeClickHandler(private val presenter: FavoritePresenter) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        presenter.view.provideNavController().popBackStack(R.id.homeFragment, false)
    }
}
