package selmevia

// Callback that does nothing
object NoOpCallback : () -> Unit {
    /**
     * Passing this where a callback is required makes completion do nothing.
     */
    override fun invoke() {
    }
}
