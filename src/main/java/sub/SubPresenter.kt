/*
 * Leaves the subscription offer forward to home or back, going by the view's start state; proceed
 * records that the start offer was shown before navigating.
 */
package sub

import app.nerita.games.R

class SubPresenter(val view: SubView) {

    /**
     * Goes home, leaving nothing behind to come back to.
     */
    fun proceed() {
        view.setWasShownOnStart()
        view.provideNavController().navigate(R.id.action_subFragment_to_homeFragment)
    }

    /**
     * The offer shown on start leads on to home; shown later, it goes back.
     */
    fun refuse() {
        if (view.isShowingOnStart()) proceed()
        else view.provideNavController().navigateUp()
    }
}
