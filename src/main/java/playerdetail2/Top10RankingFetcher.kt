/*
 * Loads the goal ranking for one competition and season through the view model's top-scorer use
 * case into its topRanking state.
 */
package playerdetail2

import app.async.Async as Result

class Top10RankingFetcher(
    private val viewModel: PlayerDetailLayoutViewModel,
    private val competitionId: String?,
    private val seasonId: String?
) {
    suspend fun fetch() {
        // teamId is the loaded player's playerMaster, or their id if playerMaster is empty; it is
        // an empty string when no player or playerMaster is loaded.
        when (val topResult = viewModel.getTopScorerUseCase.loadTopScorer(
            competitionId = competitionId,
            teamId = viewModel.getPlayerInfo()?.playerMaster?.ifEmpty { viewModel.getPlayerInfo()?.id } ?: "",
            seasonId = seasonId
        )) {
            is Result.Success -> {
                viewModel.topRanking.value = topResult.value.goals
            }

            is Result.Failure -> {
                viewModel.topRanking.value = null
            }
        }
    }
}
