/*
 * Reads a URL's whole response on the IO dispatcher without keeping the bytes, so the only result
 * is whether the read worked; every callback runs on the main thread, and any exception along the
 * way ends in onFailure.
 */
package util

import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads an addon's link, reporting the progress (0 to 100) and the end on the main thread.
 */
class AddonDownloader {

    fun download(url: String, onProgress: (Int) -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Each call launches in a fresh scope that nothing here cancels, so the callbacks can
        // still arrive after the screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                val connection = URL(url).openConnection()
                val length = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    val buffer = ByteArray(8192)
                    var loaded = 0L
                    var read = input.read(buffer)
                    while (read != -1) {
                        loaded += read
                        // Without a known length the progress jumps to 100 at the end.
                        if (length > 0) {
                            // The multiply comes before the divide, so integer division doesn't
                            // round to 0 early: 16 384 of 50 000 bytes gives 1 638 400 / 50 000 =
                            // 32.
                            val progress = (loaded * 100 / length).toInt()
                            // Switching to Main on each read suspends the loop until the update is
                            // posted.
                            withContext(Dispatchers.Main) { onProgress(progress) }
                        }
                        read = input.read(buffer)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    // 100 is sent again on success, so a stream without a known length still ends
                    // full.
                    onProgress(100)
                    onSuccess()
                } else {
                    onFailure()
                }
            }
        }
    }
}
