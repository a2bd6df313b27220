/*
 * As an object, the same instance is the callback everywhere; subscription is set before
 * authorisation.
 */
package status

import t2.AuthState

/**
 * The purchase callback billing calls on a found or new purchase: marks the user subscribed.
 */
object SubscribedCallback : () -> Unit {
    override fun invoke() {
        StatusFlags.subscriptionActive = true
        AuthState.isAuthorized = true
    }
}
