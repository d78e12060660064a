/*
 * Loads the editions for one competition and stores the current edition id in the view model. It
 * then picks the squad for that competition as campaign info and starts the ranking and track
 * fetches in the view model's scope. If the load fails, the edition id is cleared and nothing else
 * runs. The edition id is written before the squad lookup and read back afterwards, so both
 * fetchers get that stored value.
 */
package playerdetail2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.async.Async

class GetCurrentEditionContinuation(private val viewModel: PlayerDetailLayoutViewModel, private val competitionId: String) {

    public suspend fun loadCurrentEdition() {
        val result = viewModel.getEditionsByCompetitionUseCase.getEditionsByCompetition(competitionId)
        if (result !is Async.Success) {
            if (result !is Async.Failure) {
                throw NoWhenBranchMatchedException()
            }
            val appError = result.value
            viewModel.currentEditionId.value = null
            return
        }
        val fixtures = result.value.fixtures
        // Uses the fixture marked current, or else the first fixture. An empty list stores null,
        // which also skips both fetches below.
        val id = fixtures.find { it.isCurrent }?.id ?: fixtures.firstOrNull()?.id
        viewModel.currentEditionId.value = id
        val playerInfo = viewModel.getPlayerInfo()
        val squads = playerInfo?.squads
        // A squad matches when any of its editions has a competition slug equal to competitionId,
        // using the competition name when the slug is empty. If none matches, the first squad is
        // used.
        val player = squads?.find { players ->
            players.edition.any { ref -> ref.competition.slug.ifEmpty { ref.competition.name } == competitionId }
        } ?: squads?.firstOrNull()
        viewModel.campaignInfo.value = player
        val team = viewModel.getCampaignInfo()?.team
        // The short name is used unless it is empty, then the full name. With no team it is an
        // empty string, which blocks the ranking fetch.
        val teamName = team?.shortName?.takeIf { it.isNotEmpty() } ?: team?.name ?: ""
        val editionId = viewModel.currentEditionId.value
        if (editionId != null) {
            if (editionId.isNotEmpty() && teamName.isNotEmpty()) {
                // Both fetches are launched without waiting, so this method returns before they
                // finish.
                viewModel.viewModelScope.launch { Top10RankingFetcher(viewModel, editionId, teamName).fetch() }
            }
            // The player master id is used unless empty, then the player id.
            val trackId = playerInfo?.playerMaster?.takeIf { it.isNotEmpty() } ?: playerInfo?.id ?: ""
            if (trackId.isNotEmpty()) {
                viewModel.viewModelScope.launch { PlayerTrackFetcher(viewModel, trackId, editionId).fetch() }
            }
        }
    }
}
