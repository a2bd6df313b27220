// Stand-in for the Play Core tasks API (com.google.android.play.core.tasks), not available
// here. Callback told when a Task completes.
package com.google.android.play.core.tasks

/** Told when [Task] completes, successfully or not. */
fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
