/*
 * Every read and write goes straight to SharedState, so the two always hold the same addon.
 */
package util

import app.quadavik.util.SharedState
import model.Addon

/**
 * The addon selected to be shown on the addon screen, held by SharedState.
 */
object SharedHelper {
    var addon: Addon?
        get() = SharedState.selectedAddon
        set(value) {
            SharedState.selectedAddon = value
        }
}
