/*
 * Holds a context and declares no behaviour of its own.
 */
package prefs

import android.content.Context

class PreferencesManager(val context: Context)
