/*
 * Process-wide flag, null until set; volatile so every thread sees each write.
 */
package state

object AppState {
    // False once billing setup has failed.
    @Volatile
    var processSkipped: Boolean? = null
}
