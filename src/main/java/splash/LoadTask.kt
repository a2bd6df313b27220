/*
 * Polls the shared catalogue every 50 ms and returns once it holds a value or the limit has
 * passed; a timeout ends it the same way as success, with no error.
 */
package splash

import kotlinx.coroutines.delay
import repository.AddonRepository

/**
 * The splash's background load: waits until the catalogue request that MainActivity sent has
 * answered, for timeoutMs at most (DEFAULT_TIMEOUT_MS when null).
 */
class LoadTask(private val timeoutMs: Long?) : suspend () -> Unit {
    companion object {
        private const val DEFAULT_TIMEOUT_MS = 10_000L
        private const val POLL_INTERVAL_MS = 50L
    }

    override suspend fun invoke() {
        var waited = 0L
        // Default: at most 200 rounds, 200 × 50 = 10 000 ms; a limit of 120 runs 3 rounds, waiting
        // 150 ms.
        while (AddonRepository.addons.value == null && waited < (timeoutMs ?: DEFAULT_TIMEOUT_MS)) {
            delay(POLL_INTERVAL_MS)
            waited += POLL_INTERVAL_MS
        }
    }
}
