/*
 * Holds only the Context it is built with and declares no methods.
 */
package files

import android.content.Context

class FileManager(val context: Context)
