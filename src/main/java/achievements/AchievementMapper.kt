/*
 * Holds only the Context it is built with and declares no methods.
 */
package achievements

import android.content.Context

class AchievementMapper(val context: Context)
