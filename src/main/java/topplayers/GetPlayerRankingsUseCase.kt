package topplayers

import app.async.Async as Result
import app.repository.AppError
import usecase.GetTopScorerUseCase

/**
 * The player page's form of GetTopScorerUseCase: [competitionId] is the edition, [seasonId] the
 * team and [teamId] the (master) player id, as the use case hands them to the top-stats endpoint.
 */
class GetPlayerRankingsUseCase(private val useCase: GetTopScorerUseCase) {
    suspend fun loadTopScorer(competitionId: String?, teamId: String, seasonId: String?): Result<AppError, TopScorerList> =
        useCase(competitionId.orEmpty(), teamId, seasonId.orEmpty())
}
