/*
 * Loads the top scorers for a competition, edition and phase, maps the response's topStats to a
 * TopScorerList, and wraps it in Success. Any Throwable from the fetch or the mapping is logged
 * and converted into a Failure through ErrorMapper. The result then goes through ResultHandler
 * before it is returned: Unit on failure, the list on success.
 */
package usecase

import app.async.Async as Result
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import topplayers.TopScorerList
import mappers.toTopScorerList

class GetTopScorerUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(
        competitionId: String,
        editionId: String,
        phaseId: String
    ): Result<AppError, TopScorerList> {
        return try {
            // The repository takes phaseId before editionId, the reverse of this method's
            // parameter order.
            val dto = repository.getTopScorer(competitionId, phaseId, editionId)
            // Only topStats is mapped, and any other part of the response is ignored.
            val model = dto.topStats.toTopScorerList()
            Result.Success(model)
        } catch (e: Throwable) {
            AppLogger.instance.error(e)
            Result.Failure(ErrorMapper.fromThrowable(e))
        }.also { result ->
            when (result) {
                is Result.Failure -> {
                    logMessage(ErrorMapper.toMessage(result.error))
                    ResultHandler.handle(Unit)
                }
                is Result.Success -> {
                    ResultHandler.handle(result.value)
                }
            }
        }
    }

}
