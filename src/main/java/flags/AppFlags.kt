/*
 * Holds one process-wide flag; @Volatile makes writes visible across threads.
 */
package flags

object AppFlags {
    // Disables every stored addon when true.
    @Volatile
    var addonsDisabled: Boolean? = false
}
