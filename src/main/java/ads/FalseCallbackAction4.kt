package ads

/**
 * Reports false to the callback.
 */
class FalseCallbackAction4(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
