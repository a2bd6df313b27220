/*
 * start launches, under the runner's own job, a main-thread loop that reports 0 through 100, 101
 * calls 20 ms apart, then calls onFinish after about 2020 ms.
 */
package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Steps a progress from 0 to 100 on the main thread, then reports that it has finished.
 */
class JobRunner {
    // Parent job of the stepping coroutine
    val job: Job = Job()

    companion object {
        private const val STEP_DELAY_MS = 20L

        fun start(runner: JobRunner, onUpdate: (Int) -> Unit, onFinish: () -> Unit) {
            // Cancelling runner.job cancels the delay as well, so the loop stops and onFinish is
            // never called.
            CoroutineScope(Dispatchers.Main + runner.job).launch {
                for (progress in 0..100) {
                    onUpdate(progress)
                    delay(STEP_DELAY_MS)
                }
                onFinish()
            }
        }
    }
}
