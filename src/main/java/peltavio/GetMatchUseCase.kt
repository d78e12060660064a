package peltavio

import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import app.domain.match.MatchDetail
import app.format.logMessage
import app.match.mapping.toMatchDetail
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

/** One football match by its id, as the match centre and the summary show it. */
class GetMatchUseCase(
    private val repository: FootballRepository
) {
    suspend fun getMatch(matchId: String): Result<AppError, MatchDetail> = invoke(matchId)

    suspend operator fun invoke(matchId: String): Result<AppError, MatchDetail> {
        val result: Result<AppError, MatchDetail> = try {
            Result.Success(repository.getMatch(matchId).toMatchDetail(null))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.fromThrowable(e))
        }
        // Failures are logged; the result itself is returned unchanged.
        when (result) {
            is Result.Failure -> logMessage(ErrorMapper.toDomainDefaultError(result.error))
            is Result.Success -> result.value
        }.exhaustive
        return result
    }
}
