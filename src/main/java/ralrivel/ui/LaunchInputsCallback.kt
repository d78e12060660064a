/*
 * Each call of the returned callback launches its own sendInputs coroutine in viewModelScope,
 * without waiting for it.
 */
package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun TicketDetailViewModel.launchInputsCallback(idRalriVel: String, gameId: String): (ArrayList<*>) -> Unit = { inputs ->
    viewModelScope.launch {
        sendInputs(idRalriVel, gameId, inputs)
    }
}
