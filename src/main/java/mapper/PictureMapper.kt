/*
 * Wraps an Android Context, kept as a public read-only property.
 */
package mapper

import android.content.Context

class PictureMapper(val context: Context)
