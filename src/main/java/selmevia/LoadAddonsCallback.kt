/*
 * Holds a callback and an addon list, and passes that list to the callback when it is invoked with
 * no arguments.
 */
package selmevia

import model.Addon

class LoadAddonsCallback(val callback: (List<Addon>) -> Unit, val addons: List<Addon>) : () -> Unit {
    override fun invoke() {
        callback.invoke(addons)
    }
}
