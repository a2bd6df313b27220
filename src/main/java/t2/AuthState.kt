/*
 * Process-wide flag, null until set; volatile so every thread sees each write.
 */
package t2

object AuthState {
    // True for a subscribed user, who gets the account screen.
    @Volatile
    var isAuthorized: Boolean? = null
}
