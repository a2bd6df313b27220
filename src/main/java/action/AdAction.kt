/*
 * These are the four events an ad loader reports, and askOpenAdAndWait handles each one.
 */
package action

/**
 * What an ad loader reports while it shows a full-screen ad or a banner.
 */
enum class AdAction {
    Shown,
    Closed,
    FailedToLoad,
    FailedToShow
}
