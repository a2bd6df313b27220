/*
 * Runs a suspending task on the IO dispatcher and then calls the completion callback on the main
 * thread. Each launch is a child of the shared job, so cancelling that job stops the tasks still
 * running.
 */
package app.quadavik.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Utility class to execute background tasks using Coroutines.
 */
class BackgroundTaskExecutor {
    // Parent job for the launched background tasks
    var job: Job = Job()

    /**
     * Executes a background task in the coroutine scope.
     * @param backgroundTask The background task to execute.
     * @param onComplete The callback to invoke when the background task completes.
     */
    fun executeBackgroundTask(backgroundTask: suspend () -> Unit, onComplete: () -> Unit) {
        // The IO argument overrides the scope's Main dispatcher, so only the job comes from the
        // scope; the job is read at call time, so replacing it affects only later calls.
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.IO) {
            backgroundTask()

            withContext(Dispatchers.Main) { // Switch to the main thread for UI updates
                onComplete()
            }
        }
    }
}
