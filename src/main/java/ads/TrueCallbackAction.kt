/*
 * Wraps a Boolean callback as a no-argument function that always passes true.
 */
package ads

/**
 * Reports true to the callback.
 */
class TrueCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
