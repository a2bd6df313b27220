package app.quadavik.util

import model.Addon

object SharedState {
    val entries = ArrayList<Addon>()
    val buffer = ArrayList<Addon>()
    var sharedHelper: Addon? = null
}
