/*
 * Shows the favourite state; a null answer counts as not favourite.
 */
package mvp

class ExistsCallback(private val presenter: AddonPresenter) : (Boolean?) -> Unit {
    override fun invoke(exists: Boolean?) {
        if (exists == true) presenter.view.showIsFavorite() else presenter.view.showIsNotFavorite()
    }
}
