package app.quadavik.util

import addon.Addon

object SharedState {
    val entries = ArrayList<Any>()
    val buffer = ArrayList<Any>()
    var sharedHelper: Addon? = null
}
