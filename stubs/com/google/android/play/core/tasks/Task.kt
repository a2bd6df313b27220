// Stand-in for the Play Core tasks API (com.google.android.play.core.tasks), not available
// here. The result of an asynchronous Play call, as used by the in-app review stand-in.
package com.google.android.play.core.tasks

/** The outcome of an asynchronous call. */
abstract class Task<T> {
    /** True when the call completed and produced a [result]. */
    abstract val isSuccessful: Boolean

    /**
     * The value produced by the call.
     *
     * @throws IllegalStateException when the task is not successful
     */
    abstract val result: T

    /** Calls [listener] once the task is complete (at once when it already is). */
    abstract fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T>
}
