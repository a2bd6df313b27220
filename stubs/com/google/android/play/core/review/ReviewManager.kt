// Stand-in for Play In-App Review (com.google.android.play.core.review), not available here.
// The review entry points the app calls; see ReviewManagerFactory for the stand-in's answers.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.play.core.tasks.Task

/** Requests and launches the in-app review flow. */
interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}
