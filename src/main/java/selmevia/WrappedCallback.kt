package selmevia

// Wraps a given callback in another callback that simply invokes it
class WrappedCallback(val callback: () -> Unit) : () -> Unit {
    /**
     * Calls the wrapped callback directly on the invoking thread, adding nothing.
     */
    override fun invoke() {
        callback.invoke()
    }
}
