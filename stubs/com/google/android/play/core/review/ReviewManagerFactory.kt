// Stand-in for Play In-App Review (com.google.android.play.core.review), not available here.
// There is no Play Store to talk to: a review request always fails (so callers take their
// fallback path), and launching a review flow completes successfully without showing anything.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/** Creates the stand-in [ReviewManager]. */
object ReviewManagerFactory {
    /**
     * The context is ignored and one shared manager is returned; Play's factory builds a manager
     * on the given context.
     */
    fun create(context: Context): ReviewManager = StandInReviewManager
}

private object StandInReviewManager : ReviewManager {
    /** A completed, failed task: listeners are called at once and its result throws. */
    override fun requestReviewFlow(): Task<ReviewInfo> =
        CompletedTask.failed("No Play Store in the stand-in: no review flow is available")

    /** A completed, successful task; nothing is shown. */
    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> =
        CompletedTask.succeeded(null)
}

/** A task that is already complete; listeners added to it are called at once. */
private class CompletedTask<T> private constructor(
    private val value: T?,
    private val failureMessage: String?
) : Task<T>() {

    override val isSuccessful: Boolean
        get() = failureMessage == null

    override val result: T
        get() {
            // A failed Play Core task throws RuntimeExecutionException here instead.
            if (failureMessage != null) throw IllegalStateException(failureMessage)
            @Suppress("UNCHECKED_CAST")
            val completed = value as T
            return completed
        }

    override fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> succeeded(value: T): Task<T> = CompletedTask(value, null)

        fun <T> failed(message: String): Task<T> = CompletedTask(null, message)
    }
}
