package ads

/**
 * Reports true to the callback.
 */
class TrueCallbackAction6(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
