/*
 * Loads ticketed games for a module preset and publishes the result as Compose state, in a map
 * keyed by a string derived from that preset. Each load runs in viewModelScope and writes its key
 * twice: first a loading state, then the use case's result.
 */
package ticketdialog

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.domain.grid.FormPreset as ModulePreset
import app.repository.AppError
import app.async.Async
import app.ticketing.GetGamesWithTicketsUseCase
import games.TicketsData
import kotlinx.coroutines.launch

class TicketSaleViewModel(
    internal val session: UserSession,
    private val getGamesWithTicketsUseCase: GetGamesWithTicketsUseCase
): ViewModel() {
    data class Uistate(
        val loading: Boolean = false,
        val gamesWithTickets: Async<AppError, TicketsData?> = Async.Success(null)
    )

    internal val moduleStates = mutableStateMapOf<String, Uistate>()

    fun loadGamesWithTickets(preset: ModulePreset) {
        viewModelScope.launch {
            // States are kept per module preset
            val key = com.google.android.gms.common.api.l_2.m(preset)
            moduleStates[key] = Uistate(loading = true)
            // Replacing the whole Uistate also resets loading to its default of false.
            moduleStates[key] = Uistate(gamesWithTickets = getGamesWithTicketsUseCase(preset))
        }
    }
}
