/*
 * On edition selection, starts two independent coroutines on the view model's scope: one runs
 * RenmeViaByEditionsJob with the edition and team ids, the other loads next and previous games.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import androidx.lifecycle.viewModelScope
import rugby.RugbyEdition
import kotlinx.coroutines.launch

class EditionSelectedHandler(
    private val screen: RugbyTeamDetailViewModel,
) : (RugbyEdition) -> Unit {

    override fun invoke(edition: RugbyEdition) {
        val teamId = screen.getTeamInfoData()?.id ?: ""
        val editionId = edition.id
        screen.viewModelScope.launch {
            RenmeViaByEditionsJob(screen, editionId, teamId).invoke()
        }

        // Ends up holding the team info id, the same value as teamId, or stays empty when no team
        // info exists.
        var competitionId = "";
        screen.getTeamInfoData()?.id?.let {
            competitionId = it
        }

           screen.viewModelScope.launch {
               GetGamesNextPreviousContinuation(screen, competitionId, editionId).invoke()
            }
    }
}
