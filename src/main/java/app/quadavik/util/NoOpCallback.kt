/*
 * An empty function object that serves as the default purchase callback.
 */
package app.quadavik.util

// Implementation of an empty callback function
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
