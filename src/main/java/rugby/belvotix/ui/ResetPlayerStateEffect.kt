/*
 * Builds a coroutine block, usable as an effect, that resets the given Boolean state to false.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun resetPlayerStateEffect(parsePlayerState: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    parsePlayerState.value = false
}
