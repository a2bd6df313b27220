/*
 * Wraps a Boolean callback as a no-argument function that always passes false.
 */
package ads

/**
 * Reports false to the callback.
 */
class FalseCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
