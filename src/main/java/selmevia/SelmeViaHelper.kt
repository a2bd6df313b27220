/*
 * Holds a context and declares no behaviour of its own.
 */
package selmevia

import android.content.Context

class SelmeViaHelper(val context: Context)
