/*
 * Loads the stats for one match by id and wraps them as a Success, or wraps a mapped AppError as a
 * Failure. On failure, the default error for it is logged before the same result is returned.
 */
package app.domain.stats

import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import app.domain.tabs.StatsMatch
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import mappers.toTeamStats

class GetStatsMatchUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(id: String): Result<AppError, StatsMatch> {
        val result: Result<AppError, StatsMatch> = try {
            // toTeamStats runs inside the try, so an error while mapping the response is also
            // caught and becomes a Failure.
            Result.Success(repository.getStatsMatch(id).toTeamStats())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.fromThrowable(e))
        }
        // Failures are logged; the result itself is returned unchanged.
        when(result){
            is Result.Failure->logMessage( ErrorMapper.toDomainDefaultError(result.error))
            is Result.Success->result.value
        }.exhaustive
        return result
    }
}
