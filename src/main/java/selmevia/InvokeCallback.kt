package selmevia

// Wraps a callback and invokes it
class InvokeCallback(val callback: () -> Unit) : () -> Unit {
    /**
     * Calls the wrapped callback directly on the invoking thread, adding nothing.
     */
    override fun invoke() {
        callback.invoke()
    }
}
