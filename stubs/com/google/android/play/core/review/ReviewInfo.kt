// Stand-in for Play In-App Review (com.google.android.play.core.review), not available here.
// Token for one review flow; the stand-in never hands one out on its own.
package com.google.android.play.core.review

/** What a successful review request yields, to be passed to launchReviewFlow. */
class ReviewInfo
