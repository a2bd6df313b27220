/*
 * A click on the account view navigates from home to the account screen.
 */
package p6

import android.view.View
import app.nerita.games.R

class AccountClickListener(private val presenter: HomePresenter) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.view.provideNavController().navigate(R.id.accountFragment)
    }
}
