/*
 * Closes the dialog one second after the call; cancelling during the wait leaves it open.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetStateAfterDelay(showDialog: MutableState<Boolean>) {
    delay(1000)
    showDialog.value = false
}
