/*
 * Handles an edition change by loading that edition's games for the current team in a coroutine on
 * the view model's scope.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import androidx.lifecycle.viewModelScope
import rugby.RugbyEdition
import kotlinx.coroutines.launch

class EditionChangedHandler(
    private val screen: RugbyTeamDetailViewModel,
) : (RugbyEdition) -> Unit {

    override fun invoke(edition: RugbyEdition) {
        // With no team info loaded, the team id becomes an empty string and the load still runs.
        val teamId = screen.getTeamInfoData()?.id ?: ""
        val editionId = edition.id
        screen.viewModelScope.launch {
            GetGamesByEditionContinuation(screen, teamId, editionId).invoke()
        }
    }
}
