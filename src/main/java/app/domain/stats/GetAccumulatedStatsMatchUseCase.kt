package app.domain.stats

import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import app.domain.tabs.AccumulatedStatsInfo
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

class GetAccumulatedStatsMatchUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(competition: String, category: String): Result<AppError, AccumulatedStatsInfo> {
        val result: Result<AppError, AccumulatedStatsInfo> = try {
            Result.Success(repository.getAccumulatedStats(competition,category).toDomainModel())
        } catch (e: Throwable) {
            AppLogger.d(e)
            // Every Throwable is caught and mapped to an AppError, so callers always receive a
            // result rather than an exception.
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
