/*
 * This enum is separate from action.AdAction; it adds SKIPPED and has no Closed.
 */
package adaction

/**
 * Outcome of an ad as AdActionHandler receives it.
 */
enum class AdAction {
    FAILED_LOAD,
    FAILED_SHOW,
    SHOWN,
    SKIPPED
}
