/*
 * Holds a context and declares no behaviour of its own.
 */
package products

import android.content.Context

class ProductMapper(val context: Context)
