/*
 * The flags are set before proceed runs, so home is reached already marked subscribed.
 */
package sub

import status.SubscribedCallback

/**
 * Billing's purchase callback while the offer is shown: marks the user subscribed and goes home.
 */
class PurchaseResultCallback(private val presenter: SubPresenter) : () -> Unit {
    override fun invoke() {
        SubscribedCallback()
        presenter.proceed()
    }
}
