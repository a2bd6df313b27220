/*
 * Process-wide flag, null until set; readers compare with true, so null counts as not subscribed.
 */
package status

object StatusFlags {
    // Set once billing reports a purchased subscription.
    @Volatile
    var subscriptionActive: Boolean? = null
}
