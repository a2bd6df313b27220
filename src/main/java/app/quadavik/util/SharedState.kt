/*
 * Process-wide mutable addon lists and the current selection, shared by all readers.
 */
package app.quadavik.util

import model.Addon

object SharedState {
    val recommendedAddons = ArrayList<Addon>()
    val topAddons = ArrayList<Addon>()
    var selectedAddon: Addon? = null
}
