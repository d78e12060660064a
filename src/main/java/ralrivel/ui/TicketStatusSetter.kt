/*
 * Wraps a MutableState as a (String) -> Unit callback that overwrites the status it holds.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

class TicketStatusSetter(private val status: MutableState<String>) : (String) -> Unit {

    override fun invoke(newStatus: String) {
        status.value = newStatus
    }
    
}
