/*
 * Updates elapsedTime about once a second from wall-clock time until five minutes have passed
 * since startTime.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resendCountdownTask(
    startTime: Long,
    elapsedTime: MutableState<Long>
) {
    while (true) {
        val currentTime = System.currentTimeMillis()
        elapsedTime.value = currentTime - startTime
        // At 299500 ms it loops once more; the next pass writes about 300500 and exits.
        if (elapsedTime.value >= 300000) { // 5 minutes in milliseconds
            break
        }
        delay(1000)
    }
}
